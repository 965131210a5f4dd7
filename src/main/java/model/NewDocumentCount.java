/*
 * Mutable holder for a board's total of new documents, the counts for each board key, and whether
 * the value came from a cache; count() and getDocumentCount() return the same field.
 */
package model;

import java.util.ArrayList;

/** New document count of a board, with the counts per board key. */
public class NewDocumentCount {
    public static class BoardCount {
        public String boardKey;
        public int count;
    }

    private int documentCount;
    /**
     * Starts as an empty list, so size can be read before setBoardCounts is called.
     */
    private ArrayList<BoardCount> boardCounts = new ArrayList<BoardCount>();
    private boolean fromCache;

    public int count() {
        return documentCount;
    }

    public int getDocumentCount() {
        return documentCount;
    }

    public void setDocumentCount(int documentCount) {
        this.documentCount = documentCount;
    }

    public ArrayList<BoardCount> getBoardCounts() {
        return boardCounts;
    }

    public void setBoardCounts(ArrayList<BoardCount> boardCounts) {
        this.boardCounts = boardCounts;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        // E.g. a total of 3 with two board entries, not from cache, gives "NewDocumentCount{3,
        // boards=2, cache=false}".
        return "NewDocumentCount{" + documentCount + ", boards=" + boardCounts.size() + ", cache=" + fromCache + "}";
    }
}
