/*
 * Shows an AuthenticExpertPromotionUnitCard. The layout receives a click listener that logs
 * AUTHENTIC_UNIT_MORE and then opens UnitExpertItemsActivity with the card's id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.ExpertPromotionBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotionUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity

class ExpertPromotionsCardViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticExpertPromotionUnitCard, ExpertPromotionBinding>(
    parent.inflateForParent(R.layout.vh_unit_authentic_expert_promotions_card),
    true
) {

    /**
     * The method reads item when the click fires, so it uses the card bound at that time, not the
     * one bound when the listener was set.
     */
    private fun openUnitExperts(view: View) {
        Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_UNIT_MORE)
        UnitExpertItemsActivity.startWithId(context, item.id)
    }

    override fun bindItem() {
        with(binding) {
            setExpertPromotion(item)
            // The explicit View.OnClickListener conversion turns the method reference into a
            // listener object for the binding variable.
            setClickListener(View.OnClickListener(::openUnitExperts))
            executePendingBindings()
        }
    }
}
