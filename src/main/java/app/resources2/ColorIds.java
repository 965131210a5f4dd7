/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package app.resources2;

public final class ColorIds {
    public static final int resourceId = 2131886214;
}
