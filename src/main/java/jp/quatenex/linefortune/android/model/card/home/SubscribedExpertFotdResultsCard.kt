/*
 * Card that gets its list handling of ExpertFortuneOfTheDayResult entries from ListCard and adds
 * only the SUBSCRIBED_EXPERT_FOTDS_CARD view type, which tells it apart in the feed.
 */
package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import app.page.FeedItemType

class SubscribedExpertFotdResultsCard : ListCard<ExpertFortuneOfTheDayResult>() {
    override val viewType: FeedItemType get() = FeedItemType.SUBSCRIBED_EXPERT_FOTDS_CARD
}
