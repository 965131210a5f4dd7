package jp.quatenex.linefortune.android.model.card.authentic.unit

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.card.UnitCard

/**
 * Unit card of expert promotions, shown only when some expert has items.
 */
class AuthenticExpertPromotionUnitCard : UnitCard<AuthenticExpertPromotion>() {
    override val viewType: FeedItemType
        get() = FeedItemType.UNIT_AUTHENTIC_EXPERT_PROMOTIONS_CARD

    // Valid when at least one expert has popular items to show
    override fun isValid(): Boolean {
        // Any expert with items suffices; an empty list or all-empty experts makes the card
        // invalid.
        return list.any {
            it.popularItems.isNotEmpty()
        }
    }
}
