/*
 * Holds at most one progress dialog, in a static field: starting a new one first dismisses the old
 * one. Both methods are synchronized on the class.
 */
package jp.quatenex.common.android.billing.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog shown while a purchase or restore runs. */
public final class DialogHelper {
  private static ProgressDialog dialog;

  private DialogHelper() {
  }

  public static synchronized void startProgress(Context context, String message) {
    stopProgress();
    // A dialog needs an activity window, so a non-activity context or a finishing activity gets no
    // dialog, and the earlier one stays dismissed.
    if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
      return;
    }
    dialog = new ProgressDialog(context);
    dialog.setMessage(message);
    dialog.setCancelable(false);
    dialog.show();
  }

  public static synchronized void stopProgress() {
    if (dialog != null) {
      if (dialog.isShowing()) {
        try {
          dialog.dismiss();
        } catch (IllegalArgumentException detached) {
          // The activity's window is already gone.
        }
      }
      // Cleared even when the dialog was already hidden, so the next start begins with no dialog
      // held.
      dialog = null;
    }
  }
}
