/*
 * A data-free top-level feed card whose only distinguishing trait is the
 * MESSAGE_TALK_EXPERTS_NULL_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard

class MessageTalkExpertsNullCard : TopCard {

    override val viewType: FeedItemType get() = FeedItemType.MESSAGE_TALK_EXPERTS_NULL_CARD
}
