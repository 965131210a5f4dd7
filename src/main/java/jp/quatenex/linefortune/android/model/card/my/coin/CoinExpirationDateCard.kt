package jp.quatenex.linefortune.android.model.card.my.coin

import model.TypedItem
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.RevocationCoinList
import app.page.FeedItemType

class CoinExpirationDateCard(
    private val result: List<RevocationCoinList.AuthenticRevocationCoin>
) : TopCard {
    /**
     * The view holder receives the whole revocation coin list as one item, whatever its length.
     */
    override fun getToTypedItem() = TypedItem(getViewType(), result)
    override fun getViewType(): FeedItemType = FeedItemType.COIN_EXPIRATION_DATE_CARD
}
