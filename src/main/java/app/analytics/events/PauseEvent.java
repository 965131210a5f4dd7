package app.analytics.events;

/** The app went to the background: sent by the process lifecycle observer. */
public class PauseEvent extends LogEntry {
    PauseEvent() {
        super("pause", null, UserIdType.NORMAL, null, null);
    }

    public static class Builder {
        public PauseEvent build() { return new PauseEvent(); }
    }
}
