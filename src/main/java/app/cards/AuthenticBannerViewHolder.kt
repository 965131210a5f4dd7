/*
 * Shows an authentic-items banner card; the click listener handed to the binding routes taps to
 * onMoreClick, which first records an analytics event and then opens the items screen for this
 * card.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.AuthenticBannerUnitBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsBannerUnitCard
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity

class AuthenticBannerViewHolder(parent: ViewGroup)
    : BaseViewHolder<AuthenticItemsBannerUnitCard, AuthenticBannerUnitBinding>(inflateForParent(parent, R.layout.vh_unit_authentic_items_banner), true) {

    override fun bindItem() {
        binding.setUnitCard(item)
        binding.setClickListener(View.OnClickListener { onMoreClick(it) })
        binding.executePendingBindings()
    }

    private fun onMoreClick(v: View) {
        Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_UNIT_MORE)
        // Reads item at click time, so the id is that of the card bound most recently.
        UnitAuthenticItemsActivity.startById(context, item.id)
    }
}
