/*
 * Card that gets its list handling of ExpertFortuneOfTheDayItem entries from ListCard and adds
 * only the RECOMMENDATION_EXPERT_FOTDS_CARD view type, which tells it apart in the feed.
 */
package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import app.page.FeedItemType

class RecommendationExpertFotdItemsCard : ListCard<ExpertFortuneOfTheDayItem>() {
    override val viewType: FeedItemType get() = FeedItemType.RECOMMENDATION_EXPERT_FOTDS_CARD
}
