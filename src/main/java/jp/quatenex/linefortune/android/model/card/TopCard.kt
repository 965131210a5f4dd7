/*
 * Feed card contract: valid by default, wrapped as a TypedItem of its viewType.
 */
package jp.quatenex.linefortune.android.model.card

import app.page.FeedItemType
import app.paging.TypedItem

interface TopCard {
    fun isValid(): Boolean = true
    val viewType: FeedItemType
    val toTypedItem: TypedItem get() = TypedItem(viewType, this)
}
