package app.view

import android.view.View

/** Makes the view visible. */
fun View.makeVisible() {
    visibility = View.VISIBLE
}
