/*
 * Binds a RewardSummaryItem and alternates its CardItemList style by adapter position. Even
 * positions (0, 2, …) get StartA and odd ones get StartB.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.RewardBinding
import app.animation.CardItemList
import app.ui.dimen.inflateBinding
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem

class MissionRewardItemViewHolder(parent: ViewGroup) :
    BaseViewHolder<RewardSummaryItem, RewardBinding>(parent.inflateBinding(R.layout.vh_mission_reward_item)) {

    override fun bindItem() {
        binding.setRewardSummary(item)
        // NO_POSITION (-1) gives -1 % 2 = -1, which is not 0, so it falls to StartB.
        binding.setCardItemList(if (adapterPosition % 2 == 0) CardItemList.StartA else CardItemList.StartB)
        binding.executePendingBindings()
    }
}
