package app.analytics.events;

/** Whether an event is logged for the signed-in user or anonymously; one session is kept for each. */
public enum UserIdType {
    NORMAL(0, "N"),
    ANONYMOUS(1, "A");

    private final int index;
    private final String value;

    UserIdType(int index, String value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() { return index; }

    public String getValue() { return value; }

    /** The name of this type's session in the stored preferences. */
    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
