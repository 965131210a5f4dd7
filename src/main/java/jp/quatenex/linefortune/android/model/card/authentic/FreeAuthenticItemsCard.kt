/*
 * List card of AuthenticFortuneItem; only its view type sets it apart from
 * RankingAuthenticItemsCard over the same type.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class FreeAuthenticItemsCard : ListCard<AuthenticFortuneItem>() {
    override val viewType: FeedItemType
        get() = FeedItemType.FREE_AUTHENTIC_ITEMS_CARD
}
