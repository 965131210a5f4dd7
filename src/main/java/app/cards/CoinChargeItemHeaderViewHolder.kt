/*
 * Builds the header row of the coin charge list on RvViewHolder, with views looked up lazily by
 * id. The offerwall tap on the include view is wired once in init, where it tracks an event and
 * opens FreeCoinActivity. onBind sets the purchase button text and renders the bound balance
 * through a Compose header.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import coin.ui.CoinBalanceItemHeaderContent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchasablesBalance
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity
import app.recyclerview.RvViewHolder
import app.ui.dimen.NumberFormatter
import util.ViewUtils

class CoinChargeItemHeaderViewHolder(parent: ViewGroup) :
    RvViewHolder<AuthenticCoinPurchasablesBalance>(parent, R.layout.vh_coin_charge_item_header, true) {

    private val purchaseButton: TextView by lazy {
        itemView.findViewById(R.id.btn_coin_purchase)
    }
    private val includeView: View by lazy {
        itemView.findViewById(R.id.include_coin_purchase)
    }

    private val headerCompose: ComposeView by lazy {
        itemView.findViewById(R.id.coin_purchase_header)
    }

    init {
        ViewUtils.setOnClick(includeView) {
            AnalyticsTracker.track(AnalyticsEvent.CHARGE_TAP_OFFERWALL)
            FreeCoinActivity.start(itemView.context)
        }
    }

    override fun onBind() {
        // The formatter always gets 0 with the paid-coin format string, so this text does not
        // depend on the bound balance.
        purchaseButton.text = NumberFormatter.format(0, context.getString(R.string.purchase_coin_paid_format))
        headerCompose.setContent {
            CoinBalanceItemHeaderContent(balance = item)
        }
    }
}
