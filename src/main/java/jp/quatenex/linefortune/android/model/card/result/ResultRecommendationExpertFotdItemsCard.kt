/*
 * Wraps a single ExpertFortuneOfTheDayItem, not an authentic item result, as a feed card tagged
 * RESULT_RECOMMENDATION_EXPERT_FOTD_CARD.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import app.paging.TypedItem

class ResultRecommendationExpertFotdItemsCard(val item: ExpertFortuneOfTheDayItem) : TopCard {
    /**
     * Each read builds a new TypedItem that pairs viewType with the held item.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, item)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_RECOMMENDATION_EXPERT_FOTD_CARD
}
