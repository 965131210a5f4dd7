/*
 * Wraps one authentic item detail as a feed item tagged with the profile card view type, so a feed
 * can render it.
 */
package jp.quatenex.linefortune.android.model.card.zenbevia.detail

import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import app.paging.TypedItem
import app.page.FeedItemType

class AuthenticItemDetailProfileCard(val detail: AuthenticItemDetail) : TopCard {
    override val viewType: FeedItemType = FeedItemType.AUTHENTIC_ITEM_DETAIL_PROFILE_CARD
    /**
     * Builds a new TypedItem on every read, pairing the fixed view type with the detail.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, detail)
}
