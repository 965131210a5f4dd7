/*
 * List card of AuthenticFortuneItem that also records the date on which the card was created.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem
import org.threeten.bp.LocalDate

class NewAuthenticItemsCard : ListCard<AuthenticFortuneItem>() {
    /**
     * Read once from the system clock and default zone when the card is built, so it does not
     * advance past midnight.
     */
    val today: LocalDate = LocalDate.now()
    override val viewType: FeedItemType
        get() = FeedItemType.NEW_AUTHENTIC_ITEMS_CARD
}
