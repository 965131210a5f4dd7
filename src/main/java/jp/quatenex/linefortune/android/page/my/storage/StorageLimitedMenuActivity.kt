package jp.quatenex.linefortune.android.page.my.storage

import android.content.Context
import android.content.Intent
import jp.quatenex.linefortune.android.R

/**
 * Hosts the limited menu history page inside the shared storage activity layout.
 */
class StorageLimitedMenuActivity : StorageActivity() {

    override fun getFragmentClass() = StorageLimitedMenuHistoryFragment::class.java

    override fun getHeaderLayoutId() = R.string.limitedmenu_title_limitedmenu

    companion object {

        /**
         * Only needs a context; no extras are passed to the history page.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, StorageLimitedMenuActivity::class.java)
            )
        }
    }
}
