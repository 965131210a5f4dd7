/*
 * Binds an AuthenticExpertsBannerUnitCard into its data-binding layout. A tap on the title text
 * records an analytics event and opens UnitExpertItemsActivity for the bound card's id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.databinding.ExpertsBannerBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsBannerUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity
import app.ui.dimen.BindingInflater

class AuthenticExpertsBannerViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AuthenticExpertsBannerUnitCard, ExpertsBannerBinding>(
    BindingInflater.inflate(parent, R.layout.vh_unit_authentic_expert_banner),
    true
) {
    override fun onBind() {
        binding.setBanner(item)
        // The listener reads item when the tap happens, so a recycled holder opens whichever card
        // it was bound to last.
        binding.titleText.setOnClickListener(::onMoreClicked)
        binding.executePendingBindings()
    }

    private fun onMoreClicked(view: View) {
        AnalyticsTracker.track(AnalyticsEvent.AUTHENTIC_UNIT_MORE)
        UnitExpertItemsActivity.startWithId(context, item.id)
    }
}
