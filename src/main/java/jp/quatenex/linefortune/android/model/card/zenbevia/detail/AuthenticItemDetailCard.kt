/*
 * Wraps one authentic item detail as a feed item tagged with the detail card view type, so a feed
 * can render it.
 */
package jp.quatenex.linefortune.android.model.card.zenbevia.detail

import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import app.paging.TypedItem
import app.page.FeedItemType

class AuthenticItemDetailCard(val detail: AuthenticItemDetail) : TopCard {
    override val viewType: FeedItemType
        get() = FeedItemType.AUTHENTIC_ITEM_DETAIL_CARD
    /**
     * Builds a new TypedItem on every read, pairing the fixed view type with the detail.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, detail)
}
