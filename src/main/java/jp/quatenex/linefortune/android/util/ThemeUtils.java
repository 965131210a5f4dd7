/*
 * Reads colours and resource ids from the context's current theme and falls back to a caller-given
 * default when the attribute is missing or is of the wrong kind.
 */
package jp.quatenex.linefortune.android.util;

import android.content.Context;
import android.util.TypedValue;

public class ThemeUtils {

    public static int getThemeColor(Context context, int attrId) {
        return getThemeColorOrDefault(context, attrId, 0);
    }

    public static int getThemeColorOrDefault(Context context, int attrId, int defaultColor) {

        int newColor = defaultColor;

        TypedValue value = new TypedValue();
        // resolveRefs is true, so chains of theme attributes are followed to the final value.
        if (context.getTheme().resolveAttribute(attrId, value, true)) {

            // A literal colour is used directly, and a value that still points at a resource is
            // looked up through Resources. Any other type keeps the default.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                newColor = value.data;
            } else if (value.type == TypedValue.TYPE_REFERENCE && value.resourceId != 0) {
                newColor = context.getResources().getColor(value.resourceId);
            }
        }

        return newColor;
    }

    public static int getThemeResourceId(Context context, int attrId) {
        return getThemeResourceIdOrDefault(context, attrId, 0);
    }

    public static int getThemeResourceIdOrDefault(Context context, int attrId, int defaultResId) {

        int newResId = defaultResId;

        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrId, value, true)) {

            // resourceId is 0 when the attribute resolved to a literal, so a plain colour yields
            // the default here; ActivityTitleView relies on this to tell a drawable divider from a
            // colour one.
            if (value.resourceId != 0) {
                newResId = value.resourceId;
            }
        }

        return newResId;
    }
}
