/*
 * Configures StorageActivity to host StorageLimitedMenuHistoryFragment under the limited menu
 * title string, with a start helper to launch it.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.content.Context
import android.content.Intent
import jp.quatenex.linefortune.android.R

class StorageLimitedMenuActivity : StorageActivity() {

    override val fragmentClass = StorageLimitedMenuHistoryFragment::class.java

    override val headerLayoutId = R.string.limitedmenu_title_limitedmenu

    companion object {

        /**
         * The intent carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, StorageLimitedMenuActivity::class.java)
            )
        }
    }
}
