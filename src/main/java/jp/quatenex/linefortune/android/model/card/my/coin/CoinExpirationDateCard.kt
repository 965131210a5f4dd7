/*
 * Wraps a list of AuthenticRevocationCoin entries as one feed card. toTypedItem pairs
 * COIN_EXPIRATION_DATE_CARD with the whole list, so the feed receives every entry in one item.
 */
package jp.quatenex.linefortune.android.model.card.my.coin

import app.paging.TypedItem
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import app.page.FeedItemType

class CoinExpirationDateCard(
    private val result: List<RevocationCoinList.AuthenticRevocationCoin>
) : TopCard {
    override val toTypedItem get() = TypedItem(viewType, result)
    override val viewType: FeedItemType get() = FeedItemType.COIN_EXPIRATION_DATE_CARD
}
