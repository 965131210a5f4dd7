/*
 * List card of large banners whose only override selects the large authentic banner view type.
 */
package jp.quatenex.linefortune.android.model.card.common

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

class LargeAuthenticBannersCard : ListCard<LargeBanner>() {
    override val viewType: FeedItemType
        get() = FeedItemType.LARGE_AUTHENTIC_BANNER_CARD
}
