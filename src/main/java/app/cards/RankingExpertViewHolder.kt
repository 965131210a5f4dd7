/*
 * Horizontal card for an expert in the ranking area. Through BaseViewHolder it binds only when the
 * item changes. A tap logs the ranking-area selection event and then opens the expert's profile by
 * id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.ExpertBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity

class RankingExpertViewHolder(parent: ViewGroup) :
    BaseViewHolder<AuthenticExpert, ExpertBinding>(
        inflateForParent(parent,
                R.layout.vh_ranking_authentic_expert),
        true
    ) {

    override fun bindItem() {
        binding.setExpert(item)
        binding.executePendingBindings()
        binding.root.setOnClickListener(this::openProfileOnClick)
    }

    /**
     * item is read at tap time, so the profile opened is that of the item bound last.
     */
    private fun openProfileOnClick(v: View) {
        Analytics.trackEvent(AnalyticsEvent.AUTHENTIC_EX_SELECT_RANKINGAREA)
        AuthenticSelriRoActivity.start(viewContext, item.id)
    }
}
