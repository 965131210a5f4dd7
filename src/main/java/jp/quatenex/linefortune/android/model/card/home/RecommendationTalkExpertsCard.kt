/*
 * Card that gets its paging of TalkExpert entries from PagedCard and adds only the
 * RECOMMENDATION_TALK_EXPERTS_CARD view type, which tells it apart in the feed.
 */
package jp.quatenex.linefortune.android.model.card.home

import jp.quatenex.linefortune.android.model.card.PagedCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import app.page.FeedItemType

class RecommendationTalkExpertsCard : PagedCard<TalkExpert>() {
    override val viewType: FeedItemType get() = FeedItemType.RECOMMENDATION_TALK_EXPERTS_CARD
}
