/*
 * A feed card that holds a list of TalkExpert entries and is tagged with the
 * RECOMMEND_TALK_EXPERT_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class RecommendExpertsCard : ListCard<TalkExpert>() {

    override val viewType: FeedItemType get() = FeedItemType.RECOMMEND_TALK_EXPERT_CARD
}
