/*
 * Wraps a whole list of AuthenticCoinPurchase entries as one feed card. toTypedItem pairs
 * COIN_CHARGE_HISTORY_ITEM with the full list, so every purchase travels in a single item.
 */
package jp.quatenex.linefortune.android.model.card.my.coin

import app.paging.TypedItem
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchase
import app.page.FeedItemType

class CoinChargeHistoryCard(
    private val result: List<AuthenticCoinPurchase>
) : TopCard {
    override val toTypedItem get() = TypedItem(viewType, result)
    override val viewType: FeedItemType get() = FeedItemType.COIN_CHARGE_HISTORY_ITEM
}
