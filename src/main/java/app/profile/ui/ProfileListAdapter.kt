/*
 * Shows UserProfile rows in a RecyclerView through ListAdapter, which diffs submitted lists using
 * UserProfileDiffCallback. onCreateViewHolder inflates vh_profile_card into a UserProfileBinding.
 * onBindViewHolder passes the item at the position to bind. bind sets the profile on the binding,
 * wires a click that opens ProfileSettingActivity for it, and flushes the binding.
 */
package app.profile.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserProfileBinding
import app.ui.dimen.BindingInflater
import util.ViewUtils
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingActivity

class ProfileListAdapter() :
    ListAdapter<UserProfile, ProfileListAdapter.ProfileViewHolder>(UserProfileDiffCallback()) {

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = getItem(position)
        holder.bind(profile)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileViewHolder {
        val binding = BindingInflater.inflate<UserProfileBinding>(
            parent = parent,
            layoutRes = R.layout.vh_profile_card,
        )
        return ProfileViewHolder(binding)
    }

    inner class ProfileViewHolder(
        private val binding: UserProfileBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(profile: UserProfile) {
            binding.setProfile(profile)
            // The listener is set again on every bind, so a recycled holder opens the profile it
            // now shows.
            ViewUtils.setOnClick(binding.root) {
                ProfileSettingActivity.start(it.context, profile)
            }
            // Applies the new profile immediately instead of on the next frame, so a recycled row
            // never shows the old profile's data.
            binding.executePendingBindings()
        }
    }


}
