/*
 * Shared charge handler: it logs COIN_TAP_CHARGE, then starts CoinPurchaseActivity from the tapped
 * view's context.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.View
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseActivity

internal object CoinChargeClickListener {

    fun onChargeClick(view: View) {
        Analytics.trackEvent(AnalyticsEvent.COIN_TAP_CHARGE)
        CoinPurchaseActivity.start(view.context)
    }
}
