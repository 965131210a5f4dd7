/*
 * Binds a profile-settings screen to a MyProfileViewModel and to the UserProfile it exposes as
 * LiveData. The screen is a ConstraintLayout with nine included input rows, an ImageView and a
 * TextView. Changes from each observed LiveData and from each included row arrive through
 * onFieldChange, which only ORs one bit into the shared mDirtyFlags mask under a lock.
 * executeBindings later takes and clears that mask, tests it against per-row masks, and pushes
 * text, error state, listeners, styling and visibility into the rows. A Boolean from the view
 * model's getEditable (called zenbevia mode here) switches between styled, selectable rows that
 * follow their own required flags and a mode where every row is shown. Five inverse listeners copy
 * row values back into the profile, and the constructor ends with invalidateAll so the first pass
 * also sets the fixed labels and limits.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import jp.quatenex.linefortune.android.BR;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.common.Gender;
import jp.quatenex.linefortune.android.model.remote.my.BloodType;
import jp.quatenex.linefortune.android.model.remote.my.UserProfile;
import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;
import app.ui.dimen.DateFormatter;

/**
 * Extends ProfileSettingBinding, whose constructor receives the views and included bindings; the
 * tab fields, avatar, nameText and profileViewModel used here are inherited from it, while the
 * dirty mask is declared in this class.
 */
public class ProfileSettingBinding2 extends ProfileSettingBinding  {

    /**
     * Describes the layouts included under view index 0: nine copies of
     * include_profile_setting_input, placed at binding-array slots 3 through 11. The size 12
     * matches the array length that the public constructor asks mapBindings to fill.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
        static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input", "include_profile_setting_input"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input, R.layout.include_profile_setting_input});
    }


    /**
     * With no id-only views listed, the mapped array holds just the root, the two tagged views and
     * the nine includes.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;


    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private ViewDataBinding.PropertyChangedInverseListener firstNameListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        // Runs when the first-name row (tabFour) reports a change. It reads the row's current text
        // and stores it in the UserProfile held by the view model's profile LiveData. If the view
        // model, that LiveData or its value is null, the text is dropped without an error. The
        // profile object is changed in place; the LiveData is not given a new value here.
        @Override
        public void onChange() {
            String value = tabFour.getValue();
            MyProfileViewModel viewModel = ProfileSettingBinding2.this.profileViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // Each link of viewModel, then getProfile(), then getValue() is checked before the
            // next one is used, so a screen shown before a profile loads simply ignores typing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            LiveData<UserProfile> viewModelProfile = null;
            boolean viewModelProfileJavaLangObjectNull = false;
            UserProfile profileJavaLangObjectNull = null;
            boolean profileJavaLangObjectNull1 = false;

            if (viewModelJavaLangObjectNull) {
                viewModelProfile = viewModel.getProfile();
                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {
                    profileJavaLangObjectNull = viewModelProfile.getValue();
                    profileJavaLangObjectNull1 = (profileJavaLangObjectNull) != (null);
                    if (profileJavaLangObjectNull1) {
                        profileJavaLangObjectNull.setFirstName(value);
                    }
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener firstNameKanaListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        // Follows the same null-checked path as the first-name listener, but takes the text of
        // tabFive and writes it with setFirstNameKana.
        @Override
        public void onChange() {
            String value = tabFive.getValue();
            MyProfileViewModel viewModel = ProfileSettingBinding2.this.profileViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            LiveData<UserProfile> viewModelProfile = null;
            boolean viewModelProfileJavaLangObjectNull = false;
            UserProfile profileJavaLangObjectNull = null;
            boolean profileJavaLangObjectNull1 = false;

            if (viewModelJavaLangObjectNull) {
                viewModelProfile = viewModel.getProfile();
                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {
                    profileJavaLangObjectNull = viewModelProfile.getValue();
                    profileJavaLangObjectNull1 = (profileJavaLangObjectNull) != (null);
                    if (profileJavaLangObjectNull1) {
                        profileJavaLangObjectNull.setFirstNameKana(value);
                    }
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener placeListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        // Follows the same path, taking the value of tabSix and writing it with
        // setBirthPrefecture.
        @Override
        public void onChange() {
            String value = tabSix.getValue();
            MyProfileViewModel viewModel = ProfileSettingBinding2.this.profileViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            LiveData<UserProfile> viewModelProfile = null;
            boolean viewModelProfileJavaLangObjectNull = false;
            UserProfile profileJavaLangObjectNull = null;
            boolean profileJavaLangObjectNull1 = false;

            if (viewModelJavaLangObjectNull) {
                viewModelProfile = viewModel.getProfile();
                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {
                    profileJavaLangObjectNull = viewModelProfile.getValue();
                    profileJavaLangObjectNull1 = (profileJavaLangObjectNull) != (null);
                    if (profileJavaLangObjectNull1) {
                        profileJavaLangObjectNull.setBirthPrefecture(value);
                    }
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener lastNameListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        // Follows the same path, taking the text of tabSeven and writing it with setLastName.
        @Override
        public void onChange() {
            String value = tabSeven.getValue();
            MyProfileViewModel viewModel = ProfileSettingBinding2.this.profileViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            LiveData<UserProfile> viewModelProfile = null;
            boolean viewModelProfileJavaLangObjectNull = false;
            UserProfile profileJavaLangObjectNull = null;
            boolean profileJavaLangObjectNull1 = false;

            if (viewModelJavaLangObjectNull) {
                viewModelProfile = viewModel.getProfile();
                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {
                    profileJavaLangObjectNull = viewModelProfile.getValue();
                    profileJavaLangObjectNull1 = (profileJavaLangObjectNull) != (null);
                    if (profileJavaLangObjectNull1) {
                        profileJavaLangObjectNull.setLastName(value);
                    }
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener lastNameKanaListener = new ViewDataBinding.PropertyChangedInverseListener(21) {
        // Follows the same path, taking the text of tabEight and writing it with setLastNameKana.
        @Override
        public void onChange() {
            String value = tabEight.getValue();
            MyProfileViewModel viewModel = ProfileSettingBinding2.this.profileViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            LiveData<UserProfile> viewModelProfile = null;
            boolean viewModelProfileJavaLangObjectNull = false;
            UserProfile profileJavaLangObjectNull = null;
            boolean profileJavaLangObjectNull1 = false;

            if (viewModelJavaLangObjectNull) {
                viewModelProfile = viewModel.getProfile();
                viewModelProfileJavaLangObjectNull = (viewModelProfile) != (null);
                if (viewModelProfileJavaLangObjectNull) {
                    profileJavaLangObjectNull = viewModelProfile.getValue();
                    profileJavaLangObjectNull1 = (profileJavaLangObjectNull) != (null);
                    if (profileJavaLangObjectNull1) {
                        profileJavaLangObjectNull.setLastNameKana(value);
                    }
                }
            }
        }
    };

    /**
     * Holds the listener last attached to tabFour. The next full rebind passes it as the previous
     * listener to setBindingInverseListener; it stays null until the end of the first
     * executeBindings that carries the invalidate bit.
     */
    private InverseBindingListener firstNameBinding;

    /**
     * Previous inverse listener for tabFive, kept for the same reason as firstNameBinding.
     */
    private InverseBindingListener firstNameKanaBinding;

    /**
     * Previous inverse listener for tabSix.
     */
    private InverseBindingListener placeBinding;

    /**
     * Previous inverse listener for tabSeven.
     */
    private InverseBindingListener lastNameBinding;

    /**
     * Previous inverse listener for tabEight.
     */
    private InverseBindingListener lastNameKanaBinding;

    /**
     * Maps the inflated view tree into a 12-slot array using INCLUDES, then hands that array to
     * the private constructor.
     */
    public ProfileSettingBinding2( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the TextView and slot 2 the ImageView; slots 3
     * to 11 are the nine included rows. The 20 passed to super matches the local field ids 0 to 19
     * that onFieldChange dispatches.
     */
    private ProfileSettingBinding2( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (InputFormBinding) bindings[7]
            , (InputFormBinding) bindings[9]
            , (InputFormBinding) bindings[8]
            , (InputFormBinding) bindings[4]
            , (InputFormBinding) bindings[6]
            , (InputFormBinding) bindings[11]
            , (InputFormBinding) bindings[3]
            , (InputFormBinding) bindings[5]
            , (InputFormBinding) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Registers each included row as a child of this binding, so the rows take part in its
        // lifecycle and rebinds.
        setContainedBinding(this.tabOne);
        setContainedBinding(this.tabTwo);
        setContainedBinding(this.tabThree);
        setContainedBinding(this.tabFour);
        setContainedBinding(this.tabFive);
        setContainedBinding(this.tabSix);
        setContainedBinding(this.tabSeven);
        setContainedBinding(this.tabEight);
        setContainedBinding(this.tabNine);
        // Clears the tags that marked the bound views in the layout, then tags the root with this
        // binding.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the invalidate bit 0x200000
        // and schedules the first pass, which sets everything, including the fixed labels.
        invalidateAll();
    }
    /**
     * Reacts only when the included row reports a change for BR._all; any other id returns false
     * and leaves the flags alone. Bit 0x10 lies outside the 0x3469af mask, so it recomputes none
     * of this class's values. It only keeps mDirtyFlags non-zero until the next executeBindings,
     * which ends by running each row's own bindings.
     */
    private boolean onChangeIncludedBinding4( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Same pattern as the other included rows, for local field 6 and bit 0x40.
     */
    private boolean onChangeIncludedBinding6( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 12 and bit 0x1000.
     */
    private boolean onChangeIncludedBinding12( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 17 and bit 0x20000.
     */
    private boolean onChangeIncludedBinding17( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 15 and bit 0x8000.
     */
    private boolean onChangeIncludedBinding15( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 19 and bit 0x80000.
     */
    private boolean onChangeIncludedBinding19( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 16 and bit 0x10000.
     */
    private boolean onChangeIncludedBinding16( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 9 and bit 0x200.
     */
    private boolean onChangeIncludedBinding9( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Same pattern, for local field 10 and bit 0x400.
     */
    private boolean onChangeIncludedBinding10( InputFormBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    /**
     * Marks bit 0x1 when the gender-required LiveData (local field 0) changes. The bit belongs to
     * mask 0x304001, so the next pass re-reads that LiveData and updates only the gender row's
     * visibility.
     */
    private boolean onChangeGenderVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Marks bit 0x2 for the last-name-required LiveData (field 1); mask 0x304002 then updates only
     * tabSeven's visibility.
     */
    private boolean onChangeLastNameVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Marks bit 0x4 for the blood-required LiveData (field 2); mask 0x304004 then updates only
     * tabTwo's visibility.
     */
    private boolean onChangeBloodTypeVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Marks bit 0x8 for the prefecture-required LiveData (field 3); mask 0x304008 then updates
     * only tabSix's visibility.
     */
    private boolean onChangeBirthPlaceVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Marks bit 0x80 for the first-name-kana-required LiveData (field 7); mask 0x304080 then
     * updates only tabFive's visibility.
     */
    private boolean onChangeFirstNameKanaVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Marks bit 0x100 for the birth-time-required LiveData (field 8); mask 0x304100 then updates
     * only tabNine's visibility.
     */
    private boolean onChangeBirthTimeVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Marks bit 0x800 for the birthday-required LiveData (field 11). Mask 0x304800 then updates
     * tabOne together with the avatar and nameText.
     */
    private boolean onChangeBirthdayVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    /**
     * Marks bit 0x20 for the first-name-required LiveData (field 5); mask 0x304020 then updates
     * only tabFour's visibility.
     */
    private boolean onChangeFirstNameVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Marks bit 0x2000 for the last-name-kana-required LiveData (field 13). Its mask, 0x306000, is
     * 0x300000 plus the mode bit 0x4000 plus this bit, and it drives tabEight's visibility.
     */
    private boolean onChangeLastNameKanaVisible( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    /**
     * Zenbevia mode is field 14, bit 0x4000. It takes part in every visibility, text size, colour
     * and editability mask below.
     */
    private boolean onChangeZenbeviaMode( MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    /**
     * Marks bit 0x40000 for the profile LiveData (local field 18). The bit is in 0x340000, so the
     * next pass re-reads every profile value, error text and the zodiac icon and text. It is also
     * in 0x344000, so kana editability is recomputed as well.
     */
    private boolean onChangeProfile( MutableLiveData<UserProfile> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    /**
     * Dispatches a change by local field id and casts the object to the type registered under that
     * id. The LiveData ids are the same ones passed to updateLiveDataRegistration in
     * executeBindings, and the rest belong to included rows. Ids outside 0 to 19 fall through and
     * return false.
     */
    @Override
    protected boolean onFieldChange( int localFieldId,  Object object,  int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenderVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLastNameVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBloodTypeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBirthPlaceVisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeIncludedBinding4((InputFormBinding) object, fieldId);
            case 5 :
                return onChangeFirstNameVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeIncludedBinding6((InputFormBinding) object, fieldId);
            case 7 :
                return onChangeFirstNameKanaVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeBirthTimeVisible((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeIncludedBinding9((InputFormBinding) object, fieldId);
            case 10 :
                return onChangeIncludedBinding10((InputFormBinding) object, fieldId);
            case 11 :
                return onChangeBirthdayVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeIncludedBinding12((InputFormBinding) object, fieldId);
            case 13 :
                return onChangeLastNameKanaVisible((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeZenbeviaMode((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeIncludedBinding15((InputFormBinding) object, fieldId);
            case 16 :
                return onChangeIncludedBinding16((InputFormBinding) object, fieldId);
            case 17 :
                return onChangeIncludedBinding17((InputFormBinding) object, fieldId);
            case 18 :
                return onChangeProfile((MutableLiveData<UserProfile>) object, fieldId);
            case 19 :
                return onChangeIncludedBinding19((InputFormBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Computes values first in one large block guarded by 0x3469af, then applies them to views in
     * separate blocks, each gated by its own mask. Last, each included row runs its own bindings.
     * Derived bits ORed into the local copy exist only for this call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen together under the lock. Any bit a listener sets while
        // this method runs stays in mDirtyFlags and is handled by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MyProfileViewModel viewModel = this.profileViewModel;
        float textSize = 0.0F;
        int textColorRes;
        boolean zenbeviaMode;
        Gender gender;
        LocalTime birthTime;
        boolean nameError;
        boolean nameKanaError;
        boolean birthTimePlaceError;
        boolean genderBloodError;
        UserProfile profile;
        boolean hasBlood;
        boolean hasBirthDay;
        boolean hasGender;
        boolean hasBirthTime;
        boolean birthdayError;
        View.OnTouchListener birthdayTouchListener;
        View.OnTouchListener genderTouchListener;
        int lastNameVisibility;
        String lastName;
        String birthPrefecture;
        String firstName;
        String lastNameKana;
        String firstNameKana;
        Drawable birthdayIcon;
        String lastNameErrorText;
        String firstNameKanaErrorText;
        String lastNameKanaErrorText;
        String placeErrorText;
        View.OnTouchListener birthTimeTouchListener;
        View.OnTouchListener kanaTouchListener;
        BloodType blood;
        int birthdayTextRes;
        boolean selectEnabled;
        View.OnTouchListener birthPlaceTouchListener;
        View.OnTouchListener bloodTypeTouchListener;
        UserProfile.Status status;
        String firstNameErrorText;
        View.OnFocusChangeListener nameFocusChangeListener;
        LocalDate birthDay;
        String birthTimeErrorText;
        TextWatcher nameTextWatcher;
        int genderVisibility;
        int firstNameVisibility;
        int bloodTypeVisibility;
        int birthPlaceVisibility;
        int birthTimeVisibility;
        int lastNameKanaVisibility;
        int firstNameKanaVisibility;
        String genderErrorText;
        String bloodErrorText;
        LiveData<UserProfile> profileLiveData;
        String birthdayErrorText;
        int birthdayVisibility;
        // Mask 0x3469af covers every LiveData bit (0x1, 0x2, 0x4, 0x8, 0x20, 0x80, 0x100, 0x800,
        // 0x2000, 0x4000, 0x40000) plus the view-model bit 0x100000 and the invalidate bit
        // 0x200000. Included-row bits such as 0x10 or 0x8000 are left out, so a change inside one
        // row skips this block and every apply block below.
        if ((0x3469afL & dirtyFlags) != 0L) {
            boolean genderVisible;
            // Mask 0x304001 = view model, full rebind, zenbevia mode and the gender flag. The
            // visibility test below also depends on zenbevia mode, so its bit is included. The other
            // visibility reads use the same pattern with their own field bit.
            if ((dirtyFlags & 0x304001L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getGenderRequired();
                } else {
                    visibleData = null;
                }
                // Registering under id 0 is what routes later changes of this LiveData back to
                // onChangeGenderVisible, and it is redone on each pass so a new view model's
                // LiveData is followed. safeUnbox turns a null LiveData or a null value into
                // false.
                updateLiveDataRegistration(0, visibleData);
                genderVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                genderVisible = false;
            }
            // The view model's touch listeners, text watcher and focus listener are fetched only
            // when the view-model or full-rebind bit is set. With a null view model they all
            // become null, and the listener apply block, which uses the same mask, hands those
            // nulls to the rows.
            if ((dirtyFlags & 0x300000L) != 0L && viewModel != null) {
                birthdayTouchListener = viewModel.getDateTouchListener();
                birthPlaceTouchListener = viewModel.getPlaceTouchListener();
                genderTouchListener = viewModel.getGenderTouchListener();
                birthTimeTouchListener = viewModel.getTimeTouchListener();
                nameTextWatcher = viewModel.getNameWatcher();
                bloodTypeTouchListener = viewModel.getBloodTouchListener();
                kanaTouchListener = viewModel.getKanaTouchListener();
                nameFocusChangeListener = viewModel.getFocusListener();
            } else {
                birthdayTouchListener = null;
                birthPlaceTouchListener = null;
                genderTouchListener = null;
                birthTimeTouchListener = null;
                nameTextWatcher = null;
                bloodTypeTouchListener = null;
                kanaTouchListener = null;
                nameFocusChangeListener = null;
            }
            boolean lastNameVisible;
            if ((dirtyFlags & 0x304002L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getLastNameRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(1, visibleData);
                lastNameVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                lastNameVisible = false;
            }
            boolean bloodTypeVisible;
            if ((dirtyFlags & 0x304004L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getBloodRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(2, visibleData);
                bloodTypeVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                bloodTypeVisible = false;
            }
            boolean birthPlaceVisible;
            if ((dirtyFlags & 0x304008L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getPrefectureRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(3, visibleData);
                birthPlaceVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                birthPlaceVisible = false;
            }
            boolean firstNameVisible;
            if ((dirtyFlags & 0x304020L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getFirstNameRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(5, visibleData);
                firstNameVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                firstNameVisible = false;
            }
            boolean firstNameKanaVisible;
            if ((dirtyFlags & 0x304080L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getFirstNameKanaRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(7, visibleData);
                firstNameKanaVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                firstNameKanaVisible = false;
            }
            boolean birthTimeVisible;
            if ((dirtyFlags & 0x304100L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getBirthTimeRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(8, visibleData);
                birthTimeVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                birthTimeVisible = false;
            }
            boolean birthdayVisible;
            if ((dirtyFlags & 0x304800L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getBirthdayRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(11, visibleData);
                birthdayVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                birthdayVisible = false;
            }
            boolean lastNameKanaVisible;
            // This LiveData uses mask 0x306000 rather than the 0x3040xx form of the others; it
            // still combines the view-model, invalidate and mode bits with its own bit 0x2000.
            if ((dirtyFlags & 0x306000L) != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getLastNameKanaRequired();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(13, visibleData);
                lastNameKanaVisible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
            } else {
                lastNameKanaVisible = false;
            }
            // Zenbevia mode is read whenever this outer block runs, not only under its own mask.
            // Every branch below that tests zenbeviaMode can therefore trust the value.
            LiveData<Boolean> zenbeviaModeData;
            if (viewModel != null) {
                // getEditable supplies zenbevia mode. A null view model or null value makes it
                // false, which is the mode where every row is visible.
                zenbeviaModeData = viewModel.getEditable();
            } else {
                zenbeviaModeData = null;
            }
            updateLiveDataRegistration(14, zenbeviaModeData);
            zenbeviaMode = ViewDataBinding.safeUnbox(zenbeviaModeData != null ? zenbeviaModeData.getValue() : null);
            // Records which way zenbevia mode went as extra high bits, one pair for each case.
            // Nothing in the code shown tests these bits later.
            if ((dirtyFlags & 0x304000L) != 0L) {
                long flags;
                long extraFlag;
                if (zenbeviaMode) {
                    flags = dirtyFlags | 0x2000000L | 0x80000000L;
                    extraFlag = 576460752303423488L;
                } else {
                    flags = dirtyFlags | 0x1000000L | 0x40000000L;
                    extraFlag = 288230376151711744L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Mask 0x344000 = view model, full rebind, profile and zenbevia mode. With zenbevia mode
            // off, bits 0x100000000000 and 0x400000000000 are set, both inside the 0x500000000000
            // test at 1066, so the kana editability is read from the profile status. With it on,
            // bits 0x200000000000 and 0x800000000000 are set, so that read is skipped and the kana
            // rows are forced editable at 1127.
            if ((0x344000L & dirtyFlags) != 0L) {
                long flags;
                long extraFlag;
                if (zenbeviaMode) {
                    flags = dirtyFlags | 0x200000000000L;
                    extraFlag = 140737488355328L;
                } else {
                    flags = dirtyFlags | 0x100000000000L;
                    extraFlag = 70368744177664L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // The styling follows zenbevia mode: it sets the dimension, the grey colour and whether
            // the pick-from-list rows accept input. Select rows are enabled only in zenbevia mode.
            if ((dirtyFlags & 0x304000L) != 0L) {
                // getDimension returns the chosen dimension resource as a pixel value, which then
                // reaches every row through setTextSize.
                textSize = getRoot().getResources()
                        .getDimension(zenbeviaMode ? R.dimen.ZenbeviaProfileSettingTextSize
                        : R.dimen.profileSettingTextSize);
                if (zenbeviaMode) {
                    textColorRes = R.color.monoGray2;
                } else {
                    textColorRes = R.color.monoGray6;
                }
                selectEnabled = zenbeviaMode;
            } else {
                // These defaults are never applied, because the styling apply block uses the same
                // 0x304000 mask.
                textColorRes = 0;
                selectEnabled = false;
            }
            // Outside zenbevia mode every input is shown; in zenbevia mode each one follows its own flag.
            if ((dirtyFlags & 0x3069afL) != 0L) {
                // For example, with zenbevia mode off every row is VISIBLE no matter its flag. With
                // it on and birthTimeVisible false, the birth time row is GONE.
                boolean notZenbeviaMode = !zenbeviaMode;
                // For last-name kana, zenbevia on with the required value true gives show = false
                // | true, so the row is VISIBLE; zenbevia on with false gives GONE.
                long lastNameKanaFlags = dirtyFlags & 0x306000L;
                if (lastNameKanaFlags != 0L) {
                    boolean show = notZenbeviaMode | lastNameKanaVisible;
                    if (lastNameKanaFlags != 0L) {
                        // Records which way the decision went in the local dirtyFlags copy only;
                        // mDirtyFlags is never updated from this copy.
                        dirtyFlags |= show ? 36028797018963968L : 18014398509481984L;
                    }
                    if (!show) {
                        lastNameKanaVisibility = View.GONE;
                    } else {
                        lastNameKanaVisibility = View.VISIBLE;
                    }
                } else {
                    // This value is applied only when the matching setVisibility block runs, and that
                    // block uses the same mask.
                    lastNameKanaVisibility = View.VISIBLE;
                }
                long bloodTypeFlags = dirtyFlags & 0x304004L;
                if (bloodTypeFlags != 0L) {
                    boolean show = notZenbeviaMode | bloodTypeVisible;
                    if (bloodTypeFlags != 0L) {
                        dirtyFlags |= show ? 8796093022208L : 4398046511104L;
                    }
                    if (!show) {
                        bloodTypeVisibility = View.GONE;
                    } else {
                        bloodTypeVisibility = View.VISIBLE;
                    }
                } else {
                    bloodTypeVisibility = View.VISIBLE;
                }
                long firstNameFlags = dirtyFlags & 0x304020L;
                if (firstNameFlags != 0L) {
                    boolean show = notZenbeviaMode | firstNameVisible;
                    if (firstNameFlags != 0L) {
                        dirtyFlags |= show ? 144115188075855872L : 72057594037927936L;
                    }
                    if (!show) {
                        firstNameVisibility = View.GONE;
                    } else {
                        firstNameVisibility = View.VISIBLE;
                    }
                } else {
                    firstNameVisibility = View.VISIBLE;
                }
                // The birthday result later drives the avatar and the zodiac text as well as
                // tabOne.
                long birthdayFlags = dirtyFlags & 0x304800L;
                if (birthdayFlags != 0L) {
                    boolean show = notZenbeviaMode | birthdayVisible;
                    if (birthdayFlags != 0L) {
                        dirtyFlags |= show ? 562949953421312L : 281474976710656L;
                    }
                    if (!show) {
                        birthdayVisibility = View.GONE;
                    } else {
                        birthdayVisibility = View.VISIBLE;
                    }
                } else {
                    birthdayVisibility = View.VISIBLE;
                }
                long genderFlags = dirtyFlags & 0x304001L;
                if (genderFlags != 0L) {
                    boolean show = notZenbeviaMode | genderVisible;
                    if (genderFlags != 0L) {
                        dirtyFlags |= show ? 2199023255552L : 1099511627776L;
                    }
                    if (!show) {
                        genderVisibility = View.GONE;
                    } else {
                        genderVisibility = View.VISIBLE;
                    }
                } else {
                    genderVisibility = View.VISIBLE;
                }
                long birthTimeFlags = dirtyFlags & 0x304100L;
                if (birthTimeFlags != 0L) {
                    boolean show = notZenbeviaMode | birthTimeVisible;
                    if (birthTimeFlags != 0L) {
                        dirtyFlags |= show ? 536870912L : 268435456L;
                    }
                    if (!show) {
                        birthTimeVisibility = View.GONE;
                    } else {
                        birthTimeVisibility = View.VISIBLE;
                    }
                } else {
                    birthTimeVisibility = View.VISIBLE;
                }
                long firstNameKanaFlags = dirtyFlags & 0x304080L;
                if (firstNameKanaFlags != 0L) {
                    boolean show = notZenbeviaMode | firstNameKanaVisible;
                    if (firstNameKanaFlags != 0L) {
                        dirtyFlags |= show ? 9007199254740992L : 4503599627370496L;
                    }
                    if (!show) {
                        firstNameKanaVisibility = View.GONE;
                    } else {
                        firstNameKanaVisibility = View.VISIBLE;
                    }
                } else {
                    firstNameKanaVisibility = View.VISIBLE;
                }
                long birthPlaceFlags = dirtyFlags & 0x304008L;
                if (birthPlaceFlags != 0L) {
                    boolean show = notZenbeviaMode | birthPlaceVisible;
                    if (birthPlaceFlags != 0L) {
                        dirtyFlags |= show ? 134217728L : 67108864L;
                    }
                    if (!show) {
                        birthPlaceVisibility = View.GONE;
                    } else {
                        birthPlaceVisibility = View.VISIBLE;
                    }
                } else {
                    birthPlaceVisibility = View.VISIBLE;
                }
                long lastNameFlags = dirtyFlags & 0x304002L;
                if (lastNameFlags != 0L) {
                    boolean show = notZenbeviaMode | lastNameVisible;
                    if (lastNameFlags != 0L) {
                        dirtyFlags |= show ? 2251799813685248L : 1125899906842624L;
                    }
                    if (!show) {
                        lastNameVisibility = View.GONE;
                    } else {
                        lastNameVisibility = View.VISIBLE;
                    }
                } else {
                    lastNameVisibility = View.VISIBLE;
                }
            } else {
                // Reached only when the profile bit 0x40000 is the only one of the outer mask's
                // bits set. These values are not applied, since every visibility block needs a
                // visibility, mode, view-model or invalidate bit.
                genderVisibility = View.VISIBLE;
                firstNameVisibility = View.VISIBLE;
                firstNameKanaVisibility = View.VISIBLE;
                bloodTypeVisibility = View.VISIBLE;
                birthPlaceVisibility = View.VISIBLE;
                birthdayVisibility = View.VISIBLE;
                birthTimeVisibility = View.VISIBLE;
                lastNameKanaVisibility = View.VISIBLE;
                lastNameVisibility = View.VISIBLE;
            }
            // Profile mask 0x340000 covers the profile bit, the view-model bit and the full
            // rebind. The profile LiveData is re-read and registered again as field 18, so after a
            // view-model swap the new profile LiveData is the one observed.
            long profileDirty = dirtyFlags & 0x340000L;
            if (profileDirty != 0L) {
                if (viewModel != null) {
                    profileLiveData = viewModel.getProfile();
                } else {
                    profileLiveData = null;
                }
                updateLiveDataRegistration(18, profileLiveData);
                if (profileLiveData != null) {
                    profile = profileLiveData.getValue();
                } else {
                    profile = null;
                }
                // A null profile leaves every value null. The display step below turns the four
                // select values (birthday, blood, birth time, gender) into the empty-value string,
                // while the names and the birth place are passed on as null.
                if (profile != null) {
                    lastName = profile.getLastName();
                    birthPrefecture = profile.getBirthPrefecture();
                    firstName = profile.getFirstName();
                    status = profile.getStatus();
                    blood = profile.getBlood();
                    lastNameKana = profile.getLastNameKana();
                    birthDay = profile.getBirthDay();
                    gender = profile.getGender();
                    birthTime = profile.getBirthTime();
                    firstNameKana = profile.getFirstNameKana();
                } else {
                    birthDay = null;
                    lastName = null;
                    birthPrefecture = null;
                    firstName = null;
                    status = null;
                    blood = null;
                    lastNameKana = null;
                    gender = null;
                    birthTime = null;
                    firstNameKana = null;
                }
                int errorLastName;
                int errorFirstName;
                int errorBirthTime;
                int errorFirstNameKana;
                int errorGender;
                int errorBlood;
                int errorBirthday;
                int errorLastNameKana;
                int errorPlace;
                // The status gives both error flags and string resource ids for error text. A null
                // status means no errors and the empty-value string id.
                if (status != null) {
                    // The status carries both the error flags and the string resource ids for each
                    // row's error text; these ids are resolved to text a few steps below.
                    nameError = status.isNameError();
                    errorLastName = status.getErrorLastName();
                    errorFirstName = status.getErrorFirstName();
                    nameKanaError = status.isNameKanaError();
                    errorBirthTime = status.getErrorBirthTime();
                    errorFirstNameKana = status.getErrorFirstNameKana();
                    errorGender = status.getErrorGender();
                    errorBlood = status.getErrorBlood();
                    errorBirthday = status.getErrorBirthday();
                    errorLastNameKana = status.getErrorLastNameKana();
                    errorPlace = status.getErrorPlace();
                    birthTimePlaceError = status.isBirthTimePlaceError();
                    genderBloodError = status.isGenderBloodError();
                } else {
                    errorLastName = R.string.value_empty;
                    errorFirstName = R.string.value_empty;
                    errorBirthTime = R.string.value_empty;
                    errorFirstNameKana = R.string.value_empty;
                    errorGender = R.string.value_empty;
                    errorBlood = R.string.value_empty;
                    errorBirthday = R.string.value_empty;
                    errorLastNameKana = R.string.value_empty;
                    errorPlace = R.string.value_empty;
                    nameError = false;
                    nameKanaError = false;
                    birthTimePlaceError = false;
                    genderBloodError = false;
                }
                // These four flags decide, through the bits set next, whether each select value is
                // formatted from the profile or replaced by the empty-value string.
                hasBlood = blood != null;
                hasBirthDay = birthDay != null;
                hasGender = gender != null;
                hasBirthTime = birthTime != null;
                // Inside this branch profileDirty is non-zero, so exactly one of the two bits is
                // set: 0x200000000 when a blood type exists, which later allows its text to be
                // looked up, and 0x100000000 otherwise.
                if (profileDirty != 0L) {
                    if (hasBlood) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Bit 0x800000 marks a present birthday and gates the formatted date text further
                // down.
                if ((dirtyFlags & 0x340000L) != 0L) {
                    if (hasBirthDay) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The hasGender bit set here is the one tested before the gender's own string
                // resource is looked up further down.
                if ((dirtyFlags & 0x340000L) != 0L) {
                    dirtyFlags |= hasGender ? 549755813888L : 274877906944L;
                }
                // Bit 0x800000000 marks a present birth time and gates the
                // DateFormatter.formatTime call further down.
                if ((dirtyFlags & 0x340000L) != 0L) {
                    if (hasBirthTime) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The zodiac text id and drawable come from the view model for the birthday, which
                // may be null here. Without a view model the text id is 0 and the drawable is
                // null.
                if (viewModel != null) {
                    birthdayTextRes = viewModel.getZodiacStringId(birthDay);
                    birthdayIcon = viewModel.getZodiacDrawable(birthDay);
                } else {
                    birthdayIcon = null;
                    birthdayTextRes = 0;
                }
                // Each error id is resolved to text even when it is the empty-value id, so during
                // a profile pass the rows receive a string, not null.
                lastNameErrorText = getRoot().getContext().getString(errorLastName);
                firstNameErrorText = getRoot().getContext().getString(errorFirstName);
                birthTimeErrorText = getRoot().getContext().getString(errorBirthTime);
                firstNameKanaErrorText = getRoot().getContext().getString(errorFirstNameKana);
                genderErrorText = getRoot().getContext().getString(errorGender);
                bloodErrorText = getRoot().getContext().getString(errorBlood);
                // The birthday error comes from its id rather than from a status flag. Any id
                // other than value_empty turns tabOne's error state on, while a null status yields
                // value_empty and therefore no error.
                if (errorBirthday != R.string.value_empty) {
                    birthdayError = true;
                } else {
                    birthdayError = false;
                }
                birthdayErrorText = getRoot().getContext().getString(errorBirthday);
                lastNameKanaErrorText = getRoot().getContext().getString(errorLastNameKana);
                placeErrorText = getRoot().getContext().getString(errorPlace);
                if ((dirtyFlags & 0x340000L) != 0L) {
                    // Another outcome bit kept only in the local copy.
                    dirtyFlags |= birthdayError ? 137438953472L : 68719476736L;
                }
            } else {
                // Reached when visibility, mode or view-model bits changed but the profile mask
                // did not match. These nulls are not applied, because the profile apply block uses
                // the same 0x340000 mask.
                bloodErrorText = null;
                birthDay = null;
                birthdayErrorText = null;
                genderErrorText = null;
                profileLiveData = null;
                lastNameErrorText = null;
                placeErrorText = null;
                firstNameKanaErrorText = null;
                firstNameErrorText = null;
                status = null;
                blood = null;
                gender = null;
                birthTime = null;
                profile = null;
                lastName = null;
                birthPrefecture = null;
                firstName = null;
                lastNameKana = null;
                firstNameKana = null;
                birthdayIcon = null;
                birthdayError = false;
                birthdayTextRes = 0;
                nameError = false;
                nameKanaError = false;
                birthTimePlaceError = false;
                genderBloodError = false;
                hasBlood = false;
                hasBirthDay = false;
                hasGender = false;
                hasBirthTime = false;
                birthTimeErrorText = null;
                lastNameKanaErrorText = null;
            }
        } else {
            // Reached when none of the 0x3469af bits are set, for example when only an included
            // row changed. Every apply block below is then skipped, and only the rows' own
            // bindings run at the end.
            bloodErrorText = null;
            birthDay = null;
            nameTextWatcher = null;
            birthdayErrorText = null;
            nameFocusChangeListener = null;
            bloodTypeTouchListener = null;
            genderTouchListener = null;
            kanaTouchListener = null;
            birthTimeTouchListener = null;
            genderErrorText = null;
            birthdayTouchListener = null;
            birthPlaceTouchListener = null;
            profileLiveData = null;
            birthTimeErrorText = null;
            lastNameKanaErrorText = null;
            lastNameErrorText = null;
            placeErrorText = null;
            firstNameKanaErrorText = null;
            firstNameErrorText = null;
            status = null;
            blood = null;
            gender = null;
            birthTime = null;
            profile = null;
            lastName = null;
            birthPrefecture = null;
            firstName = null;
            lastNameKana = null;
            firstNameKana = null;
            birthdayIcon = null;
            textSize = 0.0F;
            zenbeviaMode = false;
            birthdayError = false;
            firstNameKanaVisibility = View.VISIBLE;
            firstNameVisibility = View.VISIBLE;
            genderVisibility = View.VISIBLE;
            bloodTypeVisibility = View.VISIBLE;
            selectEnabled = false;
            birthdayVisibility = View.VISIBLE;
            birthdayTextRes = 0;
            textColorRes = 0;
            nameError = false;
            nameKanaError = false;
            birthTimePlaceError = false;
            genderBloodError = false;
            hasBlood = false;
            hasBirthDay = false;
            hasGender = false;
            hasBirthTime = false;
            birthPlaceVisibility = View.VISIBLE;
            birthTimeVisibility = View.VISIBLE;
            lastNameKanaVisibility = View.VISIBLE;
            lastNameVisibility = View.VISIBLE;
        }
        // Formats the birth time only when the profile pass found one; otherwise the empty-value
        // string replaces it a few steps below.
        String birthTimeText = (dirtyFlags & 0x800000000L) != 0L ? DateFormatter.formatTime(birthTime) : null;
        String bloodText;
        // The blood text comes from the blood type's own string resource id, and only when the
        // profile pass saw a blood type.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            int bloodResId;
            if (blood != null) {
                bloodResId = blood.getResId();
            } else {
                bloodResId = 0;
            }
            bloodText = getRoot().getContext().getString(bloodResId);
        } else {
            bloodText = null;
        }
        boolean firstNameKanaEditable;
        boolean lastNameKanaEditable;
        // Reached only with zenbevia mode off (see 670). The profile is read again because this step
        // can run outside the 0x340000 branch, where profileLiveData and profile were set to null.
        if ((dirtyFlags & 0x500000000000L) != 0L) {
            if (viewModel != null) {
                profileLiveData = viewModel.getProfile();
            }
            updateLiveDataRegistration(18, profileLiveData);
            if (profileLiveData != null) {
                profile = profileLiveData.getValue();
            }
            if (profile != null) {
                status = profile.getStatus();
            }
            // First-name kana needs bit 0x400000000000 and last-name kana needs bit
            // 0x100000000000. Both are set together when zenbevia mode is off, so both read their
            // status flag; a null status leaves both false.
            if ((dirtyFlags & 0x400000000000L) != 0L && status != null) {
                firstNameKanaEditable = status.isFirstNameKanaEditable();
            } else {
                firstNameKanaEditable = false;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L && status != null) {
                lastNameKanaEditable = status.isLastNameKanaEditable();
            } else {
                lastNameKanaEditable = false;
            }
        } else {
            firstNameKanaEditable = false;
            lastNameKanaEditable = false;
        }
        String birthDayText;
        // Passes the my_profile_day string as the second argument to DateFormatter.formatLocalDate
        // when a birthday exists.
        if ((dirtyFlags & 0x800000L) != 0L) {
            birthDayText = DateFormatter.formatLocalDate(birthDay, getRoot().getResources().getString(R.string.my_profile_day));
        } else {
            birthDayText = null;
        }
        String genderText;
        // Looks up the gender's own string resource only when the profile pass found a gender.
        if ((0x8000000000L & dirtyFlags) != 0L) {
            int genderResId = gender != null ? gender.getResId() : 0;
            genderText = getRoot().getContext().getString(genderResId);
        } else {
            genderText = null;
        }
        long profileFlags = dirtyFlags & 0x340000L;
        // Any select value missing from the profile shows the empty-value string. For example, a
        // profile with a birthday but no birth time gives tabOne a formatted date and tabNine the
        // value_empty text.
        if (profileFlags != 0L) {
            if (!hasBirthDay) {
                birthDayText = getRoot().getResources().getString(R.string.value_empty);
            }
            if (!hasBlood) {
                bloodText = getRoot().getResources().getString(R.string.value_empty);
            }
            if (!hasBirthTime) {
                birthTimeText = getRoot().getResources().getString(R.string.value_empty);
            }
            if (!hasGender) {
                genderText = getRoot().getResources().getString(R.string.value_empty);
            }
        } else {
            // Outside a profile pass these texts are nulled, and they are applied only under the
            // same mask.
            birthDayText = null;
            bloodText = null;
            genderText = null;
            birthTimeText = null;
        }
        // In zenbevia mode both kana rows are always editable. Otherwise each one follows the status
        // flag read at 1077 and 1082.
        long kanaEditableFlags = dirtyFlags & 0x344000L;
        boolean firstNameKanaEnabled;
        // Example: with zenbevia off, a status where isFirstNameKanaEditable is false and
        // isLastNameKanaEditable is true leaves tabFive read-only and tabEight editable. With
        // zenbevia on, both rows are editable whatever the status says.
        if (kanaEditableFlags != 0L) {
            if (zenbeviaMode) {
                lastNameKanaEditable = true;
            }
            firstNameKanaEnabled = zenbeviaMode ? true : firstNameKanaEditable;
        } else {
            lastNameKanaEditable = false;
            firstNameKanaEnabled = false;
        }
        long initialFlags = dirtyFlags & 0x200000L;
        // Runs only on a full rebind (0x200000, set by invalidateAll). It sets the fixed
        // descriptions, placeholder texts, required markers, line and length limits, edit tags and
        // inverse listeners. Setting a new view model does not repeat this step.
        if (initialFlags != 0L) {
            tabOne.setDescription(getRoot().getResources().getString(R.string.profile_desc_birthday));
            tabOne.setHelperText(getRoot().getResources()
                    .getString(R.string.profilepicker_placeholder_selectitem));
            InputFormBinding birthdayInput = tabOne;
            // The same Boolean.TRUE is reused for every required, input-enabled and editable flag
            // in this block.
            Boolean enabled = Boolean.TRUE;
            birthdayInput.setRequired(enabled);
            tabOne.setMaxLines(1);
            tabTwo.setDescription(getRoot().getResources().getString(R.string.profile_selectbox_bloodtype));
            tabTwo.setHelperText(getRoot().getResources()
                    .getString(R.string.profilepicker_placeholder_selectitem));
            tabTwo.setRequired(enabled);
            tabTwo.setMaxLines(1);
            tabThree.setDescription(getRoot().getResources().getString(R.string.profile_desc_sex));
            tabThree.setHelperText(getRoot().getResources()
                    .getString(R.string.profilepicker_placeholder_selectitem));
            tabThree.setRequired(enabled);
            tabThree.setMaxLines(1);
            tabFour.setDescription(getRoot().getResources().getString(R.string.profile_desc_firstname));
            // Name rows get input enabled once here and are never switched by selectEnabled; only
            // the select rows follow zenbevia mode.
            tabFour.setInputEnabled(enabled);
            tabFour.setRequired(enabled);
            tabFour.setHelperText(getRoot().getResources().getString(R.string.profile_placeholder_inputkanji));
            // The kanji name rows allow 4 characters, while the hiragana rows below allow 10.
            tabFour.setMaxLength(4);
            tabFour.setMaxLines(1);
            tabFour.setEditTag(getRoot().getResources().getString(R.string.edit_tag_first_name));
            // Passes the previously stored listener, null on the first full rebind, together with
            // the new one. The field is updated only at the end of this method, so the next full
            // rebind passes this listener as the previous one.
            ViewDataBinding.setBindingInverseListener(tabFour, firstNameBinding, firstNameListener);
            // First and last name are made editable once; the two kana rows instead get their
            // editable state from the kana block on every matching pass.
            tabFour.setEditable(enabled);
            tabFive.setDescription(getRoot().getResources().getString(R.string.profile_desc_firstnamehiragana));
            tabFive.setInputEnabled(enabled);
            tabFive.setRequired(enabled);
            tabFive.setHelperText(getRoot().getResources().getString(R.string.profile_placeholder_inputhiragana));
            tabFive.setMaxLength(10);
            tabFive.setMaxLines(1);
            tabFive.setEditTag(getRoot().getResources().getString(R.string.edit_tag_first_name_kana));
            ViewDataBinding.setBindingInverseListener(tabFive, firstNameKanaBinding, firstNameKanaListener);
            tabSix.setDescription(getRoot().getResources().getString(R.string.profile_desc_placeofbirth));
            tabSix.setHelperText(getRoot().getResources()
                    .getString(R.string.profilepicker_placeholder_selectitem));
            tabSix.setRequired(enabled);
            tabSix.setMaxLines(1);
            // Birth place is a select row but still has an inverse listener, so a value it reports
            // is copied into the profile's birthPrefecture.
            ViewDataBinding.setBindingInverseListener(tabSix, placeBinding, placeListener);
            tabSeven.setDescription(getRoot().getResources().getString(R.string.profile_desc_lastname));
            tabSeven.setInputEnabled(enabled);
            tabSeven.setRequired(enabled);
            tabSeven.setHelperText(getRoot().getResources().getString(R.string.profile_placeholder_inputkanji));
            tabSeven.setMaxLength(4);
            tabSeven.setMaxLines(1);
            tabSeven.setEditTag(getRoot().getResources().getString(R.string.edit_tag_last_name));
            ViewDataBinding.setBindingInverseListener(tabSeven, lastNameBinding, lastNameListener);
            tabSeven.setEditable(enabled);
            tabEight.setDescription(getRoot().getResources().getString(R.string.profile_desc_lastnamehiragana));
            tabEight.setInputEnabled(enabled);
            tabEight.setRequired(enabled);
            tabEight.setHelperText(getRoot().getResources().getString(R.string.profile_placeholder_inputhiragana));
            tabEight.setMaxLength(10);
            tabEight.setMaxLines(1);
            tabEight.setEditTag(getRoot().getResources().getString(R.string.edit_tag_last_name_kana));
            ViewDataBinding.setBindingInverseListener(tabEight, lastNameKanaBinding, lastNameKanaListener);
            tabNine.setDescription(getRoot().getResources().getString(R.string.profile_desc_birthtime));
            tabNine.setHelperText(getRoot().getResources()
                    .getString(R.string.profilepicker_placeholder_selectitem));
            tabNine.setRequired(enabled);
            tabNine.setMaxLines(1);
        }
        // Select rows (birthday, blood, gender, place, birth time) get size, colour and
        // selectEnabled; the four name rows get only size and colour.
        if ((dirtyFlags & 0x304000L) != 0L) {
            tabOne.setTextSize(textSize);
            tabOne.setInputEnabled(selectEnabled);
            tabOne.setTextColorRes(textColorRes);
            tabTwo.setTextSize(textSize);
            tabTwo.setInputEnabled(selectEnabled);
            tabTwo.setTextColorRes(textColorRes);
            tabThree.setTextSize(textSize);
            tabThree.setInputEnabled(selectEnabled);
            tabThree.setTextColorRes(textColorRes);
            tabFour.setTextColorRes(textColorRes);
            tabFour.setTextSize(textSize);
            tabFive.setTextColorRes(textColorRes);
            tabFive.setTextSize(textSize);
            tabSix.setTextSize(textSize);
            tabSix.setInputEnabled(selectEnabled);
            tabSix.setTextColorRes(textColorRes);
            tabSeven.setTextColorRes(textColorRes);
            tabSeven.setTextSize(textSize);
            tabEight.setTextColorRes(textColorRes);
            tabEight.setTextSize(textSize);
            tabNine.setTextSize(textSize);
            tabNine.setInputEnabled(selectEnabled);
            tabNine.setTextColorRes(textColorRes);
        }
        if ((dirtyFlags & 0x300000L) != 0L) {
            // The four name rows share one text watcher and one focus listener from the view
            // model, and the two kana rows also share kanaTouchListener.
            tabOne.setTouchListener(birthdayTouchListener);
            tabTwo.setTouchListener(bloodTypeTouchListener);
            tabThree.setTouchListener(genderTouchListener);
            tabFour.setTextWatcher(nameTextWatcher);
            tabFour.setFocusChangeListener(nameFocusChangeListener);
            tabFive.setTouchListener(kanaTouchListener);
            tabFive.setTextWatcher(nameTextWatcher);
            tabFive.setFocusChangeListener(nameFocusChangeListener);
            tabSix.setTouchListener(birthPlaceTouchListener);
            tabSeven.setTextWatcher(nameTextWatcher);
            tabSeven.setFocusChangeListener(nameFocusChangeListener);
            tabEight.setTouchListener(kanaTouchListener);
            tabEight.setTextWatcher(nameTextWatcher);
            tabEight.setFocusChangeListener(nameFocusChangeListener);
            tabNine.setTouchListener(birthTimeTouchListener);
        }
        // Applies profile values and errors. Error state is shared in pairs: blood and gender both
        // use genderBloodError, place and birth time use birthTimePlaceError, first and last name
        // use nameError, and both kana rows use nameKanaError. Only the birthday has its own flag.
        if (profileFlags != 0L) {
            tabOne.setValue(birthDayText);
            tabOne.setErrorText(birthdayErrorText);
            tabOne.setHasError(birthdayError);
            tabTwo.setValue(bloodText);
            tabTwo.setErrorText(bloodErrorText);
            tabTwo.setHasError(genderBloodError);
            tabThree.setValue(genderText);
            tabThree.setErrorText(genderErrorText);
            tabThree.setHasError(genderBloodError);
            tabFour.setValue(firstName);
            tabFour.setErrorText(firstNameErrorText);
            tabFour.setHasError(nameError);
            tabFive.setValue(firstNameKana);
            tabFive.setErrorText(firstNameKanaErrorText);
            tabFive.setHasError(nameKanaError);
            tabSix.setValue(birthPrefecture);
            tabSix.setErrorText(placeErrorText);
            tabSix.setHasError(birthTimePlaceError);
            tabSeven.setValue(lastName);
            tabSeven.setErrorText(lastNameErrorText);
            tabSeven.setHasError(nameError);
            tabEight.setValue(lastNameKana);
            tabEight.setErrorText(lastNameKanaErrorText);
            tabEight.setHasError(nameKanaError);
            tabNine.setValue(birthTimeText);
            tabNine.setErrorText(birthTimeErrorText);
            tabNine.setHasError(birthTimePlaceError);
            // The avatar and nameText show the zodiac drawable and zodiac string for the birthday,
            // as returned by the view model.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(avatar, birthdayIcon);
            nameText.setText(birthdayTextRes);
        }
        if ((dirtyFlags & 0x304800L) != 0L) {
            // The birthday visibility hides or shows the avatar and its text together with tabOne.
            tabOne.getRoot().setVisibility(birthdayVisibility);
            avatar.setVisibility(birthdayVisibility);
            nameText.setVisibility(birthdayVisibility);
        }
        if ((dirtyFlags & 0x304004L) != 0L) {
            tabTwo.getRoot().setVisibility(bloodTypeVisibility);
        }
        if ((dirtyFlags & 0x304001L) != 0L) {
            tabThree.getRoot().setVisibility(genderVisibility);
        }
        if ((dirtyFlags & 0x304020L) != 0L) {
            tabFour.getRoot().setVisibility(firstNameVisibility);
        }
        if (kanaEditableFlags != 0L) {
            // tabFive gets the status or mode result computed above. tabEight gets
            // lastNameKanaEditable, which the kana block forces to true in zenbevia mode.
            tabFive.setEditable(firstNameKanaEnabled);
            tabEight.setEditable(lastNameKanaEditable);
        }
        if ((dirtyFlags & 0x304080L) != 0L) {
            tabFive.getRoot().setVisibility(firstNameKanaVisibility);
        }
        if ((dirtyFlags & 0x304008L) != 0L) {
            tabSix.getRoot().setVisibility(birthPlaceVisibility);
        }
        if ((dirtyFlags & 0x304002L) != 0L) {
            tabSeven.getRoot().setVisibility(lastNameVisibility);
        }
        if ((0x306000L & dirtyFlags) != 0L) {
            tabEight.getRoot().setVisibility(lastNameKanaVisibility);
        }
        if ((dirtyFlags & 0x304100L) != 0L) {
            tabNine.getRoot().setVisibility(birthTimeVisibility);
        }
        if (initialFlags != 0L) {
            // Stores the listeners just attached, so the next full rebind passes them as the
            // previous ones.
            firstNameBinding = firstNameListener;
            firstNameKanaBinding = firstNameKanaListener;
            placeBinding = placeListener;
            lastNameBinding = lastNameListener;
            lastNameKanaBinding = lastNameKanaListener;
        }
        // Each included row runs its own pending bindings after this binding has pushed values
        // into it, so its views reflect those values in the same pass.
        ViewDataBinding.executeBindingsOn(tabSeven);
        ViewDataBinding.executeBindingsOn(tabFour);
        ViewDataBinding.executeBindingsOn(tabEight);
        ViewDataBinding.executeBindingsOn(tabFive);
        ViewDataBinding.executeBindingsOn(tabOne);
        ViewDataBinding.executeBindingsOn(tabThree);
        ViewDataBinding.executeBindingsOn(tabTwo);
        ViewDataBinding.executeBindingsOn(tabNine);
        ViewDataBinding.executeBindingsOn(tabSix);
    }
    /**
     * Returns true if this binding has any dirty bit, including bits set only by included rows, or
     * if any included row reports pending work. This binding's own flags are checked first, under
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabSeven.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        if (tabEight.hasPendingBindings()) {
            return true;
        }
        if (tabFive.hasPendingBindings()) {
            return true;
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabNine.hasPendingBindings()) {
            return true;
        }
        if (tabSix.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns the invalidate bit 0x200000 instead of ORing it in. Every top-level mask in
     * executeBindings contains that bit, so the pass it triggers recomputes everything and
     * dropping other pending bits loses nothing. Each included row is invalidated too before a
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        tabSeven.invalidateAll();
        tabFour.invalidateAll();
        tabEight.invalidateAll();
        tabFive.invalidateAll();
        tabOne.invalidateAll();
        tabThree.invalidateAll();
        tabTwo.invalidateAll();
        tabNine.invalidateAll();
        tabSix.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 183, the same id that setProfileViewModel announces through
     * notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean variableSet = true;
        if (183 == variableId) {
            setProfileViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the view model and marks bit 0x100000, which is in every top-level mask except the
     * full-rebind-only 0x200000 test. The next pass therefore re-fetches LiveData, listeners and
     * profile values but not the fixed labels. A null view model is accepted, and the rows then
     * receive null listeners and default values.
     */
    @Override
    public void setProfileViewModel(MyProfileViewModel viewModel) {
        this.profileViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            notifyPropertyChanged(183);
            super.requestRebind();
    }
    /**
     * Passes the owner down to each included row as well, so every row has the same lifecycle
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabSeven.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
        tabEight.setLifecycleOwner(lifecycleOwner);
        tabFive.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabNine.setLifecycleOwner(lifecycleOwner);
        tabSix.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
