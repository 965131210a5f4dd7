/*
 * Mutable holder filled by JsonResponseParser. count falls back to the number of parsed notices
 * when the answer has no "count" key. The timestamp comes from "timestamp", the revision from
 * "lastRv", and whiteList from the "internal" flag.
 */
package model;

import java.util.List;

/** The notices of one answer, with the server's timestamp, revision and white-list flag. */
public class NoticeList {
    private boolean whiteList;
    private long serverTimestamp;
    private long revision;
    private int count;
    /**
     * Null until setNotices is called; JsonResponseParser always sets a list, which may be empty.
     */
    private List<Notice> notices;

    public boolean isWhiteList() { return whiteList; }
    public void setWhiteList(boolean whiteList) { this.whiteList = whiteList; }
    public long getServerTimestamp() { return serverTimestamp; }
    public void setServerTimestamp(long serverTimestamp) { this.serverTimestamp = serverTimestamp; }
    public long getRevision() { return revision; }
    public void setRevision(long revision) { this.revision = revision; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<Notice> getNotices() { return notices; }
    public void setNotices(List<Notice> notices) { this.notices = notices; }
}
