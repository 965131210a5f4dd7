/*
 * Matches rows by id and compares contents with equals. A profile whose id is unchanged but whose
 * fields differ counts as an update, not a removal plus insertion.
 */
package app.profile.ui

import androidx.recyclerview.widget.DiffUtil
import jp.quatenex.linefortune.android.model.remote.my.UserProfile

class UserProfileDiffCallback : DiffUtil.ItemCallback<UserProfile>() {
    override fun areItemsTheSame(oldItem: UserProfile, newItem: UserProfile) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: UserProfile, newItem: UserProfile) =
        oldItem == newItem
}
