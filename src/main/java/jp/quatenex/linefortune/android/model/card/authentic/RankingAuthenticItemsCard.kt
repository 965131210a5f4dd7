/*
 * List card of AuthenticFortuneItem that differs from FreeAuthenticItemsCard only in the view type
 * it reports.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class RankingAuthenticItemsCard : ListCard<AuthenticFortuneItem>() {
    override val viewType: FeedItemType
        get() = FeedItemType.RANKING_AUTHENTIC_ITEMS_CARD
}
