package app.analytics.events;

/** The app came to the foreground: sent by the process lifecycle observer. */
public class ResumeEvent extends LogEntry {
    ResumeEvent() {
        super("resume", null, UserIdType.NORMAL, null, null);
    }

    public static class Builder {
        public ResumeEvent build() { return new ResumeEvent(); }
    }
}
