/*
 * Click handlers for done, back and close buttons, each receiving the view.
 */
package app.profile.ui

import android.view.View

interface ButtonActions {
    val doneAction: (View) -> Unit
    val backAction: (View) -> Unit
    val closeAction: (View) -> Unit
}
