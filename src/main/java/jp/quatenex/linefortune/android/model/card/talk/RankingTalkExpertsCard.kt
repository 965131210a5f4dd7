/*
 * A feed card that holds a list of TalkExpert entries and is tagged with the
 * RANKING_TALK_EXPERTS_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert

class RankingTalkExpertsCard : ListCard<TalkExpert>() {

    override val viewType: FeedItemType get() = FeedItemType.RANKING_TALK_EXPERTS_CARD
}
