/*
 * Stores the serialized events of one queue as BLOB rows in an SQLite file named after the queue,
 * with AUTOINCREMENT ids giving their order. Callers insert StoredEvent data, read all rows back
 * oldest first, delete by id, and call trim to bound the table using the maximum and margin set
 * beforehand. The data methods are synchronized on the instance.
 */
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
import java.util.List;

/** Keeps queued events of one queue in a small SQLite database, oldest first. */
public class ImpressionDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "entries";
    /**
     * No limit until setMaxEntries is called, so by default trim removes nothing.
     */
    private int maxEntries = Integer.MAX_VALUE;
    /**
     * Extra rows removed beyond the excess, so the table sits below the maximum after a trim.
     */
    private int truncateMargin = 0;

    public ImpressionDatabase(Context context, String name) {
        // Schema version 1, and the file is the queue name plus .db.
        super(context, name + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising even after deletes, so ordering by id gives insertion
        // order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void setMaxEntries(int maxEntries) { this.maxEntries = maxEntries; }

    public void setTruncateMargin(int truncateMargin) { this.truncateMargin = truncateMargin; }

    public synchronized long count() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    public synchronized long insert(StoredEvent entry) {
        ContentValues values = new ContentValues();
        values.put("data", entry.getData());
        // Returns the new row id, or -1 on failure as SQLiteDatabase.insert does; the entry's own
        // id field is not updated.
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized List<StoredEvent> loadAll() {
        List<StoredEvent> list = new ArrayList<>();
        // Ordered by id, so the oldest entry comes first.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"id", "data"}, null, null, null, null, "id")) {
            while (c.moveToNext()) list.add(new StoredEvent(c.getLong(0), c.getBlob(1)));
        }
        return list;
    }

    public List<StoredEvent> getAllEntries() { return loadAll(); }

    public synchronized void delete(List<Long> ids) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction: if any delete throws, endTransaction runs without success and none of
        // the ids are removed.
        db.beginTransaction();
        try {
            for (Long id : ids) db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void deleteAll() { getWritableDatabase().delete(TABLE, null, null); }

    public void deleteAllEntries() { deleteAll(); }

    /** Above the maximum, drops the oldest entries down to the maximum less the margin. */
    public synchronized void trim() {
        // Example: 120 rows, maximum 100, margin 10 gives excess 20 and drop 30, leaving 90 rows.
        long excess = count() - maxEntries;
        if (excess <= 0) return;
        long drop = excess + truncateMargin;
        // The subquery picks the lowest ids, so only the oldest rows are deleted.
        getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE id IN (SELECT id FROM " + TABLE + " ORDER BY id LIMIT ?)",
                new Object[]{drop});
    }
}
