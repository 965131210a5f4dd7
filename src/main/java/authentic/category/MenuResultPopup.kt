/*
 * Shows a review dialog with the followed title and the text about being told of new menus.
 */
package authentic.category

import android.content.Context
import app.widget.ReviewDialog
import jp.quatenex.linefortune.android.R

object MenuResultPopup {

    fun showFollowedPopup(context: Context) {
        ReviewDialog.show(
            context,
            R.string.menuresultpopup_title_followed,
            R.string.menuresultpopup_desc_notifyyouwhennewmenuupdeted
        )
    }
}
