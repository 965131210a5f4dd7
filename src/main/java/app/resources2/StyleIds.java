package app.resources2;

/**
 * Holds a single integer resource identifier as a compile-time constant.
 */
public final class StyleIds {
    public static final int resourceId = 2131820557;
}
