package util

import android.view.View

/** Disables the view for good, so an action that is done can't be started again from it. */
fun lockView(view: View) {
    view.isEnabled = false
}
