/*
 * Hosts coin expirations in a ComposeView. bindItem replaces the composition content with
 * StorageCoinExpirationsView for the bound list of revocation coins.
 */
package app.cards

import android.view.ViewGroup
import coin.ui.StorageCoinExpirationsView
import app.databinding.ComposeHostBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import app.ui.dimen.BindingInflater

class CoinExpirationViewHolder(
    parent: ViewGroup
) : BaseViewHolder<List<RevocationCoinList.AuthenticRevocationCoin>, ComposeHostBinding>(
    BindingInflater.inflate(parent, R.layout.vh_compose_view),
    true
) {
    override fun bindItem() {
        binding.composeView.setContent {
            StorageCoinExpirationsView(expirationCoins = item)
        }
    }
}
