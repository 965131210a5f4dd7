package jp.quatenex.line.android.sdk.util;

import android.content.Context;

/** Screen sizes of the sign-in SDK's views. */
public final class UiUtils {
  private UiUtils() {
  }

  public static int dpToPx(Context context, double dp) {
    return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
