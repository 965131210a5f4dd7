/*
 * Keeps an in-memory deque of events backed by an ImpressionDatabase table chosen by event type,
 * and loads the saved rows the first time add is called. Each add may drop the oldest entries when
 * the cap is reached, then appends the new event, and flush writes any unsaved entries to storage
 * and gives them ids. sendBatch takes entries from the head and hands them to a BatchSender. It
 * deletes their rows when the send succeeds and puts the entries back at the head when it fails.
 * Every method that changes the deque synchronizes on the queue instance.
 */
package app.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.util5.Logger;

class EventQueue {
    private static final String LOG_TAG = "UTS." + EventQueue.class.getSimpleName();
    /**
     * Cap on queued entries, also passed to storage in the constructor; four times this value is
     * the row count above which load wipes the table.
     */
    public static int MAX_ENTRIES = 2048;

    /**
     * Extra entries truncate drops beyond the overflow, so a full queue is not truncated again on
     * the very next add.
     */
    public static int TRUNCATE_MARGIN = 100;

    /**
     * Selects the storage table; tableName switches on the constant, not on its integer value.
     */
    public enum EventType {
        EVENT(0),
        ANONYMOUS(1);

        private final int mValue;

        EventType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Delivers one batch; throwing marks the whole batch as failed, so sendBatch puts it back.
     */
    public interface BatchSender {
        void send(List<StoredEvent> entries) throws Exception;
    }

    private ImpressionDatabase storage;
    private Deque<StoredEvent> entries;
    /**
     * Set by load so storage is read only once per queue, unless loading fails.
     */
    private volatile boolean loaded = false;

    public EventQueue(Context context, EventType type) {
        entries = new ArrayDeque<StoredEvent>();
        String tableName = tableName(type);
        storage = new ImpressionDatabase(context, tableName);
        storage.setMaxEntries(MAX_ENTRIES);
        storage.setTruncateMargin(TRUNCATE_MARGIN);
    }

    private String tableName(EventType type) {
        switch (type) {
            case ANONYMOUS:
                return "UTSAnonymous";
            default:
                return "UTSEvent";
        }
    }

    private synchronized void load() {
        if (loaded) return;
        // The flag is set before loading and cleared again if loadAll fails, so the next add retries.
        loaded = true;

        // With the default cap of 2048, more than 8192 stored rows are deleted outright instead of
        // trimmed.
        if (storage.count() > MAX_ENTRIES * 4) {
            storage.deleteAll();
            // report
            ErrorReporter.report("Truncate",
                "all entries is deleted.",
                Logger.throwableLocation(new Throwable()));
        } else {
            storage.trim();
        }

        try {
            this.entries.addAll(storage.loadAll());
            Logger.debug(LOG_TAG, "load : " + entries.size());
        } catch (Exception e) {
            loaded = false;
            Logger.error(LOG_TAG, "failed to load entries", e);
        }
    }

    private synchronized void truncate() throws Exception {
        // Overflow plus margin; for example, 2048 entries with the defaults give 2048 - 2048 + 100
        // = 100 oldest entries popped, leaving 1948 before the new one is added.
        int size = (entries.size() - MAX_ENTRIES) + TRUNCATE_MARGIN;
        List<Long> keys = new ArrayList<Long>(size);
        for (int i = 0; i < size; i++) {
            StoredEvent oldEntry = entries.pop();
            // Entries never flushed have no row, so only stored ones need deleting.
            if (oldEntry.isStored())
                keys.add(oldEntry.id);
        }

        if (keys.size() > 0) storage.delete(keys);
        // report
        ErrorReporter.report("Truncate", "truncate count " + size,
            Logger.throwableLocation(new Throwable()));
    }

    public synchronized void sendBatch(BatchSender sender, int size) throws InterruptedException {
        // A size larger than the queue is clamped, so an empty queue hands the sender an empty
        // batch.
        int count = Math.min(entries.size(), size);
        List<StoredEvent> batch = new ArrayList<StoredEvent>(count);
        List<StoredEvent> failed = new ArrayList<StoredEvent>(count);

        for (int i = 0; i < count; i++) {
            try {
                batch.add(entries.pop());
            } catch (Exception e) {
                // report
                ErrorReporter.reportException(e.getClass().getName(), e.getMessage(),
                    Logger.throwableLocation(new Throwable()));
                return;
            }
        }

        try {
            sender.send(batch);
            // Rows are deleted only after send returns, so a failed send leaves them in storage.
            List<Long> keys = new ArrayList<Long>(batch.size());
            for (StoredEvent entry : batch) {
                if (entry.isStored())
                    keys.add(entry.id);
            }
            if (keys.size() > 0) storage.delete(keys);
        } catch (Exception e) {
            failed.addAll(batch); // 如果发送失败，要再放回去发送队列里
            // Only the message of the original exception is carried; it is not kept as the cause.
            throw new InterruptedException(e.getMessage());
        } finally {
            // 如果发送失败，要再放回去发送队列里
            for (int i = failed.size() - 1; i >= 0; i--) {
                // Walking the list backwards with offerFirst restores the original order: a batch
                // of a, b, c is pushed as c, then b, then a, leaving a at the head. Discarded
                // entries are dropped instead.
                if (! failed.get(i).isDiscarded())
                    entries.offerFirst(failed.get(i));
            }
        }
    }

    public synchronized void flush() {
        if (entries.isEmpty()) {
            return;
        }

        try {
            // Only entries without a row are inserted, so repeated flushes don't duplicate rows;
            // the value insert returns becomes the entry id.
            for (StoredEvent entry : entries) {
                if (entry.isStored())
                    continue;
                entry.id = storage.insert(entry);
            }

        } catch (Exception e) {
            // An insert failure stops the loop, and the entries still unsaved are tried again on
            // the next flush.
            Logger.error(LOG_TAG, "failed to flush entries", e);
            // report
            ErrorReporter.reportException(e.getClass().getName(), e.getMessage(),
                Logger.throwableLocation(new Throwable()));
        }
    }

    public boolean isEmpty() {
        return entries.size() == 0;
    }

    public synchronized void add(byte[] data) {

        if (!loaded) {
            load();
        }

        try {
            // Truncation runs before the offer, so the queue stays within MAX_ENTRIES unless
            // truncation fails.
            if (entries.size() >= MAX_ENTRIES) {
                try {
                    truncate();
                } catch (Exception e) {
                    Logger.error(LOG_TAG, "failed to truncate entries", e);
                    // report
                    ErrorReporter.reportException(e.getClass().getName(), e.getMessage(),
                        Logger.throwableLocation(new Throwable()));
                }
            }

            StoredEvent entry = StoredEvent.create(data);
            // A null entry is skipped without flushing.
            if (entry == null) {
                Logger.debug(LOG_TAG, "failed to create entry.");
                return;
            }

            entries.offer(entry);
        } catch (Exception e) {
            // Any other failure drops the event and skips the flush.
            return;
        }

        // Every successful add is followed by a flush, so new events reach storage at once.
        flush();
    }

    public int size() {
        return entries.size();
    }

}
