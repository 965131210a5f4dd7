/*
 * Wraps an already built payload, such as stored impressions, as an event of the impressions
 * category that is sent as it stands. It overrides the raw-payload pair of LogEntry to report true
 * and hand back the map it was built with.
 */
package app.analytics.events;

import java.util.HashMap;
import java.util.Map;

/** An already built payload (stored impressions) sent as it is. */
public class LogEntries extends LogEntry {
    private final Map<String, Object> payload;

    LogEntries(Map<String, Object> payload) {
        super("impressions", null, UserIdType.NORMAL, null, null);
        // A shallow copy: later changes to the caller's map do not reach this event, but the
        // values themselves are shared.
        this.payload = new HashMap<>(payload);
    }

    @Override
    public boolean hasRawPayload() { return true; }

    @Override
    public Map<String, Object> getRawPayload() { return payload; }

    public static class Builder {
        private final Map<String, Object> payload;

        public Builder(Map<String, Object> payload) { this.payload = payload; }

        public LogEntries build() { return new LogEntries(payload); }
    }
}
