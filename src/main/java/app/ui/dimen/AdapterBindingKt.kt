/*
 * Pushes the items held by a BindingItem into whichever adapter type matches its subtype.
 */
package app.ui.dimen

import androidx.recyclerview.widget.RecyclerView
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingPage
import app.mission.MissionCardAdapter
import app.mission.MissionListAdapter
import app.profile.ui.ProfileListAdapter
import app.banner.BannerAdapter

fun RecyclerView.Adapter<out RecyclerView.ViewHolder>.applyBindingType(bindingType: BindingItem) {
    // Each branch casts the receiver with as?, so a mismatched adapter is silently skipped; the
    // mission branches also skip null items, and any other BindingItem subtype does nothing.
    when (bindingType) {
        is BindingItem.BindingProfileCardType -> (this as? ProfileListAdapter)?.submitList(
            bindingType.items
        )

        is BindingItem.BindingZenbeviaProfileSettingType -> (this as? ProfileSettingPage)?.submitList(
            bindingType.items
        )

        is BindingItem.BindingMissionCardList -> if (bindingType.items != null) {
            (this as? MissionCardAdapter)?.let { card ->
                card.submitList(bindingType.items)
            }
        }

        is BindingItem.BindingMissionCardItem -> if (bindingType.items != null) {
            (this as? MissionListAdapter)?.let { mission ->
                mission.submitList(bindingType.items)
            }
        }

        is BindingItem.BindingBannerType -> (this as? BannerAdapter)?.submitList(bindingType.items)
        else -> return
    }
}
