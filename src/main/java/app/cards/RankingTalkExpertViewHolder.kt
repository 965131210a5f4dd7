/*
 * Shows one talk expert in the ranking area. Each bind hands the expert to the binding and
 * replaces the row's click listener. A click logs a ranking-area event, then opens the talk
 * profile screen with the whole TalkExpert, not just an id.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.TalkExpertBinding2
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity

class RankingTalkExpertViewHolder(parent: ViewGroup)
    : BaseViewHolder<TalkExpert, TalkExpertBinding2>(
    inflateForParent(parent, R.layout.vh_ranking_talk_expert),
    true
) {
    companion object {
        private fun onItemClick(holder: RankingTalkExpertViewHolder, v: View) {
            Analytics.trackEvent(AnalyticsEvent.TALK_EX_SELECT_RANKINGAREA)

            TalkDetailProfileActivity.start(holder.viewContext, holder.item)
        }
    }

    override fun bindItem() {
        with(binding) {
            setTalkExpert(item)
            root.setOnClickListener { onItemClick(this@RankingTalkExpertViewHolder, it) }

            executePendingBindings()
        }
    }

}
