/*
 * Stores notification JSON records and their images in a local SQLite database through
 * SQLiteOpenHelper, at schema version 2. Notification rows live in one table looked up by noti_id.
 * Image blobs live in a second table keyed by URL and tagged with the notification's id. Every
 * public data method is synchronized, so calls on one instance run one at a time; each opens the
 * writable database and closes it on its normal path. The two insert methods first query for an
 * existing row and then insert or update, and caught failures are logged instead of thrown.
 */
package notification2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import jp.quatenex.common.android.notice.commons.LogObject;

import java.util.ArrayList;

public final class NotificationPrefDBHelper extends SQLiteOpenHelper
{
    /**
     * Caught errors are reported through this shared logger instead of reaching the caller.
     */
    private static LogObject log = new LogObject("LAN-NotificationDB");

    /**
     * Under SQLite's type-affinity rules, the declared types LONG and STRING both get numeric
     * affinity, while _ID as INTEGER PRIMARY KEY is the rowid.
     */
    private final String createPrefSql = "CREATE TABLE notification_pref ("
            + BaseColumns._ID + " INTEGER PRIMARY KEY," + "noti_id" + " LONG," + "noti_json_data"
            + " STRING," + "noti_read_timestamp" + " LONG" + ");";
    /**
     * image_url is the primary key, so each URL holds at most one image; noti_id ties the image to
     * a notification so deleteNotification can remove it.
     */
    private final String createImageSql = "CREATE TABLE notification_image ("
            + "image_url" + " STRING PRIMARY KEY," + "noti_id" + " LONG," + "image_data"
            + " BLOB" + ");";
    private final String dropPrefSql = "DROP TABLE IF EXISTS " + "notification_pref";
    private final String dropImageSql = "DROP TABLE IF EXISTS " + "notification_image";

    public NotificationPrefDBHelper(Context context)
    {
        // Version 2 is what triggers onUpgrade for databases created at version 1.
        super(context, "aldavan_pref.db", null, 2);
    }

    private void createTables(SQLiteDatabase db)
    {
        // Also run right after dropTables, so both statements assume neither table exists.
        db.execSQL(createPrefSql);
        db.execSQL(createImageSql);
    }

    private void dropTables(SQLiteDatabase db)
    {
        db.execSQL(dropPrefSql);
        db.execSQL(dropImageSql);
    }

    public synchronized void deleteNotification(long notiId)
    {
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            // The id is a long, so the clause is plain digits, e.g. notiId 42 gives noti_id=42;
            // the same clause serves both tables.
            String whereClause = String.format("%s=%s", "noti_id", notiId);
            db.delete("notification_pref", whereClause, null);
            // The two deletes are not in a transaction, so if this one fails, the notification row
            // stays deleted while its images remain.
            db.delete("notification_image", whereClause, null);
        } catch (SQLiteException e) {
            log.error("deleteNotification", e);
        } finally {
            if (db != null) db.close();
        }
    }

    /**
     * Discards all stored notifications and images. Any SQLite failure is logged and the tables
     * are left as they were.
     */
    public synchronized void resetDatabase()
    {
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            // Dropping and recreating happen in one transaction, so a failure in either step rolls
            // back both. endTransaction sits in the inner finally so the transaction ends before
            // the database is closed.
            db.beginTransaction();
            try {
                dropTables(db);
                createTables(db);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLiteException e) {
            log.error("resetDatabase", e);
        } finally {
            if (db != null) db.close();
        }
    }

    public synchronized void insertImage(String imageUrl, long notiId, byte[] imageData)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        // The URL is bound as a parameter rather than formatted into the clause, since it is
        // arbitrary text.
        String whereClause = "image_url=?";
        String[] whereArgs = new String[] { imageUrl };
        try {
            db = this.getWritableDatabase();
            c = db.query(
                "notification_image",
                 new String[] { "image_url" },
                 whereClause,
                 whereArgs,
                 null,
                 null,
                 null);
        } catch (Exception e) {
            log.error("insertImage ", e);
        }

        ContentValues values = new ContentValues();
        values.put("image_url", imageUrl);
        values.put("noti_id", notiId);
        // When imageData is null the column is left out, so an insert stores NULL and an update
        // keeps the existing blob.
        if (imageData != null) values.put("image_data", imageData);

        // A failed query leaves c null, which is treated like a missing row and leads to an insert
        // attempt.
        if (c == null || c.getCount() <= 0) {
            try {
                db.insertOrThrow("notification_image", null, values);
            } catch (Exception e) {
                log.error("insertImage ", e);
            }
        }
        else {
            // The matching row keeps its URL and takes the given notiId and data.
            db.update("notification_image", values, whereClause, whereArgs);
        }

        if ( c != null ) c.close();
        if ( db != null ) db.close();
    }

    public synchronized boolean insertOrUpdate(long notiId, String jsonData, long readTimestamp)
    {
        Cursor c = null;
        SQLiteDatabase db = null;
        boolean success = false;
        String whereClause = String.format("%s=%s", "noti_id", notiId);
        try {
            db = this.getWritableDatabase();
            c = db.query(
                "notification_pref",
                 new String[] { "noti_id" },
                 whereClause,
                 null,
                 null,
                 null,
                 null);
        } catch (Exception e) {
            log.error("insertOrUpdate ", e);
        }

        ContentValues values = new ContentValues();
        values.put("noti_id", notiId);
        // A null jsonData omits the column: a new row gets NULL and an existing row keeps its
        // stored JSON.
        if (jsonData != null) values.put("noti_json_data", jsonData);
        values.put("noti_read_timestamp", readTimestamp);

        if (c == null || c.getCount() <= 0) {
            try {
                db.insertOrThrow("notification_pref", null, values);
                // Returns true when the insert completes or the update branch is taken; a logged
                // insert failure returns false.
                success = true;
            } catch (Exception e) {
                log.error("insertOrUpdate insert", e);
            }
        }
        else {
            db.update("notification_pref", values, whereClause, null);
            success = true;
        }

        if ( c != null ) c.close();
        if ( db != null ) db.close();
        return success;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        log.debug("create!!");
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion)
    {
        log.debug("NotificationPrefDBHelper onUpgrade!!");
        // Going from 1 to 2 keeps the existing notification rows and only adds the image table;
        // every other version pair drops and rebuilds both tables, discarding their data.
        if( oldversion == 1 && newversion == 2 ) {
            // version 2 only adds the image table
            db.execSQL(createImageSql);
        }
        else {
            dropTables(db);
            createTables(db);
        }
    }

    /**
     * Plain holder for one notification_pref row; the _ID column is not carried over.
     */
    public static class NotificationRecord
    {
        public long notiId;
        public String jsonData;
        public long readTimestamp;

    }

    public synchronized NotificationRecord selectNotification(long notiId)
    {
        String whereClause = String.format("%s=%s", "noti_id", notiId);
        SQLiteDatabase db;
        Cursor c;
        try {
            db = this.getWritableDatabase();

            c = db.query(
                            "notification_pref",
                            NotificationColumns.prefColumns,
                            whereClause,
                            null, null, null, null);
        } catch (SQLiteException e) {
            log.error("select1", e);
            return null;
        }

        NotificationRecord record = null;
        // Only the first matching row is read. Null is returned when nothing matches, when the
        // query throws SQLiteException, or when the id or JSON column is missing.
        if (c.moveToFirst()) {
            try {
                int idIndex = c.getColumnIndexOrThrow("noti_id");
                int dataIndex = c.getColumnIndexOrThrow("noti_json_data");
                // getColumnIndex returns -1 instead of throwing when the column is absent.
                int timeIndex = c.getColumnIndex("noti_read_timestamp");

                record = new NotificationRecord();
                record.notiId = c.getLong(idIndex);
                record.jsonData = c.getString(dataIndex);
                record.readTimestamp = c.getLong(timeIndex);
            }
            catch (Exception e) {
                log.error("select2", e);
            }
        }

        c.close();
        db.close();
        return record;
    }

    public synchronized ArrayList<NotificationRecord> selectAllNotifications()
    {
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = this.getWritableDatabase();
            c = db.query(
                "notification_pref",
                NotificationColumns.prefColumns,
                null,
                null,
                null,
                null,
                null);
        } catch (SQLiteException e) {
            log.error("selectAll", e);
        }

        ArrayList<NotificationRecord> records = new ArrayList<NotificationRecord>();
        try {
            // The empty list is returned both when the table has no rows and when the query
            // failed.
            if (c == null || c.getCount() == 0 || c.isClosed()) {
                if ( c != null && !c.isClosed() ) c.close();
                if ( db != null ) db.close();
                return records;
            }

            int idIndex = c.getColumnIndex("noti_id");
            int cidIndex = c.getColumnIndex("noti_json_data");
            int timeIndex = c.getColumnIndex("noti_read_timestamp");

            // A fresh cursor sits before the first row, so moveToNext visits every row, starting
            // with the first.
            while (c.moveToNext()) {
                NotificationRecord record = new NotificationRecord();
                record.notiId = c.getLong(idIndex);
                record.jsonData = c.getString(cidIndex);
                record.readTimestamp = c.getLong(timeIndex);
                records.add(record);
            }
        } catch (SQLiteException e) {
            log.error("selectAll operate cursor ", e);
        } catch (RuntimeException e) {
            log.error("selectAll operate cursor ", e);
        } finally {
            if (c != null) c.close();
            if (db != null) db.close();
        }

        return records;
    }

    public synchronized byte[] selectImage(String imageUrl)
    {
        String whereClause = "image_url=?";
        SQLiteDatabase db;
        Cursor c;
        try {
            db = this.getWritableDatabase();

            c = db.query(
                            "notification_image",
                            ImageColumns.imageDataColumns,
                            whereClause,
                            new String[] { imageUrl }, null, null, null);
        } catch (SQLiteException e) {
            log.error("select1", e);
            return null;
        }

        byte[] data = null;
        // No row for the URL returns null, as does a failed query or a missing image_data column.
        if (c == null || c.getCount() == 0) {
            if ( c != null && !c.isClosed() ) c.close();
            db.close();
            return null;
        }

        if (c.moveToFirst()) {
            try {
                int index = c.getColumnIndexOrThrow("image_data");
                // getBlob returns null when the row was stored without image data.
                data = c.getBlob(index);
            }
            catch (Exception e) {
                log.error("select2", e);
            }
        }

        c.close();
        db.close();
        return data;
    }

    private static final class NotificationColumns implements BaseColumns
    {
        /**
         * Projection used by both notification select methods; they look columns up by name, so
         * the order here does not matter.
         */
        public static final String[] prefColumns = new String[] {
            _ID,
            "noti_id",
            "noti_json_data",
            "noti_read_timestamp"
        };
    }

    private static final class ImageColumns implements BaseColumns
    {
        /**
         * Only the blob is fetched, since the caller already has the URL it queried by.
         */
        public static final String[] imageDataColumns = new String[] {
            "image_data"
        };
    }
}
