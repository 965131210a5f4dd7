/*
 * Binds an AuthenticExpertsUnitCard to its layout and gives the binding a click listener. A tap
 * records an analytics event and opens UnitExpertItemsActivity for the bound card's id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.databinding.AuthenticExpertsUnitBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity
import app.ui.dimen.BindingInflater

class AuthenticExpertsCardViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AuthenticExpertsUnitCard, AuthenticExpertsUnitBinding>(
    BindingInflater.inflate(parent, R.layout.vh_unit_authentic_experts_card),
    true
) {
    override fun onBind() {
        binding.setCard(item)
        binding.setClickListener(View.OnClickListener { view ->
            onMoreClicked(view)
        })
        // executePendingBindings applies the card and listener now rather than on the next frame,
        // so the row is complete when it is measured.
        binding.executePendingBindings()
    }

    private fun onMoreClicked(view: View) {
        AnalyticsTracker.track(AnalyticsEvent.AUTHENTIC_UNIT_MORE)
        UnitExpertItemsActivity.startWithId(context, item.id)
    }
}
