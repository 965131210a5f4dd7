/*
 * Shows mission reward cards in a RecyclerView, binding each row to a fresh
 * MissionCardItemViewModel. Claiming a reward removes that card from currentItems, reports the
 * shorter list through MissionContract.MissionCallback, and redraws all rows. Errors go to the
 * same callback. The rows themselves are always drawn from the submitted list, not from
 * currentItems.
 */
package app.mission

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultDetailBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.mission.MissionBonus
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem

/**
 * missionItems is separate from the list submitted to ListAdapter. getItem reads the submitted
 * list, while reward lookup reads currentItems, a copy of missionItems that drops claimed items.
 */
class MissionListAdapter(
    val missionItems: List<MissionCardItem>?,
    val missionInterface: MissionContract.MissionCallback,
) : ListAdapter<MissionCardItem, MissionListAdapter.MissionRewardViewHolder>(MissionDiffCallback()) {

    /**
     * Starts as the constructor list, which may be null. Each claim replaces it with a new list
     * rather than changing it in place.
     */
    private var currentItems: List<MissionCardItem>? = missionItems

    override fun onBindViewHolder(holder: MissionRewardViewHolder, position: Int) {
        // getItem reads the list given to submitList, so position indexes that list.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionRewardViewHolder {
        // viewType is ignored because every row uses the vh_mission_reward layout.
        val inflater = BindingInflater.inflate<ResultDetailBinding>(parent, R.layout.vh_mission_reward)
        return MissionRewardViewHolder(inflater)
    }

    inner class MissionRewardViewHolder(private val binding: ResultDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MissionCardItem) {
            // A new view model is made on every bind. Its listener reads currentItems when a
            // reward is claimed, not when the row is bound.
            val viewModel = MissionCardItemViewModel().apply {
                this.selectedItem.value = item

                listener = object : RewardCallback {
                    override fun onRewardClaimed(rewardId: Long, missionBonus: MissionBonus) {
                        // first throws if no item has this id. The null check only covers a null
                        // currentItems.
                        val oldItem = currentItems?.first { oldItem -> oldItem.detail.id == rewardId }
                        if (oldItem != null) {
                            // currentItems is non-null here because oldItem was taken from it.
                            val newList = currentItems!!.toMutableList().apply {
                                remove(oldItem)
                            }
                            currentItems = newList
                            missionInterface.onReceiveReward(
                                context = binding.root.context,
                                id = -1L,
                                items = newList,
                                missionBonus = missionBonus
                            )
                            // Rebinds every row without item-level change events. Rows still come
                            // from the submitted list.
                            notifyDataSetChanged()
                        }
                    }

                    override fun onError(exception: Exception) {
                        missionInterface.onError(exception)
                    }
                }
            }

            binding.setViewModel(viewModel)
            // Applies the binding right away so the row shows the new item before it is laid out.
            binding.executePendingBindings()
        }
    }

    /**
     * Implemented anew in each bind. onRewardClaimed removes the card whose detail id equals
     * rewardId, and onError forwards the exception to missionInterface.
     */
    interface RewardCallback {
        fun onRewardClaimed(rewardId: Long, missionBonus: MissionBonus)
        fun onError(exception: Exception)
    }
}
