package app.cards

import android.view.ViewGroup
import app.databinding.FourTextBinding
import app.talk.profile.ScheduleHeaderSection
import app.talk.profile.ScheduleWaitingFragment
import androidx.fragment.app.FragmentActivity
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R

class TalkProfileScheduleTitleViewHolder(parent: ViewGroup) : BaseViewHolder<ScheduleHeaderSection, FourTextBinding>(parent.inflateBinding(R.layout.vh_talk_profile_schedule_title)) {

    /**
     * The header is marked selected when the section is reservable. A tap shows the waiting
     * fragment with no tag, so the view's context must be a FragmentActivity.
     */
    override fun onBind() {
        binding.setSelected(item.reservable)
        binding.setOnClick({
            ScheduleWaitingFragment()
                .show((viewContext as FragmentActivity).supportFragmentManager, null)
        })
        binding.executePendingBindings()
    }
}
