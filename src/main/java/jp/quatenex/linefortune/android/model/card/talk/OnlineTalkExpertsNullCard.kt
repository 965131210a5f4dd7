/*
 * A data-free top-level feed card that is told apart from others only by its
 * ONLINE_TALK_EXPERTS_NULL_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard

class OnlineTalkExpertsNullCard : TopCard {

    override val viewType: FeedItemType get() = FeedItemType.ONLINE_TALK_EXPERTS_NULL_CARD
}
