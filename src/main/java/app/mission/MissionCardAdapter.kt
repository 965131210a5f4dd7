/*
 * Shows mission cards in a RecyclerView. ListAdapter holds the submitted list and diffs updates
 * with MissionCardDiffCallback. onCreateViewHolder inflates one data-binding row per card, and
 * bind gives each row its card plus a callback that passes reward and error events to
 * missionInterface.
 */
package app.mission

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseMissionCardBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.mission.MissionBonus
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem

class MissionCardAdapter(
    private val missionCards: List<MissionCard>?,
    val missionInterface: MissionContract.MissionCallback
) : ListAdapter<MissionCard, MissionCardAdapter.MissionCardViewHolder>(MissionCardDiffCallback()) {

    override fun onBindViewHolder(holder: MissionCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MissionCardViewHolder(BindingInflater.inflate<BaseMissionCardBinding>(parent, R.layout.vh_mission_card_list))

    inner class MissionCardViewHolder(private val binding: BaseMissionCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MissionCard) {
            binding.setMission(item)
            // A new callback is made on each bind and captures this row's card, so it forwards to
            // missionInterface with the card's own id instead of the id the layout passes in.
            binding.setMissionHandler(object : MissionContract.MissionCallback {
                override fun onReceiveReward(
                    context: Context,
                    id: Long,
                    items: List<MissionCardItem>,
                    missionBonus: MissionBonus
                ) {
                    missionInterface.onReceiveReward(context, item.id, items, missionBonus)
                }

                override fun onError(e: Exception) {
                    missionInterface.onError(e)
                }
            })
            // Applies the bindings right away so a recycled row never draws the previous card's
            // values before the next frame.
            binding.executePendingBindings()
        }
    }
}
