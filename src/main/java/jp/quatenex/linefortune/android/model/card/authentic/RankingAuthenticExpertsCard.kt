/*
 * List card typed to AuthenticExpert; beyond ListCard it supplies only the
 * RANKING_AUTHENTIC_EXPERTS_CARD view type.
 */
package jp.quatenex.linefortune.android.model.card.authentic

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class RankingAuthenticExpertsCard : ListCard<AuthenticExpert>() {
    override val viewType: FeedItemType
        get() = FeedItemType.RANKING_AUTHENTIC_EXPERTS_CARD
}
