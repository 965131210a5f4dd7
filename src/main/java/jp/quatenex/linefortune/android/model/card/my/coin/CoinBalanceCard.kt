package jp.quatenex.linefortune.android.model.card.my.coin

import model.TypedItem
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import app.page.FeedItemType

class CoinBalanceCard(
    private val result: AuthenticCoinBalance
) : TopCard {
    /**
     * Pairs the view type with the balance, so the view holder receives the AuthenticCoinBalance.
     */
    override fun getToTypedItem() = TypedItem(getViewType(), result)
    override fun getViewType(): FeedItemType = FeedItemType.COIN_BALANCE_CARD
}
