/*
 * Tells ListAdapter's diffing that two cards are the same item when their detail ids match, and
 * that their contents are unchanged when they are equal by equals.
 */
package app.mission

import androidx.recyclerview.widget.DiffUtil
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem

internal class MissionDiffCallback : DiffUtil.ItemCallback<MissionCardItem>() {
    override fun areItemsTheSame(oldItem: MissionCardItem, newItem: MissionCardItem): Boolean {
        return oldItem.detail.id == newItem.detail.id
    }

    override fun areContentsTheSame(oldItem: MissionCardItem, newItem: MissionCardItem): Boolean {
        return oldItem == newItem
    }
}
