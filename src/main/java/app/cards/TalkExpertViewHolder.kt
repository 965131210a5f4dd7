/*
 * Shows one talk expert; tapping the row records an analytics event and then opens that expert's
 * detail profile.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.TalkExpertBinding
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity

class TalkExpertViewHolder(parent: ViewGroup)
    : BaseViewHolder<TalkExpert, TalkExpertBinding>(inflateForParent(parent, R.layout.vh_recommend_talk_expert), true) {
    override fun bindItem() {
        binding.setExpert(item)
        // The listener is set on the root view, so the whole row is the tap target, and setting it
        // on each bind replaces the previous one.
        binding.root.setOnClickListener(::onItemClick)
        binding.executePendingBindings()
    }

    private fun onItemClick(v: View) {
        Analytics.trackEvent(AnalyticsEvent.TALK_EX_SELECT_POPULARAREA)
        TalkDetailProfileActivity.start(context, item)
    }
}
