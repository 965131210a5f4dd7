/*
 * Tells a RecyclerView DiffUtil that two UserProfile entries are the same row when their ids
 * match, and that a row needs no rebinding when the entries are fully equal.
 */
package jp.quatenex.linefortune.android.page.my.profile

import androidx.recyclerview.widget.DiffUtil
import jp.quatenex.linefortune.android.model.remote.my.UserProfile

private class UserProfileDiffCallback : DiffUtil.ItemCallback<UserProfile>() {

  override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile): Boolean {
    return oldItem == newItem
  }
}
