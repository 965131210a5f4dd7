/*
 * Shows one authentic expert as a list row: bindItem hands the expert to the layout binding and
 * makes the whole row clickable. A click logs a selection event, then opens the expert's profile
 * screen with the id of the item the holder currently holds.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.AuthenticExpertDetailBinding3
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class AuthenticExpertViewHolder2(parent: ViewGroup)
    : BaseViewHolder<AuthenticExpert, AuthenticExpertDetailBinding3>(
    inflateForParent(parent, R.layout.vh_unit_authentic_experts_item),
    true
) {
    companion object {
        private fun onItemClick(holder: AuthenticExpertViewHolder2, v: View) {
            Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_EX_SELECT_UNIT)

            AuthenticSelriRoActivity.start(holder.viewContext, holder.item.id)
        }
    }

    override fun bindItem() {
        with(binding) {
            setExpert(item)
            // Each bind sets the listener again and replaces the old one, so a recycled row opens
            // the expert it now holds.
            root.setOnClickListener { onItemClick(this@AuthenticExpertViewHolder2, it) }

            executePendingBindings()
        }
    }

}
