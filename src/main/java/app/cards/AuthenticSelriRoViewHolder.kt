/*
 * Shows one AuthenticExpertPromotion in a data-binding layout and makes the whole card a tap
 * target. A tap logs an analytics event and then opens AuthenticSelriRoActivity for the bound
 * item's id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.AuthenticExpertPromotionBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class AuthenticSelriRoViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticExpertPromotion, AuthenticExpertPromotionBinding>(
    parent.inflateForParent(R.layout.vh_unit_authentic_expert_profile),
    true
) {

    /**
     * The View parameter only lets this method serve as a click-listener reference. The method
     * reads item when the tap happens, so it opens the item bound at that moment.
     */
    private fun openSelriRo(view: View) {
        Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_EX_SELECT_UNIT)
        AuthenticSelriRoActivity.start(context, item.id)
    }

    override fun bindItem() {
        with(binding) {
            setPromotion(item)
            rootView.setOnClickListener(::openSelriRo)
            executePendingBindings()
        }
    }
}
