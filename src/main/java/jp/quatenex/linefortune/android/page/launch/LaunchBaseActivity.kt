package jp.quatenex.linefortune.android.page.launch

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Base of the entries that the host opens with a link (intent data): each delivered intent,
 * first or new, is routed by [routeLaunch], which either runs the launch sequence first or
 * handles the intent's data with [handleIntentData].
 */
abstract class LaunchBaseActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeLaunch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        routeLaunch()
    }

    protected abstract fun routeLaunch()

    protected abstract fun handleIntentData()
}
