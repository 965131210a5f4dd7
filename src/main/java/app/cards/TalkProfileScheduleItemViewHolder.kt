/*
 * Binds an ExpertScheduleInfo into a schedule row through the profile variable in onBind, then
 * flushes the binding so the row shows its data at once.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.TalkExpertScheduleBinding3
import app.talk.profile.ExpertScheduleInfo
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R

class TalkProfileScheduleItemViewHolder(parent: ViewGroup) : BaseViewHolder<ExpertScheduleInfo, TalkExpertScheduleBinding3>(parent.inflateBinding(R.layout.vh_talk_profile_schedule_item)) {

    override fun onBind() {
        binding.setProfile(item)
        binding.executePendingBindings()
    }
}
