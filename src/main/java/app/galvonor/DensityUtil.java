/*
 * Converts density-independent pixels to whole pixels for the context's display, rounding to the
 * nearest pixel.
 */
package app.galvonor;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {

    public static int dpToPx(Context context, double dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int pixels = (int) (metrics.density * dp + 0.5);
        return pixels;
    }
}
