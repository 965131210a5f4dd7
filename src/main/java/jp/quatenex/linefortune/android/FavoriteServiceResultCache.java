/*
 * Today's short results of the member's favourite services (home screen), by item code, kept in
 * the file FavoriteServiceResultCache.dat. An entry with a count holds a message to show instead
 * of a result. The cache belongs to one day: resetIfExpired empties it on a new day.
 */
package jp.quatenex.linefortune.android;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class FavoriteServiceResultCache {

    private static final String FILE = "FavoriteServiceResultCache.dat";
    private static FavoriteServiceResultCache instance;

    public static class ItemResult implements Serializable {
        private static final long serialVersionUID = 1L;
        public final String value;
        public final boolean hasCount;
        public final int count;

        ItemResult(String value, boolean hasCount, int count) {
            this.value = value;
            this.hasCount = hasCount;
            this.count = count;
        }
    }

    private HashMap<String, ItemResult> items = new HashMap<String, ItemResult>();
    private String day = today();

    private FavoriteServiceResultCache() {
    }

    public static synchronized FavoriteServiceResultCache getInstance() {
        if (instance == null) instance = new FavoriteServiceResultCache();
        return instance;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public synchronized ItemResult getItem(String itemCode) {
        return items.get(itemCode);
    }

    public synchronized void putItem(String itemCode, String value) {
        items.put(itemCode, new ItemResult(value, false, 0));
    }

    public synchronized void putItemWithCount(String itemCode, int count, String value) {
        items.put(itemCode, new ItemResult(value, true, count));
    }

    /** A fresh map: answers still pending for the old one don't come back. */
    public synchronized void clear() {
        items = new HashMap<String, ItemResult>();
        day = today();
    }

    public synchronized void resetIfExpired() {
        if (!today().equals(day)) clear();
    }

    public synchronized void save() {
        Object[] state = {day, items};
        LFApplication.getInstance().saveObject(state, FILE);
    }

    @SuppressWarnings("unchecked")
    public synchronized void load() {
        Object saved = LFApplication.getInstance().loadObject(FILE);
        if (saved instanceof Object[] && ((Object[]) saved).length == 2) {
            day = (String) ((Object[]) saved)[0];
            items = (HashMap<String, ItemResult>) ((Object[]) saved)[1];
        }
        resetIfExpired();
    }
}
