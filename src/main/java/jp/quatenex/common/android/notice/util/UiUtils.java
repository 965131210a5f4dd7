package jp.quatenex.common.android.notice.util;

import android.content.Context;

/** Screen sizes of the notice SDK's views. */
public final class UiUtils {
  private UiUtils() {
  }

  /** Density-independent pixels as whole pixels of this screen. */
  public static int dp2Px(Context context, double dp) {
    return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
