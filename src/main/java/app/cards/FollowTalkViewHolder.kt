/*
 * Binds a followed talk expert to its layout and opens that expert's profile screen when the row's
 * action fires.
 */
package app.cards

import analytics.Analytics
import analytics.AnalyticsEvent
import android.view.ViewGroup
import app.databinding.TalkExpertBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity

class FollowTalkViewHolder(parent: ViewGroup) : BaseViewHolder<TalkExpert, TalkExpertBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_follow_talk_fortune)) {

    override fun onBind() {
        binding.setExpert(item)
        // The event is tracked on every action. The profile opens only when the callback argument
        // is a TalkExpert, and that argument, not item, is what gets passed on.
        binding.setAction(action@{
            Analytics.trackEvent(AnalyticsEvent.FAVORITE_TALK_EX_SELECT_FAVORITE)

            if (it !is TalkExpert) {
                return@action Unit
            }

            TalkDetailProfileActivity.start(viewContext, it)
        })
        binding.executePendingBindings()
    }

}
