/*
 * Pairs a LogEntry with its payload bytes, passing tag, user id type and readiness straight
 * through to the entry.
 */
package app.analytics;

import app.analytics.events.UserIdType;
import app.analytics.events.LogEntry;

class EventRecord {
    private final LogEntry source;
    private final byte[] payload;

    public EventRecord(LogEntry source, byte[] data) {
        this.source = source;
        this.payload = data;
    }

    public String getTag() { return source.getTag(); }

    public UserIdType getMeta() { return source.getUserIdType(); }

    public byte[] getPayload() { return payload; }

    public boolean isReady() {
        return source.isReady();
    }
}
