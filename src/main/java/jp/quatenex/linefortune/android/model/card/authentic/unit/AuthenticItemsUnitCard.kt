/*
 * Unit card of authentic fortune items with its own view type and a stricter validity check.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class AuthenticItemsUnitCard : UnitCard<AuthenticFortuneItem>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_ITEMS_CARD

    /**
     * Adds to the base check the condition that the list holds at least one item.
     */
    override fun isValid(): Boolean = super.isValid() && list.isNotEmpty()
}
