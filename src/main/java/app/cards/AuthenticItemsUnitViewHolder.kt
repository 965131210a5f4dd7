/*
 * Binds a unit card to its layout and makes the card's "more" action open a screen listing that
 * unit's items by id.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.databinding.AuthenticItemsBinding2
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity

class AuthenticItemsUnitViewHolder(parent: ViewGroup) : BaseViewHolder<AuthenticItemsUnitCard, AuthenticItemsBinding2>(
    BindingInflater.inflateForParent(parent, R.layout.vh_unit_authentic_card)) {

    override fun bindItem() {
        binding.setUnitCard(item)
        // The analytics event is tracked before the type check, so it is recorded even when the
        // argument is not a Long and no screen opens.
        binding.setClickListener onMoreClick@{ unitId ->
            Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_UNIT_MORE)

            if (unitId !is Long) {
                return@onMoreClick Unit
            }

            UnitAuthenticItemsActivity.startById(viewContext, unitId)
        }
        binding.executePendingBindings()
    }

}
