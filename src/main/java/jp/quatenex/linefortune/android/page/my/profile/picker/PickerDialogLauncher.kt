/*
 * Opens the profile edit pickers for birthday, birth time, fixed-value lists and custom parameters
 * on the given FragmentManager, and returns each choice to a view model. Each open method creates
 * a dialog, shows it under a fixed tag, then attaches a listener. Each listener receives the
 * picked value as a string or index, parses it and writes it into the view model's profile
 * LiveData. The listeners change the current profile object in place and then assign it back to
 * the LiveData, so its observers are notified. When the profile is null it stays null and the
 * choice is dropped.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemCustomParameterSpec
import jp.quatenex.linefortune.android.model.remote.common.Gender
import jp.quatenex.linefortune.android.model.remote.my.BloodType
import jp.quatenex.linefortune.android.model.remote.my.ProfileRelationStartTime
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerValueDialog.PickerType
import app.profile.ui.BirthTimeListener

import app.profile.ui.ProfileActions
import app.ext.isBlankText
import app.profile.ProfileViewModel

class PickerDialogLauncher(private val fragmentManager: FragmentManager) : ProfileActions {

    class DateSelectListener(private val viewModel: ViewModel) : BirthTimeListener {
        /**
         * The result is parsed as an ISO date. A MyProfileViewModel gets it set on its profile, a
         * ProfileViewModel gets the date itself in profileLiveData, and any other view model is
         * left unchanged.
         */
        override fun onResult(toParse: String) {
            val birthDay = LocalDate.parse(toParse)
            when (viewModel) {
                is MyProfileViewModel -> {
                    viewModel.profile.value = viewModel.profile.value?.apply {
                        this.birthDay = birthDay
                    }
                }

                is ProfileViewModel -> {
                    viewModel.profileLiveData.value = birthDay
                }
            }
        }
    }

    override fun observeProfile(viewModel: ViewModel, birthDay: LocalDate?) {
        val dialog = BirthdayPickerDialog.newInstance(birthDay)
        dialog.show(fragmentManager, "datePicker")
        dialog.setOnDateSetListener(DateSelectListener(viewModel))
    }

    class BirthTimeSelectListener(private val viewModel: MyProfileViewModel) : BirthTimeListener {
        /**
         * The result must be an ISO time text such as 09:30, otherwise LocalTime.parse throws.
         */
        override fun onResult(result: String) {
            viewModel.profile.value = viewModel.profile.value?.apply {
                this.birthTime = LocalTime.parse(result)
            }
        }
    }

    override fun onProfileEdit(viewModel: MyProfileViewModel, birthTime: LocalTime?) {
        val dialog = BirthTimePickerFragment.newInstance(birthTime).apply {
            show(this@PickerDialogLauncher.fragmentManager, "timePicker")
        }
        dialog.listener = BirthTimeSelectListener(viewModel)
    }

    class ValueSelectListener(
        private val viewModel: MyProfileViewModel,
        private val valueType: PickerType,
    ) : BirthTimeListener {
        /**
         * A blank result clears gender, blood type or meeting time. Any other result must be an
         * exact constant name, because valueOf throws IllegalArgumentException for anything else.
         * Birth prefecture keeps the raw text, even when it is blank.
         */
        override fun onResult(result: String) {
            viewModel.profile.value = viewModel.profile.value?.apply {
                when (valueType) {
                    PickerType.GENDER -> {
                        if (result.isBlankText()) {
                            gender = null
                        } else {
                            gender = Gender.valueOf(result)
                        }
                    }

                    PickerType.BLOOD -> {
                        if (result.isBlankText()) {
                            blood = null
                        } else {
                            blood = BloodType.valueOf(result)
                        }
                    }

                    PickerType.PLACE -> {
                        birthPrefecture = result
                    }

                    PickerType.MEET -> {
                        if (result.isBlankText()) {
                            relationTime = null
                        } else {
                            relationTime = ProfileRelationStartTime.valueOf(result)
                        }
                    }
                }
            }

        }
    }

    override fun onPickerResult(viewModel: MyProfileViewModel, pickerValueType: PickerType, integer: Int?) {
        val dialog = PickerValueDialog.newInstance(pickerValueType, integer)
        dialog.show(fragmentManager, "valuePicker")
        dialog.onValueSelected = ValueSelectListener(viewModel, pickerValueType)
    }

    class ParameterSelectListener(
        private val viewModel: MyProfileViewModel,
        private val index: Int
    ) : app.profile.ui.ValueSelectListener {
        /**
         * The index is fixed when the listener is created, so option i is written to the same
         * custom parameter that was opened.
         */
        override fun onResult(i: Int) {
            viewModel.profile.value = viewModel.profile.value?.apply {
                customParameterSpec!![index].selectedOptions = i
            }
        }
    }

    override fun onItemSelected(viewModel: MyProfileViewModel, i: Int) {
        // Nothing opens when the profile or its parameter list is null, and an index outside the
        // list throws from get. The options list is cast to ArrayList for newInstance, and that
        // cast fails if the list is another List type.
        viewModel.profile.value?.customParameterSpec?.get(i)?.let { spec ->
            val dialog = ValuePickerFragment
                .newInstance(
                    spec.title,
                    spec.options as ArrayList<AuthenticItemCustomParameterSpec.SelectValueSpec>,
                    spec.selectedOptions
                )
                .apply {
                    show(this@PickerDialogLauncher.fragmentManager, "parameterPicker")
                }
            dialog.listener = ParameterSelectListener(viewModel, i)
        }
    }
}
