/*
 * Stateless singleton top card whose only content is its fixed view type.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import app.paging.TypedItem

object AuthenticInlineAdmobCard : TopCard {
    override val viewType: FeedItemType
        get() = FeedItemType.AUTHENTIC_ITEM_ADMOB

    /**
     * Builds a new TypedItem on each read, with an empty Any() as payload.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, Any())
}
