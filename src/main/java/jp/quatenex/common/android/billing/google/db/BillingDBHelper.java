/*
 * Keeps a SQLite table of pending market purchases, one row per order id, each holding the confirm
 * data, the purchase step and a time. insertOrUpdate writes a whole row from a PurchaseDbData and
 * replaces any earlier row for the same order; selectAll reads the rows back oldest first. The two
 * deletes drop one order or every row. All access methods are synchronized, so one helper instance
 * serializes its own reads and writes.
 */
package jp.quatenex.common.android.billing.google.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.google.model.ConfirmInfoGoogleV3;
import jp.quatenex.common.android.billing.google.model.PurchaseDbData;

/** The purchases not yet confirmed or consumed, one row per order. */
public class BillingDBHelper extends SQLiteOpenHelper {
  private static final String TABLE = "purchase";

  public BillingDBHelper(Context context) {
    super(context, "billing_google.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // IF NOT EXISTS lets onUpgrade run this again without failing on an existing table.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (order_id TEXT PRIMARY KEY, url TEXT, user_id TEXT,"
        + " signed_data TEXT, signature TEXT, pg TEXT, iab_version TEXT, product_id TEXT, purchase_token TEXT,"
        + " consumable INTEGER, step INTEGER, time INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Existing rows survive, because the table is created only if missing; a schema change would
    // therefore leave the old columns in place.
    onCreate(db);
  }

  public synchronized void insertOrUpdate(PurchaseDbData data) {
    ConfirmInfoGoogleV3 ci = data.ci;
    ContentValues values = new ContentValues();
    values.put("order_id", ci.nhnOrderId);
    values.put("url", ci.url);
    values.put("user_id", ci.userId);
    values.put("signed_data", ci.signedData);
    values.put("signature", ci.signature);
    // Stored by enum name so that selectAll can restore it with PG.valueOf; a null pg throws here.
    values.put("pg", ci.pg.name());
    values.put("iab_version", ci.iabVersion);
    values.put("product_id", ci.productId);
    values.put("purchase_token", ci.purchaseToken);
    // SQLite has no boolean column, so consumable is stored as 1 or 0 and read back as nonzero.
    values.put("consumable", ci.consumable ? 1 : 0);
    values.put("step", data.purchaseStep);
    values.put("time", data.time);
    // CONFLICT_REPLACE on the order_id primary key turns a second write for the same order into an
    // overwrite, for example moving a row from step 3 to step 4.
    getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public synchronized ArrayList<PurchaseDbData> selectAll() {
    ArrayList<PurchaseDbData> list = new ArrayList<PurchaseDbData>();
    // Sorted by the time column ascending, so the list starts with the oldest purchase.
    Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "time");
    try {
      while (c.moveToNext()) {
        ConfirmInfoGoogleV3 ci = new ConfirmInfoGoogleV3(c.getString(c.getColumnIndexOrThrow("url")),
            c.getString(c.getColumnIndexOrThrow("order_id")), c.getString(c.getColumnIndexOrThrow("user_id")),
            c.getString(c.getColumnIndexOrThrow("signed_data")), c.getString(c.getColumnIndexOrThrow("signature")),
            PG.valueOf(c.getString(c.getColumnIndexOrThrow("pg"))), c.getString(c.getColumnIndexOrThrow("iab_version")),
            c.getString(c.getColumnIndexOrThrow("product_id")), c.getString(c.getColumnIndexOrThrow("purchase_token")),
            c.getInt(c.getColumnIndexOrThrow("consumable")) != 0);
        list.add(new PurchaseDbData(ci, c.getInt(c.getColumnIndexOrThrow("step")), c.getLong(c.getColumnIndexOrThrow("time"))));
      }
    } finally {
      // Closed in finally so that a failing row, such as a pg name PG.valueOf rejects, does not
      // leak the cursor.
      c.close();
    }
    return list;
  }

  public synchronized void deleteByOrderId(String orderId) {
    getWritableDatabase().delete(TABLE, "order_id = ?", new String[] {orderId});
  }

  public synchronized void deleteTable() {
    getWritableDatabase().delete(TABLE, null, null);
  }
}
