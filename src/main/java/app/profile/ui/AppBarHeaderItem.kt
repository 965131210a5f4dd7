/*
 * Supplies app-bar click handlers from a ViewModel. Done and close only hide the keyboard. Back
 * asks the optional AppBarInterface about unsaved changes. If there are any, it shows a
 * confirmation dialog that hides the keyboard and finishes the host activity. Otherwise it does
 * both at once.
 */
package app.profile.ui

import android.view.View
import androidx.lifecycle.ViewModel
import util.ViewUtils
import app.widget.ReviewDialog
import app.ext.findActivity
import jp.quatenex.linefortune.android.R

class AppBarHeaderItem() : ViewModel() {
    constructor(appBarInterface: AppBarInterface):this(){
        this.appBarInterface = appBarInterface
    }
    /**
     * Stays null with the no-arg constructor, so back never shows the dialog.
     */
    var appBarInterface: AppBarInterface? = null

    val actions: ButtonActions = AppBarActions()

    inner class AppBarActions : ButtonActions {

        // Each getter read builds a new lambda.
        override val doneAction: (View) -> Unit get() = { v: View ->
            ViewUtils.hideKeyboard(v)
        }

        override val backAction: (View) -> Unit get() = { v: View ->
            if (appBarInterface?.hasUnsavedChanges() == true) {
                ReviewDialog.show(
                    context = v.context,
                    messageResId = R.string.nicknamepopup_desc_quitediting,
                ) {
                    ViewUtils.hideKeyboard(v)
                    v.context.findActivity()?.finish()
                }
            } else {
                ViewUtils.hideKeyboard(v)
                v.context.findActivity()?.finish()
            }
        }

        override val closeAction: (View) -> Unit get() = { v: View ->
            ViewUtils.hideKeyboard(v)
        }
    }
}
