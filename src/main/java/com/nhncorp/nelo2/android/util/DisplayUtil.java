/*
 * Builds one line of text from the context's display metrics, e.g. "width: 1080, height: 1920,
 * density: 3.0, densityDpi: 480", ending in a newline.
 */
package com.nhncorp.nelo2.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The display facts of a crash report. */
public final class DisplayUtil {
  private DisplayUtil() {
  }

  public static String getDisplayInfo(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return "width: " + metrics.widthPixels + ", height: " + metrics.heightPixels + ", density: " + metrics.density
        + ", densityDpi: " + metrics.densityDpi + "\n";
  }
}
