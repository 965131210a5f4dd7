/*
 * Wraps an authentic item result as a feed card tagged RESULT_RECOMMENDATION_TALK_EXPERTS_CARD.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import app.paging.TypedItem

class ResultRecommendationTalkExpertsCard(val result: AuthenticItemResult) : TopCard {
    /**
     * This value is stored once at construction instead of being a getter, so every read returns
     * the same value.
     */
    override val viewType: FeedItemType = FeedItemType.RESULT_RECOMMENDATION_TALK_EXPERTS_CARD

    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)
}
