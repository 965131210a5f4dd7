/*
 * Wraps an authentic item result as a feed card whose view type is RESULT_EXPERT_PROFILE_CARD.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import app.paging.TypedItem

class ResultSelriRoCard(val result: AuthenticItemResult) : TopCard {
    /**
     * Each read builds a new TypedItem that pairs viewType with result.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_EXPERT_PROFILE_CARD
}
