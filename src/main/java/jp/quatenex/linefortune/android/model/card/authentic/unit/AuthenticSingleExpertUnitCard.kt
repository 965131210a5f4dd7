/*
 * Banner-style unit card of authentic fortune items that also carries a service id, shown as a
 * single-expert unit.
 */
package jp.quatenex.linefortune.android.model.card.authentic.unit

import com.google.gson.annotations.SerializedName
import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.BannerUnitCard
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem

class AuthenticSingleExpertUnitCard : BannerUnitCard<AuthenticFortuneItem>() {
    @SerializedName("serviceId")
    var serviceId: Long = 0L
        /**
         * The private setter leaves the value read-only to code outside this class.
         */
        private set

    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_SINGLE_EXPERT
}
