package jp.quatenex.linefortune.android.model.card

import app.page.FeedItemType
import model.TypedItem

/**
 * Base for every card on a feed; valid unless an implementation overrides isValid.
 */
interface TopCard {
    fun isValid(): Boolean = true
    fun getViewType(): FeedItemType
    /**
     * Built anew on each access.
     */
    val toTypedItem get() = TypedItem(getViewType(), this)
}
