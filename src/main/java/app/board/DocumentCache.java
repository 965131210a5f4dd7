/*
 * Keeps board documents per category in a lazily created static map and opens the board screen for
 * a category. getDocument returns the cached document or a new one it does not store; only
 * cacheDocument stores. Each open call starts the activity, then saves the current time as the
 * category's request timestamp and zeroes its new-document count.
 */
package app.board;

import java.util.HashMap;
import java.util.Map;

import model.Board;
import app.galvonor.NoticePrefs;
import aldavan.AldaVanConfig;

public class DocumentCache {

    private static Map<String, Board> cache;

    public static Board getDocument(String category) {

        Board doc = getCache().get(category);
        if (doc == null) {
            doc = new Board(category);
        }

        return doc;
    }

    private static Map<String, Board> getCache() {
        if (cache == null) {
            cache = new HashMap<String, Board>();
        }
        return cache;
    }

    public static void cacheDocument(Board doc) {
        if (doc == null) {
            return;
        }
        getCache().put(doc.category, doc);
    }

    public static void openByTimestamp(String category) {
        // 0 when no earlier open was recorded, and loadPage leaves a 0 timestamp out of the URL.
        long t = NoticePrefs.getLong2("board_request_timestamp_" + category, 0L);
        BoardDelegate.openDocumentByTimestamp(AldaVanConfig.requireContext(), category, t);

        resetRequestState(category);
    }

    public static void openByDocumentId(String category, String documentId) {
        BoardDelegate.openDocumentById(AldaVanConfig.requireContext(), category, documentId);

        resetRequestState(category);
    }

    private static void resetRequestState(String category) {
        NoticePrefs.putLong("board_request_timestamp_" + category, System.currentTimeMillis());
        NoticePrefs.putInt("new_document_count_" + category, 0);
    }
}
