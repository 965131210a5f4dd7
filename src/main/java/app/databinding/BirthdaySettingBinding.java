/*
 * Binds a birthday setting screen made of an included app bar, an included read-only input form,
 * an included guide layout and a hint text view. Its inputs are a header item and a profile view
 * model whose profile LiveData of LocalDate is observed, so a new date marks the screen dirty and
 * triggers another pass. executeBindings takes the dirty bits, derives the day text and whether a
 * profile exists from the LiveData's current value, pushes them into the input form and hint view,
 * then runs the pending bindings of each included layout. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also act on the three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.ui.AppBarHeaderItem;
import org.threeten.bp.LocalDate;
import app.profile.ProfileViewModel;
import jp.quatenex.linefortune.android.R;

public class BirthdaySettingBinding extends ReviewEditBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDE_BINDINGS;

    static {
        // Seven view slots; the layout at slot 0 includes three layouts placed in slots 2, 3 and
        // 4.
        INCLUDE_BINDINGS =
            new ViewDataBinding.IncludedLayouts(7);
        INCLUDE_BINDINGS.setIncludes(0,
            new String[] {"include_appbar_sub", "include_profile_setting_input",
                "include_profile_setting_guide"},
            new int[] {2, 3, 4},
            new int[] {
                R.layout.include_appbar_sub,
                R.layout.include_profile_setting_input,
                R.layout.include_profile_setting_guide});
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = new SparseIntArray();
        // The views with ids tv_subject_birthday and tv_info go to slots 5 and 6.
        VIEW_VALUES.put(R.id.tv_subject_birthday, 5);
        VIEW_VALUES.put(R.id.tv_info, 6);
    }

    /**
     * Bits: 0x1 profile LiveData, 0x2 app bar binding, 0x4 input form binding, 0x8 header item,
     * 0x10 view model, 0x20 full refresh.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final ToggleViewsBinding profileSettingGuideBinding;

    public BirthdaySettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDE_BINDINGS,
            VIEW_VALUES));
    }

    /**
     * Any change the included app bar reports as field 0 marks bit 0x2 and returns true, which
     * asks for a rebind.
     */
    private boolean onAppBarChanged(IncludeAppBarBinding includeAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputChanged(InputFormBinding inputForm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached when the observed profile LiveData emits; bit 0x1 makes the next pass recompute the
     * day text and the profile flag.
     */
    private boolean onViewModelChanged(androidx.lifecycle.MutableLiveData<LocalDate> viewModelProfileLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending for this one.
        if (userItem.hasPendingBindings()) {
            return true;
        }
        if (inputForm.hasPendingBindings()) {
            return true;
        }
        if (profileSettingGuideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x20 is kept, yet every mask tested in executeBindings (0x31, 0x28, 0x20, 0x30)
            // contains it, so one pass refreshes every view.
            dirtyFlags = 0x20L;
        }
        userItem.invalidateAll();
        inputForm.invalidateAll();
        profileSettingGuideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile LiveData, 1 the app bar and 2 the input form, matching the
        // three observed fields given to the superclass; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((androidx.lifecycle.MutableLiveData<LocalDate>) object, fieldId);
            case 1 :
                return onAppBarChanged((IncludeAppBarBinding) object, fieldId);
            case 2 :
                return onInputChanged((InputFormBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        userItem.setLifecycleOwner(lifecycleOwner);
        inputForm.setLifecycleOwner(lifecycleOwner);
        profileSettingGuideBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 selects the header item and 183 the view model; any other id returns false.
        if (2 == variableId) {
            setHeaderItem((AppBarHeaderItem) variable);
        }
        else if (183 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderItem(AppBarHeaderItem HeaderItem) {
        this.headerItem = HeaderItem;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProfileViewModel(ProfileViewModel viewModel) {
        this.profileViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String profileViewModelDayText = null;
        View.OnTouchListener birthdayTouchListener = null;
        androidx.lifecycle.LiveData profileViewModelProfileLiveData = null;
        AppBarHeaderItem HeaderItem = headerItem;
        boolean profileViewModelHasProfile = false;
        LocalDate profileViewModelProfileLiveDataGetValue = null;
        ProfileViewModel viewModel = this.profileViewModel;

        // 0x31 covers the LiveData, the view model and a full refresh, since each of them can
        // change the date being shown.
        if (((dirtyFlags & 0x31) != 0)) {
            // The touch listener depends only on the view model, so a LiveData emission alone
            // (0x1) leaves it unread; it is also applied only under 0x30.
            if ((dirtyFlags & 0x30) != 0 && viewModel != null) {
                birthdayTouchListener = viewModel.getTouchListener();
            }

            if (viewModel != null) {
                // read viewModel.profileLiveData
                profileViewModelProfileLiveData = viewModel.getProfileLiveData();
            }

            // Points observed field 0 at the current LiveData, so its later emissions reach
            // onViewModelChanged through onFieldChange.
            updateLiveDataRegistration(0, profileViewModelProfileLiveData);

            if (profileViewModelProfileLiveData != null) {
                // read viewModel.profileLiveData.getValue()
                profileViewModelProfileLiveDataGetValue = (LocalDate) profileViewModelProfileLiveData.getValue();
            }

            // With no view model, hasProfile stays false and the day text stays null, so the form
            // shows no value and the hint view is disabled.
            if (viewModel != null) {
                profileViewModelHasProfile = viewModel.hasProfile(profileViewModelProfileLiveDataGetValue);
                profileViewModelDayText = viewModel.getDayText(profileViewModelProfileLiveDataGetValue);
            }
        }
        // 0x28: header item changed or full refresh.
        if (((dirtyFlags & 0x28) != 0)) {
            userItem.setUser(HeaderItem);
        }
        if (((dirtyFlags & 0x20) != 0)) {
            // Fixed texts and styling from resources are applied only on a full refresh.
            inputForm.setDescription(getRoot().getResources().getString(R.string.birthdaysetting_desc_birthday));
            inputForm.setHelperText(getRoot().getResources().getString(R.string.birthdaysetting_placeholder_inputbirthday));
            inputForm.setTextSize(getRoot().getResources().getDimension(R.dimen.profileSettingTextSize));
            // The form is made non-editable here; the view model's touch listener is attached
            // separately under 0x30.
            inputForm.setEditable(Boolean.FALSE);
            InputFormBinding birthdaySettingInputform = inputForm;
            Boolean birthdaySettingInputformTrue = Boolean.TRUE;
            birthdaySettingInputform.setDivideLineGone(birthdaySettingInputformTrue);
            inputForm.setFitTop(birthdaySettingInputformTrue);
            inputForm.setMaxLines(1);
            inputForm.setTextColorRes(R.color.monoGray3);
        }
        if (((dirtyFlags & 0x30) != 0)) {
            inputForm.setInputTouchListener(birthdayTouchListener);
        }
        if (((dirtyFlags & 0x31) != 0)) {
            inputForm.setValue(profileViewModelDayText);
            // The hint view is enabled only when the view model reports a profile for the current
            // date.
            hintText.setEnabled(profileViewModelHasProfile);
        }
        // Runs the included bindings' pending work now, so the values set above appear in this
        // same pass.
        ViewDataBinding.executeBindingsOn(userItem);
        ViewDataBinding.executeBindingsOn(inputForm);
        ViewDataBinding.executeBindingsOn(profileSettingGuideBinding);
    }

    private BirthdaySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching local ids 0 to 2 in onFieldChange; the app bar, input
        // form and three TextViews become superclass fields.
        super(bindingComponent, root, 3
            , (IncludeAppBarBinding) bindings[2], (InputFormBinding) bindings[3], (TextView) bindings[6]
            , (TextView) bindings[5], (TextView) bindings[1]
            );
        // Marks the included app bar and input form as contained by this binding, as is done for
        // the guide binding below.
        this.setContainedBinding(userItem);
        this.setContainedBinding(inputForm);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileSettingGuideBinding = (ToggleViewsBinding) bindings[4];
        this.setContainedBinding(profileSettingGuideBinding);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
