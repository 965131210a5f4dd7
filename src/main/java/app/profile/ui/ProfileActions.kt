package app.profile.ui

import androidx.lifecycle.t0_2
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerValueDialog
import model2.BirthDay
import model2.BirthTime

interface ProfileActions {
    fun observeProfile(lifecycleOwner: t0_2, birthDay: BirthDay)
    fun onProfileEdit(viewModel: MyProfileViewModel, value: BirthTime)
    /**
     * pickerType and value are nullable; implementations must handle either being null.
     */
    fun onPickerResult(
        viewModel: MyProfileViewModel,
        pickerType: PickerValueDialog.PickerType?,
        value: Int?
    )
    fun onItemSelected(viewModel: MyProfileViewModel, position: Int)
}
