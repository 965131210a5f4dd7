/*
 * A singleton feed card for the TALK_EXPERTS_EMPTY view type.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard

/**
 * An object works here because the card keeps no state, so every use shares one instance.
 */
object TalkExpertsEmptyCard : TopCard {

    override val viewType: FeedItemType get() = FeedItemType.TALK_EXPERTS_EMPTY
}
