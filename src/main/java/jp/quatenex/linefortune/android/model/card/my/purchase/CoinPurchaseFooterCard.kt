/*
 * Feed card that carries no data of its own and overrides only its view type,
 * COIN_CHARGE_ITEM_FOOTER.
 */
package jp.quatenex.linefortune.android.model.card.my.purchase

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard

class CoinPurchaseFooterCard : TopCard {
    override val viewType: FeedItemType
        get() = FeedItemType.COIN_CHARGE_ITEM_FOOTER
}
