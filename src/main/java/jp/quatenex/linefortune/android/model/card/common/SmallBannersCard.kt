/*
 * List card of small banners that also holds mutable state alongside its list: an int and a
 * ViewPager2 reference.
 */
package jp.quatenex.linefortune.android.model.card.common

import androidx.viewpager2.widget.ViewPager2
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.SmallBanner

class SmallBannersCard : ListCard<SmallBanner>() {
    override val viewType: FeedItemType
        get() = FeedItemType.SMALL_BANNER_CARD

    var positon: Int = 0

    /**
     * Null until some other code assigns it.
     */
    var vp: ViewPager2? = null
}
