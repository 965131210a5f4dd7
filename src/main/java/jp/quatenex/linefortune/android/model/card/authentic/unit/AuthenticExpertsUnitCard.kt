/*
 * Unit card listing authentic experts; its only override sets the feed view type to the authentic
 * experts card.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class AuthenticExpertsUnitCard : UnitCard<AuthenticExpert>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_EXPERTS_CARD
}
