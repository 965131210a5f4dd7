package authentic.category

import android.content.Context
import channels.MessageDialog
import jp.quatenex.linefortune.android.R

object MenuResultPopup {

    /**
     * Confirm-only dialog, with no callback on the button.
     */
    fun showFollowedPopup(context: Context) {
        MessageDialog.DialogBuilder()
            .setTitle(R.string.menuresultpopup_title_followed)
            .setMessage(R.string.menuresultpopup_desc_notifyyouwhennewmenuupdeted)
            .setPositiveButton(R.string.common_desc_confirm)
            .show(context)
    }
}
