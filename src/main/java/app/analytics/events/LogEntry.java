/*
 * Holds what every event carries: category, name, user id type, creation time, string parameters
 * and optional extras. Subclasses pass these to the protected constructor, which replaces nulls
 * with defaults, and several getter pairs return the same field under two names.
 */
package app.analytics.events;

import java.util.HashMap;
import java.util.Map;

/** An event handed to EventSender.logEvent: its category, name, parameters and user id type. */
public abstract class LogEntry {
    /**
     * Shared by all events, so an event built before setDefaultName is called gets the empty name.
     */
    private static String defaultName = "";

    private final String category;
    private final String id;
    private final UserIdType userIdType;
    /**
     * Taken when the object is built, not when it is sent.
     */
    private final long eventTime = System.currentTimeMillis();
    private final Map<String, String> params;
    private final Map<String, Map<String, String>> extras;

    protected LogEntry(String category, String id, UserIdType userIdType, Map<String, String> params,
                       Map<String, Map<String, String>> extras) {
        this.category = category;
        // The default is read at construction, so a later setDefaultName does not rename events
        // that already exist.
        this.id = id != null ? id : defaultName;
        this.userIdType = userIdType != null ? userIdType : UserIdType.NORMAL;
        // A copy, so the caller's map is not shared, and null becomes an empty map. Extras are
        // kept as given, including null.
        this.params = params != null ? new HashMap<>(params) : new HashMap<String, String>();
        this.extras = extras;
    }

    /** The name used for events that carry none of their own (the tracker id given at init). */
    public static void setDefaultName(String name) { defaultName = name; }

    public String getCategory() { return category; }
    public String getTag() { return category; }
    public String getId() { return id; }
    public UserIdType getUserIdType() { return userIdType; }
    public UserIdType getMode() { return userIdType; }
    public long getEventTime() { return eventTime; }
    public Integer getEventCount() { return null; }
    public Map<String, String> getParams() { return params; }
    public Map<String, Map<String, String>> getExtras() { return extras; }
    /**
     * In the base class every event is ready and has no raw payload; LogEntries overrides the
     * latter.
     */
    public boolean isReady() { return true; }
    public boolean hasRawPayload() { return false; }
    public Map<String, Object> getRawPayload() { return null; }
}
