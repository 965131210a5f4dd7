/*
 * List card of large banners whose only override selects the large talk banner view type.
 */
package jp.quatenex.linefortune.android.model.card.common

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

class LargeTalkBannersCard : ListCard<LargeBanner>() {
    override val viewType: FeedItemType
        get() = FeedItemType.LARGE_TALK_BANNER_CARD
}
