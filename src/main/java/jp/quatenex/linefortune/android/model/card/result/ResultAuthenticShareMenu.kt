/*
 * Wraps an authentic item result as a feed card tagged RESULT_AUTHENTIC_SHARE_MENU, which differs
 * from RESULT_AUTHENTIC_SHARE_CARD.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import app.paging.TypedItem

class ResultAuthenticShareMenu(val result: AuthenticItemResult) : TopCard {
    /**
     * Each read builds a new TypedItem from viewType and result.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_AUTHENTIC_SHARE_MENU
}
