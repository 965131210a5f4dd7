/*
 * Wraps one coin item as a feed card that is tagged with the COIN_CHARGE_ITEM view type.
 */
package jp.quatenex.linefortune.android.model.card.my.purchase

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem
import app.paging.TypedItem

class CoinPurchaseChargeItemCard(private val item: AuthenticCoinItem) : TopCard {
    /**
     * Each read builds a new TypedItem that pairs viewType with the held item.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, item)

    override val viewType: FeedItemType
        get() = FeedItemType.COIN_CHARGE_ITEM
}
