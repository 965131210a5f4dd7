/*
 * Wraps one batch of NotificationData entries together with a count, a timestamp, an internal flag
 * and lastRv. Every field is set and read independently. Nothing ties count to the list's size or
 * checks the list for null.
 */
package jp.quatenex.common.android.notice.notification.model;

import java.util.List;

/**
 * 
 * 노티 목록 데이터
 *
 */
public class NotificationList {
    /**
     * Starts at 0 until setLastRv runs, so a list that never received a value reports 0.
     */
    private long lastRv = 0;

    private int count;

    private List<NotificationData> notifications;

    private long timestamp;

    private boolean internal;

    /**
     * @return the lastRv
     */
    public long getLastRv() {
        return lastRv;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the notifications
     */
    public List<NotificationData> getNotifications() {
        // Returns the stored list itself, possibly null.
        return notifications;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @return the internal
     */
    public boolean isInternal() {
        return internal;
    }

    /**
     * @param lastRv the lastRv to set
     */
    public void setLastRv(long lastRv) {
        this.lastRv = lastRv;
    }

    /**
     * @param count the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * @param notifications the notifications to set
     */
    public void setNotifications(List<NotificationData> notifications) {
        this.notifications = notifications;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @param internal the internal to set
     */
    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    @Override
    public String toString() {
        // Labels itself NotificationResultModel in the text. It prints notifications through
        // List.toString, which calls each NotificationData.toString.
        return "NotificationResultModel [lastRv=" + lastRv + ", count=" + count + ", notifications=" + notifications
                + ", timestamp=" + timestamp + ", internal=" + internal + "]";
    }
}
