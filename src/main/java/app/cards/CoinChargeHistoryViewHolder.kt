/*
 * Shows a list of coin purchases by hosting a Compose view inside a data-binding layout. Each bind
 * replaces the Compose content with StorageCoinChargeHistoryView for the current list.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ComposeHostBinding
import app.ui.dimen.BindingInflater
import coin.ui.StorageCoinChargeHistoryView
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase

class CoinChargeHistoryViewHolder(parent: ViewGroup)
    : BaseViewHolder<List<AuthenticCoinPurchase>, ComposeHostBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_compose_view), true
) {
    override fun onBind() {
        binding.composeView.setContent {
            StorageCoinChargeHistoryView(coins = item)
        }
    }
}
