package views

import android.view.View
import util.ViewUtils

/** Shows the view (VISIBLE). */
fun View.show() = ViewUtils.show(this)

/** Hides the view (GONE). */
fun View.hide() = ViewUtils.hide(this)
