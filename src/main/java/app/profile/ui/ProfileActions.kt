/*
 * Contract for profile screen handlers: observing a profile with an optional birth date, editing a
 * time, receiving a nullable picker result tagged by PickerType, and selecting a list item by
 * position. Every method except observeProfile takes a MyProfileViewModel.
 */
package app.profile.ui

import androidx.lifecycle.ViewModel
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerValueDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

interface ProfileActions {
    fun observeProfile(lifecycleOwner: ViewModel, birthDay: LocalDate?)
    fun onProfileEdit(viewModel: MyProfileViewModel, value: LocalTime?)
    /**
     * value is nullable; implementations must handle it being null.
     */
    fun onPickerResult(
        viewModel: MyProfileViewModel,
        pickerType: PickerValueDialog.PickerType,
        value: Int?
    )
    fun onItemSelected(viewModel: MyProfileViewModel, position: Int)
}
