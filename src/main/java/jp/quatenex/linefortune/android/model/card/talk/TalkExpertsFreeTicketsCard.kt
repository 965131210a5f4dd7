/*
 * A top-level feed card that wraps a TalkTicketUnits value and exposes it as the payload of its
 * typed item.
 */
package jp.quatenex.linefortune.android.model.card.talk

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits
import app.paging.TypedItem

class TalkExpertsFreeTicketsCard(
    private val ticketUnits: TalkTicketUnits
) : TopCard {

    override val viewType: FeedItemType get() = FeedItemType.TALK_EXPERTS_FREE_TICKETS_ITEM

    /**
     * This getter builds a new TypedItem on every read, pairing TALK_EXPERTS_FREE_TICKETS_ITEM
     * with the ticket units.
     */
    override val toTypedItem: TypedItem get() = TypedItem(viewType, ticketUnits)
}
