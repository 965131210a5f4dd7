/*
 * Shows a list of profile rows in a RecyclerView, with one holder per row kind: the user's own
 * profile, partner profiles, a custom-parameter form, and a guide row. Each bind builds a fresh
 * MyProfileViewModel around the item and observes its profile LiveData against the host activity's
 * lifecycle. Detected changes trigger a rebind of the row, so focus and cursor are carried across
 * it through the shared focusedEditText and pendingFocusEditText fields. selectedPosition tracks
 * which partner row is chosen. It is reported to zenbeviaProfileInterface after every change,
 * toggle or selection.
 */
package jp.quatenex.linefortune.android.page.my.profile

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.descendants
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InputFormBinding
import app.databinding.MyProfileBinding
import app.databinding.MyProfileBinding2
import app.databinding.ProfileBinding3
import app.databinding.ToggleViewsBinding
import app.page.FeedItemType
import app.profile.ui.UserProfileDiffCallback
import serialization.ObjectCopier
import app.toolbox.StringResolver
import app.ui.dimen.inflateForParent
import app.ui.dimen.scaleInt
import app.ui.dimen.toEditable
import viewext.setOnClick
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.page.my.profile.picker.PickerDialogLauncher
import viewstate.BaseViewActivity

/**
 * selectedPosition is read and written by the partner holders and passed out on every change; -1
 * is treated as no selection when a new choice is made.
 */
class ProfileSettingPage(
    val zenbeviaProfileInterface: ZenbeviaProfileInterface,
    var selectedPosition: Int
) : ListAdapter<UserProfile, RecyclerView.ViewHolder>(UserProfileDiffCallback()) {

    /**
     * Set by each row's onFieldFocus callback, so it always points at the last focused name field
     * in whichever row reported it.
     */
    var focusedEditText: EditText? = null
    /**
     * Copied from focusedEditText just before a change schedules a rebind, then consumed and
     * cleared by the next bind that matches its tag.
     */
    var pendingFocusEditText: EditText? = null

    /**
     * The ordinal of the item's FeedItemType is the view type, and onCreateViewHolder decodes it
     * with the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // GuideViewHolder has no bind step, so guide rows keep whatever their layout shows.
        when (holder) {
            is ParameterViewHolder -> holder.bind(getItem(position))
            is MeViewHolder -> holder.bind(getItem(position))
            is PartnerViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FeedItemType.ZENBEVIA_PROFILE_SETTING_PARAMETER.ordinal ->
                ParameterViewHolder(
                    parent.inflateForParent<MyProfileBinding2>(R.layout.vh_zenbevia_profile_setting_parameter)
                )

            FeedItemType.ZENBEVIA_PROFILE_SETTING_MY.ordinal ->
                MeViewHolder(
                    parent.inflateForParent<ProfileBinding3>(R.layout.vh_zenbevia_profile_setting_me)
                )

            FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER.ordinal ->
                PartnerViewHolder(
                    parent.inflateForParent<MyProfileBinding>(R.layout.vh_zenbevia_profile_setting_other)
                )

            FeedItemType.ZENBEVIA_PROFILE_SETTING_GUIDE.ordinal ->
                GuideViewHolder(
                    parent.inflateForParent<ToggleViewsBinding>(R.layout.include_profile_setting_guide).apply {
                        setSecondFlag(true)
                    }
                )

            else -> PartnerViewHolder(
                parent.inflateForParent<MyProfileBinding>(R.layout.include_profile_setting_guide)
            )
        }
    }

    inner class GuideViewHolder(binding: ToggleViewsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MeViewHolder(
        private val binding: ProfileBinding3
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserProfile) {
            val context = binding.root.context

            // Detaches observers of the view model from this holder's previous bind, so a recycled
            // view does not keep reacting to an old item.
            binding.profile?.profile?.removeObservers(context as LifecycleOwner)

            val profileVM = MyProfileViewModel().apply {
                setPickerCallback(PickerDialogLauncher((context as BaseViewActivity).supportFragmentManager))
                // The serialized item is kept as a snapshot; the observer replaces it after each
                // change that hasChanges reports.
                profileSnapshot = ObjectCopier.toJson2(item)
                profile.value = item
                // A profile with no fold state yet starts folded only when allRequirementsMet is
                // true, so an incomplete profile opens for editing.
                if (profile.value!!.status.isFold == null) {
                    item.status.isFold = allRequirementsMet()
                }
                editable.value = true
                applyRequirements()
            }

            profileVM.profile.observe(context as LifecycleOwner) { updatedProfile ->
                if (profileVM.hasChanges(updatedProfile!!)) {
                    profileVM.profileSnapshot = ObjectCopier.toJson2(updatedProfile)
                    pendingFocusEditText = focusedEditText

                    // notifyItemChanged is posted to the main looper rather than called inline,
                    // which defers the rebind until the current observer callback and binding pass
                    // have finished.
                    Handler(Looper.getMainLooper()).post {
                        notifyItemChanged(adapterPosition)
                    }
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            }
            profileVM.setProfileSettingListener2(object : MyProfileViewModel.ProfileSettingListener {
                override fun onFieldFocus(editText: EditText) {
                    focusedEditText = editText
                }

                override fun onTextChanged2(text: String) {
                    // The focused field's tag is compared with string resources to route the typed
                    // text to the matching name setter; text from a field with any other tag
                    // updates nothing but is still reported.
                    when (focusedEditText?.tag) {
                        context.getString(R.string.edit_tag_last_name) ->
                            profileVM.onLastNameChanged(text)

                        context.getString(R.string.edit_tag_first_name) ->
                            profileVM.onFirstNameChanged(text)

                        context.getString(R.string.edit_tag_last_name_kana) ->
                            profileVM.onLastNameKanaChanged(text)

                        context.getString(R.string.edit_tag_first_name_kana) ->
                            profileVM.onFirstNameKanaChanged(text)
                    }
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            })
            binding.profile = profileVM

            // Toggles this row's fold state and rebinds it, leaving other rows and
            // selectedPosition unchanged.
            itemView.findViewById<View>(R.id.iv_fold).setOnClick {
                binding.profile!!.toggleFold()
                notifyItemChanged(adapterPosition)
                zenbeviaProfileInterface.onPositionSelected(selectedPosition)
            }

            // Restore focus and cursor position on the field that was being edited before the rebind
            pendingFocusEditText?.let { editText ->
                var textLength = 0
                // Each tag maps to the new binding's input field, and the cursor target is the
                // stored value's length. For example, a stored lastName "Tanaka" puts the cursor
                // at 6, and a null value puts it at 0.
                val targetEditText = when (editText.tag) {
                    context.getString(R.string.edit_tag_last_name) -> {
                        if (item.lastName != null) {
                            textLength = item.lastName!!.length
                        }
                        binding.statsSection.tabSeven.inputField
                    }

                    context.getString(R.string.edit_tag_first_name) -> {
                        if (item.firstName != null) {
                            textLength = item.firstName!!.length
                        }
                        binding.statsSection.tabFour.inputField
                    }

                    context.getString(R.string.edit_tag_last_name_kana) -> {
                        if (item.lastNameKana != null) {
                            textLength = item.lastNameKana!!.length
                        }
                        binding.statsSection.tabEight.inputField
                    }

                    context.getString(R.string.edit_tag_first_name_kana) -> {
                        if (item.firstNameKana != null) {
                            textLength = item.firstNameKana!!.length
                        }
                        binding.statsSection.tabFive.inputField
                    }

                    else -> null
                }

                targetEditText?.apply {
                    requestFocus()
                    // The selection is posted so it runs after the field's text has been set by
                    // the pending binding below.
                    post { setSelection(textLength) }
                }
                pendingFocusEditText = null
            }

            // Flushes the new view model's bindings now instead of on the next frame, so the row
            // shows the current item within this bind.
            binding.executePendingBindings()
            // Fields bound while the row was folded lost their layout request; the open row measures them afresh.
            if (item.status.isFold == false) (binding.statsSection.root as ViewGroup).descendants.forEach { it.forceLayout() }
        }
    }

    inner class PartnerViewHolder(
        private val binding: MyProfileBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserProfile) {
            val context = binding.root.context
            val profileVM = MyProfileViewModel().apply {
                setPickerCallback(PickerDialogLauncher((context as BaseViewActivity).supportFragmentManager))
                editable.value = true
                profileSnapshot = ObjectCopier.toJson2(item)
                profile.value = item

                // Counts partner rows in the current list to decide the initial fold and selection
                // for a new partner profile.
                val maleProfiles = currentList.filter {
                    (it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER)
                }
                // Check ban đầu để cập nhật isFold và applyRequirements
                if (item.status.isFold == null && item.status.isNew) {
                    // A new partner starts folded when there are several partners and open when it
                    // is the only one. With three partner rows it is folded and nothing is
                    // selected. With one row, that row becomes selected and is no longer marked
                    // new.
                    item.status.isFold = maleProfiles.size > 1
                    item.status.isChoiceVisible = false

                    if (maleProfiles.size == 1) {
                        val onlyMaleIndex = currentList.indexOfFirst {
                            (it.viewType == FeedItemType.ZENBEVIA_PROFILE_SETTING_PARTNER)
                        }
                        selectedPosition = onlyMaleIndex
                        item.status.isNew = false
                    }
                } else if (item.status.isFold == null) {
                    if (adapterPosition == selectedPosition) {
                        item.status.isFold = allRequirementsMet()
                    } else {
                        item.status.isFold = true
                    }
                }
                applyRequirements()
                // Marks this row as chosen exactly when its adapter position equals
                // selectedPosition.
                profile.value!!.status.isChoice = (selectedPosition == adapterPosition)
            }


            profileVM.profile.observe(context as LifecycleOwner) { updatedProfile ->
                if (profileVM.hasChanges(updatedProfile!!)) {
                    profileVM.profileSnapshot = ObjectCopier.toJson2(updatedProfile)
                    // Captures the focused field so the rebind posted next can return focus and
                    // the cursor to it.
                    pendingFocusEditText = focusedEditText

                    Handler(Looper.getMainLooper()).post {
                        notifyItemChanged(adapterPosition)
                    }
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            }

            profileVM.setProfileSettingListener2(object : MyProfileViewModel.ProfileSettingListener {
                override fun onFieldFocus(editText: EditText) {
                    focusedEditText = editText
                }

                override fun onTextChanged2(text: String) {
                    when (focusedEditText?.tag) {
                        // Same tag-based routing as in MeViewHolder, applied to this partner's
                        // view model.
                        context.getString(R.string.edit_tag_last_name) ->
                            profileVM.onLastNameChanged(text)

                        context.getString(R.string.edit_tag_first_name) ->
                            profileVM.onFirstNameChanged(text)

                        context.getString(R.string.edit_tag_last_name_kana) ->
                            profileVM.onLastNameKanaChanged(text)

                        context.getString(R.string.edit_tag_first_name_kana) ->
                            profileVM.onFirstNameKanaChanged(text)
                    }
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            })
            binding.profile = profileVM


            // Choosing a row folds and rebinds the previously selected row, then makes this row
            // selected. The row opens only if its requirements are unmet. Both rows are rebound
            // before the new position is reported.
            val choiceView = itemView.findViewById<TextView>(R.id.tv_choice)!!.apply {
                setOnClick {
                    // Gập item cũ
                    if (selectedPosition != -1) {
                        currentList[selectedPosition].status.isFold = true
                    }
                    notifyItemChanged(selectedPosition)

                    // Cập nhật item mới
                    selectedPosition = adapterPosition
                    binding.profile?.let { selectedProfile ->
                        item.status.isFold = selectedProfile.allRequirementsMet()
                    }
                    notifyItemChanged(adapterPosition)
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            }

            itemView.findViewById<View>(R.id.iv_fold).setOnClick {
                // In a list of more than two items, the first fold tap on a new partner whose
                // choice control is hidden reveals it, clears the new flag and acts as a choice
                // click. Later taps only toggle the fold.
                if (currentList.size > 2 && item.status.isNew && item.status.isChoiceVisible == false) {
                    item.status.isChoiceVisible = true
                    item.status.isNew = false

                    choiceView.callOnClick()
                } else {
                    binding.profile!!.toggleFold()
                    notifyItemChanged(adapterPosition)
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            }

            // Restore focus and cursor position on the field that was being edited before the rebind
            pendingFocusEditText?.let { editText ->
                var textLength = 0
                // Restores focus the same way as in MeViewHolder, using this layout's menu section
                // fields.
                val targetEditText = when (editText.tag) {
                    context.getString(R.string.edit_tag_last_name) -> {
                        if (item.lastName != null) {
                            textLength = item.lastName!!.length
                        }
                        binding.menu.tabSeven.inputField
                    }

                    context.getString(R.string.edit_tag_first_name) -> {
                        if (item.firstName != null) {
                            textLength = item.firstName!!.length
                        }
                        binding.menu.tabFour.inputField
                    }

                    context.getString(R.string.edit_tag_last_name_kana) -> {
                        if (item.lastNameKana != null) {
                            textLength = item.lastNameKana!!.length
                        }
                        binding.menu.tabEight.inputField
                    }

                    context.getString(R.string.edit_tag_first_name_kana) -> {
                        if (item.firstNameKana != null) {
                            textLength = item.firstNameKana!!.length
                        }
                        binding.menu.tabFive.inputField
                    }

                    else -> null
                }

                targetEditText?.apply {
                    requestFocus()
                    post { setSelection(textLength) }
                }
                pendingFocusEditText = null
            }

            binding.executePendingBindings()
        }
    }

    inner class ParameterViewHolder(
        private val binding: MyProfileBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserProfile) {
            val context = binding.root.context

            val profileVM = MyProfileViewModel().apply {
                setPickerCallback(PickerDialogLauncher((context as BaseViewActivity).supportFragmentManager))
                profileSnapshot = ObjectCopier.toJson2(item)
                profile.value = item
            }

            // On a change, each child input shows the name of its selected option, or empty text
            // when selectedOptions is negative. For example, selectedOptions 2 shows
            // options[2].name. Child index i is assumed to match spec index i, which holds because
            // the children are added in spec order below.
            profileVM.profile.observe(context as LifecycleOwner) { updatedProfile ->
                if (profileVM.hasChanges(updatedProfile!!)) {
                    (0 until binding.layoutContainer.childCount).forEach { index ->
                        val value = updatedProfile.customParameterSpec[index]
                        binding.layoutContainer.getChildAt(index).findViewById<EditText>(R.id.et_input)
                            .setText(
                                if (value.selectedOptions >= 0)
                                    value.options[value.selectedOptions].name.toEditable()
                                else
                                    "".toEditable()
                            )
                    }

                    profileVM.profileSnapshot = ObjectCopier.toJson2(updatedProfile)
                    zenbeviaProfileInterface.onPositionSelected(selectedPosition)
                }
            }
            // setProfile is called before the inputs are built, and the touch listeners below come
            // from this same view model instance.
            binding.setProfile(profileVM)

            // Inputs are built only when the container is empty, so a rebound holder keeps its
            // existing children instead of adding duplicates.
            if (binding.layoutContainer.childCount == 0) {
                for (i in item.customParameterSpec.indices) {
                    val inputBinding = binding.layoutContainer.inflateForParent<InputFormBinding>(
                        R.layout.include_profile_setting_input,
                        false
                    ).apply {
                        text = item.customParameterSpec[i].title
                        setPlaceholder("")
                        setHelperText(context.getString(R.string.profilepicker_placeholder_selectitem))
                        setWeight(StringResolver.getDimension(R.dimen.ZenbeviaProfileSettingTextSize))
                        setClearable(true)
                        setRequired(true)
                        setMinLength(R.color.monoGray2)
                        setInputType(InputType.TYPE_CLASS_TEXT)
                        // The touch listener is created for spec index i, tying each field to its
                        // own parameter.
                        setTouchListener(profileVM.createCustomParameterTouchListener(i))
                        setErrorMessage("")
                        setShowError(false)
                        // The cursor is hidden, and the field's text is written by the observer
                        // above from the selected option.
                        inputField.isCursorVisible = false

                        root.apply {
                            updateLayoutParams<LinearLayout.LayoutParams> {
                                // The top margin is scaled from 25 with scaleInt, rather than
                                // taken as raw pixels.
                                topMargin = scaleInt(25)
                            }
                        }
                    }

                    binding.layoutContainer.addView(inputBinding.root)
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * The host receives the current selectedPosition after every field edit, fold toggle or
     * partner choice, including edits in rows that are not selected.
     */
    interface ZenbeviaProfileInterface {
        fun onPositionSelected(position: Int)
    }
}
