/*
 * Wraps an authentic item result as a feed card tagged RESULT_EMPTY_CARD. The result still travels
 * along as its payload.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import app.paging.TypedItem

class ResultEmptyCard(val result: AuthenticItemResult) : TopCard {
    /**
     * This value is stored once at construction rather than recomputed on each read, and it is set
     * before toTypedItem can read it.
     */
    override val viewType: FeedItemType = FeedItemType.RESULT_EMPTY_CARD
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)
}
