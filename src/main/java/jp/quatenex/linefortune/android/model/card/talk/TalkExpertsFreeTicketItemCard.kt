/*
 * A top-level feed card that wraps a single TalkExpert and exposes it as the payload of its typed
 * item.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import app.paging.TypedItem

class TalkExpertsFreeTicketItemCard(
    private val talkExpert: TalkExpert
) : TopCard {

    override val viewType: FeedItemType get() = FeedItemType.TALK_EXPERTS_FREE_TICKET_ITEM

    /**
     * This getter builds a new TypedItem on every read, pairing TALK_EXPERTS_FREE_TICKET_ITEM with
     * the wrapped expert.
     */
    override val toTypedItem: TypedItem get() = TypedItem(viewType, talkExpert)
}
