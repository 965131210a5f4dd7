package app.ext

import android.app.Dialog
import android.util.Log

/**
 * Dismisses the dialog if it is showing; a window that is already gone (activity finished) is
 * logged instead of crashing. Dialog.dismiss posts to the dialog's own thread when called elsewhere.
 */
fun Dialog.dismissSafely() {
    if (!isShowing) return
    try {
        dismiss()
    } catch (e: IllegalArgumentException) {
        Log.w("Dialog", "dismiss failed", e)
    }
}
