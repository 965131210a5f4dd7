/*
 * Banner-style unit card holding authentic fortune items; its only override sets the feed view
 * type to the authentic items banner card.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.BannerUnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class AuthenticItemsBannerUnitCard : BannerUnitCard<AuthenticFortuneItem>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_ITEMS_BANNER_CARD
}
