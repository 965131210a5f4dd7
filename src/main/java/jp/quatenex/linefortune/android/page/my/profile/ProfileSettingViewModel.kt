/*
 * Holds one editable UserProfile in LiveData and turns view events into changes on it.
 * loadMyProfile fetches the user's own profile, marks it as isMe, keeps a JSON snapshot for
 * hasChanges and publishes it; applyRequirements then turns the profile's requirement list into
 * per-field required flags. Name text changes clear error messages once the input becomes valid,
 * while validate sets those messages on submit and reports one bad field to the ErrorListener.
 * Touch listeners on picker-style fields hand off to the ProfileActions callback instead of
 * allowing typing. Many handlers change the profile object in place and then reassign
 * profile.value to the same object so observers run again.
 */
package jp.quatenex.linefortune.android.page.my.profile

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dao.MyDao
import app.event.UserProfileUpdateEvent
import app.profile.ui.ProfileActions
import serialization.ObjectCopier
import app.ui.dimen.isHiragana
import app.ui.dimen.isValidText
import app.util2.ColorUtil
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import util.ViewUtils
import zodiac.ProfileIconResolver
import org.threeten.bp.LocalDate
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemRequirement
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerValueDialog.PickerType

class MyProfileViewModel : ViewModel() {
    val editable: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * JSON form of the profile as loaded; assigned only in loadMyProfile and compared against in
     * hasChanges.
     */
    var profileSnapshot: String = ""
    val profile: MutableLiveData<UserProfile?> = MutableLiveData<UserProfile?>()
    interface ProfileSettingListener {
        fun onTextChanged2(value: String)
        fun onFieldFocus(field: EditText)
    }
    /**
     * True only when all four name fields are non-empty; recomputed by updateAllFilled.
     */
    val allFilled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * True when the scroll view can no longer scroll down; recomputed by updateAtBottom on every
     * scroll change.
     */
    val atBottom: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Null when the birthday is null or the resolved zodiac type has no sImageId.
     */
    fun getZodiacDrawable(birthDay: LocalDate?): Drawable? =
        birthDay?.let { ProfileIconResolver.resolveZodiacType(it) }?.sImageId?.let { ColorUtil.getThemeDrawable(it) }

    /**
     * Falls back to R.string.value_empty when there is no birthday to resolve.
     */
    fun getZodiacStringId(birthDay: LocalDate?): Int =
        birthDay?.let { ProfileIconResolver.resolveZodiacType(it) }?.stringId ?: R.string.value_empty

    /**
     * Writable from outside only through setProfileSettingListener2.
     */
    var listener: ProfileSettingListener? = null
        private set

    /**
     * Only ever sets flags to true and never resets them, so flags from an earlier profile stay
     * set. Each own-profile requirement and its TARGET_ twin map to the same flag; relation and
     * relation time exist only as TARGET_ requirements. Does nothing when no profile is loaded,
     * and other requirement values are ignored.
     */
    fun applyRequirements() {
        profile.value?.status?.requirementList?.forEach { item ->
            when (item) {
                AuthenticItemRequirement.FIRST_NAME, AuthenticItemRequirement.TARGET_FIRST_NAME ->
                    firstNameRequired.value = true

                AuthenticItemRequirement.FIRST_NAME_KANA, AuthenticItemRequirement.TARGET_FIRST_NAME_KANA ->
                    firstNameKanaRequired.value = true

                AuthenticItemRequirement.LAST_NAME, AuthenticItemRequirement.TARGET_LAST_NAME ->
                    lastNameRequired.value = true

                AuthenticItemRequirement.LAST_NAME_KANA, AuthenticItemRequirement.TARGET_LAST_NAME_KANA ->
                    lastNameKanaRequired.value = true

                AuthenticItemRequirement.BIRTHDAY, AuthenticItemRequirement.TARGET_BIRTHDAY ->
                    birthdayRequired.value = true

                AuthenticItemRequirement.GENDER, AuthenticItemRequirement.TARGET_GENDER ->
                    genderRequired.value = true

                AuthenticItemRequirement.BLOOD, AuthenticItemRequirement.TARGET_BLOOD ->
                    bloodRequired.value = true

                AuthenticItemRequirement.PREFECTURE, AuthenticItemRequirement.TARGET_PREFECTURE ->
                    prefectureRequired.value = true

                AuthenticItemRequirement.TARGET_RELATION ->
                    relationRequired.value = true

                AuthenticItemRequirement.TARGET_RELATION_TIME ->
                    relationTimeRequired.value = true
                AuthenticItemRequirement.BIRTHTIME, AuthenticItemRequirement.TARGET_BIRTHTIME ->
                    birthTimeRequired.value = true

                else -> {}
            }
        }
    }


    /**
     * Receives picker and date/time requests from the touch handlers; when null, those touches
     * only disable typing.
     */
    private var pickerCallback: ProfileActions? = null
    interface ErrorListener {
        fun onFieldError(field: ErrorField)

        enum class ErrorField {
            First, FirstKana, Last, LastKana
        }
    }

    private var errorListener: ErrorListener? = null

    /**
     * Every required flag starts false and is raised only by applyRequirements.
     */
    var firstNameRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var firstNameKanaRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var lastNameRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var lastNameKanaRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var birthdayRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var genderRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var bloodRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var birthTimeRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var prefectureRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var relationRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var relationTimeRequired: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    fun setProfileSettingListener2(listener: ProfileSettingListener?) {
        this.listener = listener
    }

    fun setPickerCallback(pickerCallback: ProfileActions?) {
        this.pickerCallback = pickerCallback
    }

    fun setErrorListener(listener: ErrorListener?) {
        this.errorListener = listener
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun updateAtBottom(view: NestedScrollView) {
        // A direction of 1 asks about scrolling down, so false from canScrollVertically means the
        // bottom is reached.
        this.atBottom.setValue(!view.canScrollVertically(1))
    }

    /**
     * Uses postValue so the result can be delivered from a background coroutine. The snapshot is
     * taken after isMe is set, so that flag is part of the snapshot and does not alone make
     * hasChanges report a change.
     */
    suspend fun loadMyProfile() {
        val myProfile = MyDao.getMyProfile()
        myProfile.status.isMe = true
        profileSnapshot = ObjectCopier.toJson2(myProfile)
        profile.postValue(myProfile)
    }

    /**
     * A null isFold counts as unfolded, so the first call folds. Unfolding also calls errorReset.
     * The profile is changed in place without reassigning profile.value, so observers are not
     * notified here.
     */
    fun toggleFold() {
        profile.getValue()?.let { profile ->
            if (profile.status.isFold != null && profile.status.isFold!!) {
                profile.errorReset()
                profile.status.isFold = false
            } else {
                profile.status.isFold = true
            }
        }
    }

    /**
     * False when no profile is loaded; with an empty requirement list, all returns true.
     */
    fun allRequirementsMet(): Boolean = profile.value?.let { profile ->
        profile.status.requirementList.all { it.check(profile) }
    } ?: false

    fun updateAllFilled() {
        // Leaves allFilled unchanged when no profile is loaded.
        val profile = this.profile.value ?: return
        allFilled.value = !profile.firstName.isNullOrEmpty()
                && !profile.firstNameKana.isNullOrEmpty()
                && !profile.lastName.isNullOrEmpty()
                && !profile.lastNameKana.isNullOrEmpty()
    }


    /**
     * Runs only after the ReviewDialog confirms; the delete, the update event carrying the same
     * profile and hiding the keyboard all run inside the progress dialog's coroutine, in that
     * order.
     */
    val onClickDelete: (View) -> Unit = { view ->
        ReviewDialog.show(view.context) {
            CoroutineProgressDialog(view.context).execute {
                MyDao.deleteProfile(profile.value!!)
                UserProfileUpdateEvent(profile.value!!).post()
                ViewUtils.hideSoftInput(view)
            }
        }
    }

    /**
     * Empty names are never errors here; only non-empty names failing isValidText or isHiragana
     * get an error message. Messages set earlier are not cleared here; the onXChanged methods
     * clear them. Only one field is reported, in the order last, first, last kana, first kana.
     * Example: an invalid firstName and a valid lastName set errorFirstName, make isNameError
     * true, report First and return false.
     */
    private fun validate(): Boolean {
        var isValid = true
        profile.value?.let { profile ->
            if (profile.firstName.isNullOrEmpty().not()) {
                if (!profile.firstName!!.isValidText()) {
                    profile.status.errorFirstName = R.string.common_errormessage_inputcorrectly
                }
            }

            if (profile.firstNameKana.isNullOrEmpty().not()) {
                if (!profile.firstNameKana!!.isHiragana()) {
                    profile.status.errorFirstNameKana = R.string.common_errormessage_inputcorrectly

                }

            }

            if (profile.lastName.isNullOrEmpty().not()) {
                if (!profile.lastName!!.isValidText()) {
                    profile.status.errorLastName = R.string.common_errormessage_inputcorrectly
                }

            }

            if (profile.lastNameKana.isNullOrEmpty().not()) {
                if (!profile.lastNameKana!!.isHiragana()) {
                    profile.status.errorLastNameKana = R.string.common_errormessage_inputcorrectly
                }

            }
            // The aggregate flags are recomputed from all four messages, so an error left from an
            // earlier call still counts.
            profile.status.isNameError = profile.status.errorFirstName != R.string.value_empty || profile.status.errorLastName != R.string.value_empty
            profile.status.isNameKanaError = profile.status.errorFirstNameKana != R.string.value_empty || profile.status.errorLastNameKana != R.string.value_empty
            if (profile.status.errorLastName == R.string.common_errormessage_inputcorrectly) {
                errorListener?.onFieldError(ErrorListener.ErrorField.Last)
            } else if (profile.status.errorFirstName == R.string.common_errormessage_inputcorrectly) {
                errorListener?.onFieldError(ErrorListener.ErrorField.First)

            } else if (profile.status.errorLastNameKana == R.string.common_errormessage_inputcorrectly) {
                errorListener?.onFieldError(ErrorListener.ErrorField.LastKana)

            } else if (profile.status.errorFirstNameKana == R.string.common_errormessage_inputcorrectly) {
                errorListener?.onFieldError(ErrorListener.ErrorField.FirstKana)
            }

            if (profile.status.isNameError || profile.status.isNameKanaError) {
                isValid = false
            }

        }
        // Reassigning the same object makes LiveData observers redraw the new error messages.
        this.profile.value = this.profile.value

        return isValid
    }

    fun hasChanges(userProfile: UserProfile): Boolean {
        // Any difference in the serialized form counts, including status fields such as error
        // messages.
        return profileSnapshot.equals(ObjectCopier.toJson2(userProfile)).not()
    }

    /**
     * Submits only when validate passes. isMe is checked before isNew, so the user's own profile
     * is always updated, a new one saved and any other replaced.
     */
    val onClickSubmit: (View) -> Unit = { view ->
        if (validate()) {
            CoroutineProgressDialog(view.context).execute {
                when {
                    profile.value!!.status.isMe -> MyDao.updateProfile(profile.value!!)

                    profile.value!!.status.isNew -> MyDao.saveProfile(profile.value!!)

                    else -> MyDao.replaceProfile(profile.value!!)

                }
                UserProfileUpdateEvent(profile.value!!).post()
                ViewUtils.hideSoftInput(view)
            }
        }
    }


    /**
     * The scroll coordinates are ignored; only the bottom state is recomputed.
     */
    val scrollListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    private fun onScrolled(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateAtBottom(nestedScrollView)
    }
    val focusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus -> onFieldFocusChanged(view, hasFocus) }
    /**
     * Casts to EditText, so this listener must only be attached to EditText views.
     */
    private fun onFieldFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            listener?.onFieldFocus(view as EditText)
        }
    }



    val kanaTouchListener: View.OnTouchListener =
        View.OnTouchListener { view, event -> onKanaTouch(view, event) }
    /**
     * Kana fields are unlocked on the first tap only while the form is not in edit mode; the field
     * is chosen by comparing the view tag with the tag strings. Returns false so normal touch
     * handling still runs after performClick.
     */
    private fun onKanaTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (editable.value == false) {
                if (view.tag == view.context.getString(R.string.edit_tag_last_name_kana)) {
                    // The flag is set and the profile republished only once, so repeated taps
                    // cause no extra redraws.
                    if (profile.value?.status?.isLastNameKanaEditable != true) {
                        profile.value?.status?.isLastNameKanaEditable = true
                        profile.value = profile.value
                    }
                } else if (view.tag == view.context.getString(R.string.edit_tag_first_name_kana)) {
                    if (profile.value?.status?.isFirstNameKanaEditable != true) {
                        profile.value?.status?.isFirstNameKanaEditable = true
                        profile.value = profile.value
                    }
                }
            }
            view.performClick()
        }
        return false
    }
    /**
     * The index selects the entry in customParameterSpec that onCustomParameterTouch checks.
     */
    fun createCustomParameterTouchListener(index: Int): View.OnTouchListener =
        View.OnTouchListener { view, event -> onCustomParameterTouch(index, view, event) }

    private fun createDateTimeTouchListener(pickerType: String): View.OnTouchListener =
        View.OnTouchListener { view, event ->
            onDateTimeTouch(pickerType, view, event)
        }

    private fun createPickerTouchListener(pickerValueType: PickerType): View.OnTouchListener =
        View.OnTouchListener { view, event -> onPickerTouch(pickerValueType, view, event) }
    /**
     * Sends the current selection index to the picker callback and then stops the field from
     * taking typed input. Consumes every touch event by returning true.
     */
    private fun onPickerTouch(
        pickerValueType: PickerType,
        view: View,
        event: MotionEvent,
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Stays null when the current value is null for gender, blood or meet.
            var which: Int? = null
            when (pickerValueType) {
                PickerType.GENDER -> {
                    which = profile.value?.gender?.ordinal
                }

                PickerType.BLOOD -> {
                    which = profile.value?.blood?.ordinal
                }

                PickerType.PLACE -> {
                    val myStringArray = view.context.resources
                        .getStringArray(R.array.picker_place)
                    // indexOf gives -1 when the prefecture is missing or not in the array, so
                    // PLACE never yields null.
                    which = myStringArray.indexOf(profile.value?.birthPrefecture)
                }

                PickerType.MEET -> {
                    which = profile.value?.relationTime?.ordinal
                }
            }
            // Negative indexes become 0; for example a prefecture not found in picker_place gives
            // -1 and the picker opens at index 0.
            if (which != null && which < 0) {
                which = 0
            }

            pickerCallback?.onPickerResult(this, pickerValueType, which)

            // disable the edit text field
            (view as EditText).isCursorVisible = false // hide input cursor
            // Focus and click still go to the field so it behaves as selected even though it no
            // longer accepts typing.
            view.requestFocus()
            view.performClick()
            (view as EditText).keyListener = null // remove edit
            ViewUtils.hideKeyboard(view)
        }

        return true
    }

    private fun onDateTimeTouch(
        pickerType: String,
        view: View,
        event: MotionEvent,
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The string values must match those passed by dateTouchListener and
            // timeTouchListener; any other string only disables the field.
            if (pickerType == "DATE") {
                pickerCallback?.observeProfile(this, profile.value?.birthDay)
            } else if (pickerType == "TIME") {
                pickerCallback?.onProfileEdit(this, profile.value?.birthTime)
            }
            (view as EditText).isCursorVisible = false
            view.requestFocus()
            view.performClick()
            (view as EditText).keyListener = null
            ViewUtils.hideKeyboard(view)
        }
        return true
    }

    private fun onCustomParameterTouch(index: Int, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The callback fires only when a spec exists at that index; the field is disabled
            // either way.
            if (profile.value?.customParameterSpec?.get(index) != null) {
                pickerCallback?.onItemSelected(this, index)
            }
            (view as EditText).isCursorVisible = false
            view.requestFocus()
            view.performClick()
            (view as EditText).keyListener = null
            ViewUtils.hideKeyboard(view)
        }
        return true
    }

    /**
     * Meant for the name fields: keeps allFilled current and forwards every edit to the listener.
     */
    var nameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // allFilled is recomputed only when the form is not in edit mode; editable starts
            // false, so its value is present.
            if (!editable.value!!)
                updateAllFilled()
            listener?.onTextChanged2(s.toString())
        }
    }

    /**
     * The aggregate name error clears only once both first and last name messages are empty.
     */
    private fun clearNameError(profile: UserProfile) {
        if (profile.status.errorLastName == R.string.value_empty
            && profile.status.errorFirstName == R.string.value_empty
        ) {
            profile.status.isNameError = false
        }
    }

    /**
     * Same rule as clearNameError, applied to the two kana messages.
     */
    private fun clearNameKanaError(profile: UserProfile) {
        if (profile.status.errorLastNameKana == R.string.value_empty
            && profile.status.errorFirstNameKana == R.string.value_empty
        ) {
            profile.status.isNameKanaError = false
        }
    }

    /**
     * Never sets an error: it only clears an existing first name error once the new text passes
     * isValidText, then republishes the profile.
     */
    fun onFirstNameChanged(text: String) {
        profile.value?.let { profile ->
            if (profile.status.errorFirstName != R.string.value_empty && 
                    text
                .isValidText()
            ) {
                profile.status.errorFirstName = R.string.value_empty
                clearNameError(profile)
                this.profile.value = profile
            }
        }
    }

    /**
     * Clears a first name kana error once the text is all hiragana; leaves a valid field
     * untouched.
     */
    fun onFirstNameKanaChanged(text: String) {
        profile.value?.let { profile ->
            if (profile.status.errorFirstNameKana != R.string.value_empty && 
                    text
                .isHiragana()
            ) {
                profile.status.errorFirstNameKana = R.string.value_empty
                clearNameKanaError(profile)
                this.profile.value = profile
            }
        }
    }

    /**
     * Clears a last name error once the text passes isValidText, then updates the aggregate flag.
     */
    fun onLastNameChanged(text: String) {
        profile.value?.let { profile ->
            if (profile.status.errorLastName != R.string.value_empty && 
                    text
                .isValidText()
            ) {
                profile.status.errorLastName = R.string.value_empty
                clearNameError(profile)
                this.profile.value = profile
            }
        }
    }

    /**
     * Clears a last name kana error once the text is all hiragana, then updates the aggregate
     * flag.
     */
    fun onLastNameKanaChanged(text: String) {
        profile.value?.let { profile ->
            if (profile.status.errorLastNameKana != R.string.value_empty && 
                    text
                .isHiragana()
            ) {
                profile.status.errorLastNameKana = R.string.value_empty
                clearNameKanaError(profile)
                this.profile.value = profile
            }
        }

    }

    /**
     * Built once at construction, so the same listener instances are attached each time.
     */
    val dateTouchListener: View.OnTouchListener = createDateTimeTouchListener("DATE")
    val timeTouchListener: View.OnTouchListener = createDateTimeTouchListener("TIME")


    /**
     * Each picker field gets its own listener bound to its PickerType.
     */
    val genderTouchListener: View.OnTouchListener = createPickerTouchListener(PickerType.GENDER)
    val bloodTouchListener: View.OnTouchListener = createPickerTouchListener(PickerType.BLOOD)
    val placeTouchListener: View.OnTouchListener = createPickerTouchListener(PickerType.PLACE)
    val meetTouchListener: View.OnTouchListener = createPickerTouchListener(PickerType.MEET)
}
