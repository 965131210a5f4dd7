/*
 * Tells ListAdapter how to diff mission cards: two cards are the same item only when fully equal,
 * and their contents count as unchanged when their items lists are equal.
 */
package app.mission

import androidx.recyclerview.widget.DiffUtil
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard

class MissionCardDiffCallback: DiffUtil.ItemCallback<MissionCard>() {
    override fun areItemsTheSame(oldItem: MissionCard, newItem: MissionCard): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MissionCard, newItem: MissionCard): Boolean {
        return oldItem.items == newItem.items
    }
}
