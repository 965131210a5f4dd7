/*
 * Process-wide static settings shared by all boards. The interval is a volatile field read and
 * written without a lock, while the class set and listener list are guarded by the class lock;
 * their getters return copies, so callers can iterate or change the result without racing the
 * shared collections.
 */
package board;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import boarddata.BoardListener;

/** Board settings: the new-count refresh interval (minutes), client classes and board categories. */
public final class BoardSettings {
    /**
     * Starts at 60 until setRefreshInterval is called, and getCacheMinutes reads back this same
     * value.
     */
    private static volatile long refreshInterval = 60L;
    private static final HashSet<Class<?>> clientClasses = new HashSet<Class<?>>();
    private static final List<BoardListener> listeners = new ArrayList<BoardListener>();

    private BoardSettings() {}

    public static void setRefreshInterval(long interval) {
        refreshInterval = interval;
    }

    public static long getCacheMinutes() {
        return refreshInterval;
    }

    public static synchronized void addClientClass(Class<?> clientClass) {
        clientClasses.add(clientClass);
    }

    public static synchronized HashSet<Class<?>> getClientClasses() {
        return new HashSet<Class<?>>(clientClasses);
    }

    public static synchronized void addListener(BoardListener listener) {
        listeners.add(listener);
    }

    public static synchronized List<BoardListener> getListeners() {
        return new ArrayList<BoardListener>(listeners);
    }
}
