package model;

/** Phase of the notice servers. */
public enum ServerMode {
    ALPHA, BETA, REAL, SANDBOX;

    /** The mode of that name; unknown names give REAL. */
    public static ServerMode fromName(String name) {
        for (ServerMode m : values()) {
            if (m.name().equals(name)) return m;
        }
        return REAL;
    }
}
