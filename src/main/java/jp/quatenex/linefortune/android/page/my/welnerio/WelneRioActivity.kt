/*
 * Hosts the WelneRio Compose screen and funnels every way of leaving it through one back-press
 * callback. The screen's onBack lambda and each view model event both call the dispatcher, which
 * reaches the callback registered in onCreate. That callback optionally opens StorageCoinActivity,
 * chosen by the launch extra, and then finishes.
 */
package jp.quatenex.linefortune.android.page.my.welnerio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import revocation.WelneRioViewModel
import welnerio.WelneRioScreen

class WelneRioActivity : ComponentActivity() {
    private val viewModel: WelneRioViewModel by viewModels<WelneRioViewModel>()

    companion object {
        // returnToStorageCoin defaults to true here, but onCreate reads false when the extra is
        // absent, as with an intent not built by start.
        fun start(context: Context, returnToStorageCoin: Boolean = true) {
            val intent = Intent(context, WelneRioActivity::class.java).apply {
                putExtra(OPEN_STORAGE_COIN_ON_BACK_KEY, returnToStorageCoin)
            }
            context.startActivity(intent)
        }

        private const val OPEN_STORAGE_COIN_ON_BACK_KEY = "open_storage_coin_on_back"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WelneRioScreen(
                viewModel,
                onBack = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }

        val openStorageCoinOnBack = intent.getBooleanExtra(
            OPEN_STORAGE_COIN_ON_BACK_KEY,
            false
        )

        onBackPressedDispatcher.addCallback(
            this@WelneRioActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (openStorageCoinOnBack) {
                        StorageCoinActivity.start(this@WelneRioActivity)
                    }
                    // Runs in both branches, so StorageCoinActivity is started before this
                    // activity closes.
                    finish()
                }
            }
        )

        lifecycleScope.launch {
            // Each emitted event navigates back.
            viewModel.events.collectLatest {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
