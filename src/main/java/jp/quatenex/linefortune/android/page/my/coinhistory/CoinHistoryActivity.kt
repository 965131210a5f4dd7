/*
 * Hosts the Compose coin history screen. The screen's back action, system back, and each view
 * model event all go through the back dispatcher to one callback. That callback can open
 * StorageCoinActivity before finishing. Whether it does depends on a boolean intent extra, which
 * start sets to true unless told otherwise.
 */
package jp.quatenex.linefortune.android.page.my.coinhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity
import kotlinx.coroutines.flow.collectLatest
import coinhistory.CoinHistoryViewModel
import nm.CoinHistoryScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CoinHistoryActivity : ComponentActivity() {

    private val viewModel: CoinHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            CoinHistoryScreen(
                viewModel = viewModel,
                onBack = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }

        // Without the extra the default is false, so the storage coin screen opens only when the
        // launcher set the flag.
        val openStorageCoinOnBack: Boolean =  intent.getBooleanExtra("open_storage_coin_on_back", false)
        // The callback is enabled from the start and tied to this activity's lifecycle. It
        // replaces default back handling, so finishing always happens here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (openStorageCoinOnBack) StorageCoinActivity.start(this@CoinHistoryActivity)
                finish()
            }
        })

        lifecycleScope.launch {
            // The event's value is ignored; any emission triggers back navigation and so the same
            // callback.
            viewModel.events.collectLatest {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * The default of true means a plain start call returns to the storage coin screen on back.
         */
        fun start(context: Context, openStorageCoinOnBack: Boolean = true) {
            val intent = Intent(context, CoinHistoryActivity::class.java)
           intent.putExtra("open_storage_coin_on_back", openStorageCoinOnBack)
            context.startActivity(intent)
        }
    }
}
