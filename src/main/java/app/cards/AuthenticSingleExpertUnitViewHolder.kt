/*
 * Shows an AuthenticSingleExpertUnitCard as a banner unit. The action bound here logs an analytics
 * event and then opens the expert profile activity using the card's serviceId.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.databinding.BannerUnitBinding
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSingleExpertUnitCard
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class AuthenticSingleExpertUnitViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticSingleExpertUnitCard, BannerUnitBinding>(parent.inflateBinding(R.layout.vh_unit_banner)) {

    override fun bindItem() {
        binding.setCard(item)
        binding.setAction({ value ->
            Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_EX_SELECT_UNIT)
            // The action expects the bound card as its value; any other type leaves card null, and
            // the !! below then throws NullPointerException.
            val card = value as? AuthenticSingleExpertUnitCard
            AuthenticSelriRoActivity.start(viewContext, card!!.serviceId)
        })
        binding.executePendingBindings()
    }
}
