/*
 * Unit card for one small banner, whose list is rebuilt on each read from the card's image URL.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard
import jp.quatenex.linefortune.android.model.remote.common.SmallBanner

class AuthenticSmallBannerUnitCard : UnitCard<SmallBanner>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_SMALL_BANNER_CARD

    val imageURL: String = ""

    val targetType: SmallBannerUnitCardTargetType = SmallBannerUnitCardTargetType.SERVICE_CODE

    override val list: List<SmallBanner>
        get() = listOf(toBanner())

    /**
     * Creates a new SmallBanner on each call and copies only imageURL, so list always holds
     * exactly one element.
     */
    fun toBanner(): SmallBanner = SmallBanner().apply { imageURL = this@AuthenticSmallBannerUnitCard.imageURL }
}
