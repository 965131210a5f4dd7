/*
 * Wraps an authentic item result as a feed card tagged RESULT_AUTHENTIC_REWARD_CARD. One result
 * can therefore appear as cards that differ only in view type.
 */
package jp.quatenex.linefortune.android.model.card.result

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.TopCard
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import app.paging.TypedItem

class ResultAuthenticRewardCard(val result: AuthenticItemResult) : TopCard {
    /**
     * Each read pairs viewType with result in a new TypedItem.
     */
    override val toTypedItem: TypedItem
        get() = TypedItem(viewType, result)

    override val viewType: FeedItemType
        get() = FeedItemType.RESULT_AUTHENTIC_REWARD_CARD
}
