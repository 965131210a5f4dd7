/*
 * Stores each notice as one row keyed by its id, holding its JSON and the time the user read it,
 * and each banner image as one row keyed by the notice id, with its URL and bytes. Writes replace
 * the whole row for a key, so saveNotificationJson reads the stored row first to carry the read
 * time over, and insertOrUpdateNotification does the same to keep the stored JSON. Banner rows are
 * tied to notices only through deleteOrphanBannerImgs. The read and write methods are synchronized
 * on the helper instance.
 */
package jp.quatenex.common.android.notice.notification.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The notices kept on the device (their JSON and when the user last read them) and the banner images. */
public class NotificationPrefDBHelper extends SQLiteOpenHelper {
  private static final String NOTICE = "notice";
  private static final String BANNER = "banner_img";

  /** One stored notice. */
  public static class NoticePrefData {
    public long notiId;
    public String notiJsonData;
    public long notiReadTimestamp;
  }

  public NotificationPrefDBHelper(Context context) {
    // Database version 1; raising it makes SQLiteOpenHelper run onUpgrade on databases already on
    // the device.
    super(context, "lan_notice.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // IF NOT EXISTS lets onUpgrade rerun this method without failing on tables that are already
    // there.
    db.execSQL("CREATE TABLE IF NOT EXISTS " + NOTICE + " (id INTEGER PRIMARY KEY, json TEXT, read_time INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS " + BANNER + " (noti_id INTEGER PRIMARY KEY, url TEXT, img BLOB)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Creates only the tables that are missing, so existing tables keep their columns and rows.
    onCreate(db);
  }

  /**
   * Reads columns by position, so every query whose cursor comes here must list id, json and
   * read_time in that order.
   */
  private static NoticePrefData read(Cursor c) {
    NoticePrefData data = new NoticePrefData();
    data.notiId = c.getLong(0);
    data.notiJsonData = c.getString(1);
    data.notiReadTimestamp = c.getLong(2);
    return data;
  }

  public synchronized NoticePrefData select(long notiId) {
    Cursor c = getReadableDatabase().query(NOTICE, new String[] {"id", "json", "read_time"}, "id = ?",
        new String[] {String.valueOf(notiId)}, null, null, null);
    try {
      return c.moveToFirst() ? read(c) : null;
    } finally {
      c.close();
    }
  }

  public synchronized List<NoticePrefData> selectAll() {
    List<NoticePrefData> list = new ArrayList<NoticePrefData>();
    // Rows come back in ascending id order.
    Cursor c = getReadableDatabase().query(NOTICE, new String[] {"id", "json", "read_time"}, null, null, null, null, "id");
    try {
      while (c.moveToNext()) {
        list.add(read(c));
      }
    } finally {
      c.close();
    }
    return list;
  }

  /** Stores the notice's JSON and read time; a null JSON keeps the stored one. */
  public synchronized void insertOrUpdateNotification(long notiId, String json, long readTimestamp) {
    NoticePrefData old = select(notiId);
    ContentValues values = new ContentValues();
    values.put("id", notiId);
    // With a null JSON the stored JSON is kept; with a null JSON and no stored row, the column is
    // written as null.
    values.put("json", json != null ? json : old != null ? old.notiJsonData : null);
    values.put("read_time", readTimestamp);
    // CONFLICT_REPLACE swaps out the whole row with the same id, so every column must be set here.
    getWritableDatabase().insertWithOnConflict(NOTICE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /** Stores the notice's JSON as the server sent it, keeping when the user read it. */
  public synchronized void saveNotificationJson(long notiId, String json) {
    NoticePrefData old = select(notiId);
    // A notice not yet stored starts with read time 0.
    insertOrUpdateNotification(notiId, json, old != null ? old.notiReadTimestamp : 0);
  }

  public synchronized void deleteNotification(long notiId) {
    getWritableDatabase().delete(NOTICE, "id = ?", new String[] {String.valueOf(notiId)});
  }

  public synchronized void insertBannerImg(String url, long notiId, byte[] img) {
    ContentValues values = new ContentValues();
    values.put("noti_id", notiId);
    values.put("url", url);
    values.put("img", img);
    getWritableDatabase().insertWithOnConflict(BANNER, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  public synchronized byte[] selectBannerImg(long notiId) {
    Cursor c = getReadableDatabase().query(BANNER, new String[] {"img"}, "noti_id = ?",
        new String[] {String.valueOf(notiId)}, null, null, null);
    try {
      return c.moveToFirst() ? c.getBlob(0) : null;
    } finally {
      c.close();
    }
  }

  /** Removes the banner images of notices no longer stored. */
  public synchronized void deleteOrphanBannerImgs() {
    // With notice ids 3 and 5 stored and images for 3, 4 and 5, only the image row for 4 is
    // deleted.
    getWritableDatabase().delete(BANNER, "noti_id NOT IN (SELECT id FROM " + NOTICE + ")", null);
  }

  public synchronized void deleteTable() {
    // Rows are deleted, but both tables stay in place.
    getWritableDatabase().delete(NOTICE, null, null);
    getWritableDatabase().delete(BANNER, null, null);
  }
}
