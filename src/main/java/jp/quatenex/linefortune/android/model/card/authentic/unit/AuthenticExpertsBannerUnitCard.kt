/*
 * Banner-style unit card holding authentic experts; its only override sets the feed view type to
 * the authentic experts banner card.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.BannerUnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class AuthenticExpertsBannerUnitCard : BannerUnitCard<AuthenticExpert>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_EXPERTS_BANNER_CARD
}
