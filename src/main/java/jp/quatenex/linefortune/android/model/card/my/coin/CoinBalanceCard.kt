/*
 * Wraps one AuthenticCoinBalance as a feed card. toTypedItem pairs COIN_BALANCE_CARD with that
 * balance, so the feed gets the type and its data together.
 */
package jp.quatenex.linefortune.android.model.card.my.coin

import app.paging.TypedItem
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance
import app.page.FeedItemType

class CoinBalanceCard(
    private val result: AuthenticCoinBalance
) : TopCard {
    override val toTypedItem get() = TypedItem(viewType, result)
    override val viewType: FeedItemType get() = FeedItemType.COIN_BALANCE_CARD
}
