/*
 * Wraps a Prophecy as a feed card tagged RESULT_AUTHENTIC_SECTION_CARD. It holds the same payload
 * type as the header card but has its own view type.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy
import app.paging.TypedItem

class ResultAuthenticSectionCard(val result: Prophecy) : TopCard {
    /**
     * Each read builds a new TypedItem from viewType and result.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_AUTHENTIC_SECTION_CARD
}
