package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.databinding.AuthenticItemsBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity

class AuthenticItemsUnitViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemsUnitCard, AuthenticItemsBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_unit_authentic_card)) {

    override fun bindItem() {
        binding.card = item
        binding.onMoreClick = onMoreClick@{ unitId ->
            Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_UNIT_MORE)

            // The tap is tracked before this check; an id that is not a Long opens nothing.
            if (unitId !is Long) {
                return@onMoreClick
            }

            UnitAuthenticItemsActivity.LAUNCHER.start(viewContext, unitId)
        }
        binding.executePendingBindings()
    }

}
