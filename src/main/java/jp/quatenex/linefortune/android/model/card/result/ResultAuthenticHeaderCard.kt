/*
 * Wraps a Prophecy as a feed card that is tagged with the RESULT_AUTHENTIC_HEADER_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy
import app.paging.TypedItem

class ResultAuthenticHeaderCard(val result: Prophecy) : TopCard {
    /**
     * Each read builds a new TypedItem that pairs viewType with result.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_AUTHENTIC_HEADER_CARD
}
