package model;

/** State of a notice as the notice server reports it; only OPENED notices are shown. */
public enum NoticeStatus {
    OPENED, CLOSED, SCHEDULED, NONE, PREOPEN, UNDEFINED;

    public static NoticeStatus fromName(String name) {
        try {
            return valueOf(name.toUpperCase(java.util.Locale.ROOT));
        } catch (Exception e) {
            return UNDEFINED;
        }
    }
}
