/*
 * Configures StorageActivity to host UnitHistoryFragment from the shared history package under the
 * limited unit title string, launched via start.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.content.Context
import android.content.Intent
import app.history.UnitHistoryFragment
import jp.quatenex.linefortune.android.R

class StorageLimitedUnitActivity : StorageActivity() {

    override val fragmentClass = UnitHistoryFragment::class.java

    override val headerLayoutId = R.string.limitedunit_title_limitedunit

    companion object {

        /**
         * Builds an explicit intent with no extras for this activity.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, StorageLimitedUnitActivity::class.java)
            )
        }
    }
}
