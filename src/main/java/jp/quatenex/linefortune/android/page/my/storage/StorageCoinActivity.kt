/*
 * Configures StorageActivity to host StorageCoinFragment under the coin title string, with a start
 * helper that launches it.
 */
package jp.quatenex.linefortune.android.page.my.storage

import android.content.Context
import android.content.Intent
import jp.quatenex.linefortune.android.R

class StorageCoinActivity : StorageActivity() {

    override val fragmentClass = StorageCoinFragment::class.java

    override val headerLayoutId = R.string.mycoin_title_coin

    companion object {

        /**
         * Launches with an explicit intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, StorageCoinActivity::class.java)
            context.startActivity(intent)
        }
    }
}
