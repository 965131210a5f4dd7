/*
 * Wraps a whole list of coupons as one feed card tagged RESULT_AUTHENTIC_COUPONS_CARD, rather than
 * one card per coupon.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon
import app.paging.TypedItem

class ResultAuthenticCouponsCard(val result: List<AuthenticItemCoupon>) : TopCard {
    /**
     * The list itself is the payload, and no check here rejects an empty list.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_AUTHENTIC_COUPONS_CARD
}
