/*
 * Wraps a coin purchasables balance as a feed card that is tagged with the COIN_CHARGE_ITEM_HEADER
 * view type.
 */
package jp.quatenex.linefortune.android.model.card.my.purchase

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinPurchasablesBalance
import app.paging.TypedItem

class CoinPurchaseBalanceCard(private val balance: AuthenticCoinPurchasablesBalance) : TopCard {
    /**
     * Each read builds a new TypedItem that pairs viewType with the held balance.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, balance)

    override val viewType: FeedItemType
        get() = FeedItemType.COIN_CHARGE_ITEM_HEADER
}
