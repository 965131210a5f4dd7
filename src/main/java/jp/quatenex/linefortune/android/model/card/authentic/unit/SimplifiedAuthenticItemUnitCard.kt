/*
 * Unit card of simplified authentic items.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.SimplifiedAuthenticItem

class SimplifiedAuthenticItemUnitCard : UnitCard<SimplifiedAuthenticItem>() {
    /**
     * Assigned once at construction as a stored field, unlike the getter-based view types of the
     * sibling cards.
     */
    override val viewType: FeedItemType = FeedItemType.UNIT_AUTHENTIC_ITEMS_SIMPLIFIED_CARD
}
