/*
 * Replays impression events saved in an on-disk store, then wipes both the store and the in-memory
 * impression list. init must run first: it opens the store, caps it at 10000 entries with a
 * truncate margin of 100, and immediately flushes. Each stored entry is parsed back into a map,
 * its "eil" item list is split into batches of 100, and each batch is logged as a separate event
 * through EventSender.
 */
package app.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.events.LogEntries;
import app.util5.Logger;

public class ImpressionManager {
    private static final String TAG = "UTS." + ImpressionManager.class.getSimpleName();

    private ImpressionDatabase impressionStore;

    private final List<Impression> impressions = new ArrayList<>();

    ImpressionManager() {
    }

    private void sendImpressionEvent(Map<String, Object> eventMap) {
        EventSender.logEvent(new LogEntries.Builder(eventMap).build());
    }

    /**
     * Copies each sublist into its own ArrayList, so chunks do not depend on the source list.
     * Example: 250 items with chunkSize 100 give chunks of 100, 100 and 50; chunkSize must be
     * positive, since zero never advances offset.
     */
    private static <T> List<List<T>> partition(List<T> list, int chunkSize) {
        List<List<T>> chunks = new ArrayList<>();
        int offset = 0;
        while (offset < list.size()) {
            chunks.add(new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + chunkSize))));
            offset += chunkSize;
        }
        return chunks;
    }

    void clearImpressions() {
        Logger.info(TAG, "clearImpressions deleteAllEntries");
        impressionStore.deleteAllEntries();

        Logger.info(TAG, "clearImpressions reset all impressions");
        for (Impression impression : impressions) {
            impression.reset();
        }

        Logger.info(TAG, "clear mImpressions");
        impressions.clear();
    }

    void init(Context context) {
        try {
            Logger.info(TAG, "init start");
            impressionStore = new ImpressionDatabase(context, "UTSImpression");
            impressionStore.setMaxEntries(10000);
            impressionStore.setTruncateMargin(100);

            // There might be pending Impression Events from last time, send them now.
            flushImpressions();

            Logger.info(TAG, "init end");

        } catch (Exception err) {
            throw new IllegalArgumentException("impression DB", err);
        }
    }

    /**
     * Clearing follows sending whether or not any entry failed, so an entry that could not be sent
     * is deleted along with the rest.
     */
    void flushImpressions() {
        sendStoredImpressions();
        clearImpressions();
    }

    void sendStoredImpressions() {
        Logger.info(TAG, "sendLogEventImpressionsFromDB start");
        try {
            final List<StoredEvent> entries = impressionStore.getAllEntries();
            Logger.info(TAG, "sendLogEventImpressionsFromDB entries size: " + entries.size());

            for (StoredEvent entry : entries) {
                // A failure on one entry is logged and the loop moves on to the next entry.
                try {
                Map<String, Object> eventMap = EventPayloadSerializer.parseJson(entry.getContent());
                // Entries without an "eil" key are skipped and not sent.
                if (eventMap.containsKey("eil")) {
                    Logger.info(TAG, "sendLogEventImpressionsFromDB entry has EVENT_ITEM_LIST_KEY");
                    List<Map<String, Object>> eventItemList = (List<Map<String, Object>>) eventMap.get("eil");
                    Logger.info(TAG, "sendLogEventImpressionsFromDB eventItemList size: " + eventItemList.size());
                    List<List<Map<String, Object>>> eventItemListBatches = partition(eventItemList, 100);
                    Logger.info(TAG, "sendLogEventImpressionsFromDB split eventItemList to " + eventItemListBatches.size() + " batches");
                    for (List<Map<String, Object>> eventItemListBatch : eventItemListBatches) {
                        Logger.info(TAG, "sendLogEventImpressionsFromDB eventItemListBatch size: " + eventItemListBatch.size());
                        // The same map is reused: each batch overwrites "eil" before sending, so
                        // every event carries the entry's other keys with one batch of items.
                        eventMap.put("eil", eventItemListBatch);
                        sendImpressionEvent(eventMap);
                    }
                }
                } catch (Exception e) {
                    Logger.error(TAG, "failed to send impression entry", e);
                }
            }
        } catch (Exception ex) {
            Logger.error(TAG, "failed to send impressions", ex);
        }
        Logger.info(TAG, "sendLogEventImpressionsFromDB end");
    }


}
