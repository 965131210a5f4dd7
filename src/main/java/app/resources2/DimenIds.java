package app.resources2;

/**
 * Holds two integer resource identifiers as compile-time constants.
 */
public final class DimenIds {
    public static final int firstResourceId = 2131165315;
    public static final int secondResourceId = 2131165316;
}
