/*
 * Concrete splash screen that opens MainActivity as its main destination and then records a
 * home-inflow analytics event.
 */
package jp.quatenex.linefortune.android.page.launch

import analytics.Analytics
import jp.quatenex.linefortune.android.page.main.MainActivity

class LaunchActivity : BaseSplashActivity() {
    override fun launchMain() {
        MainActivity.launchWithId(this)
        Analytics.trackHomeInflow()
    }
}
