/*
 * Binds a filter drawer layout to a PelteVikState, a PelteVik filter value, a selected-category
 * LiveData and two callbacks. Each setter stores its variable and sets one bit in mDirtyFlags, and
 * each observed LiveData that emits sets its own bit through onFieldChange. executeBindings then
 * takes and clears the flags and updates only the views whose masks match. Eleven category toggles
 * are bound both ways: a Boolean LiveData from the state sets each toggle's checked state, and one
 * InverseBindingListener per toggle writes the user's change back into that same LiveData. Two
 * click callbacks go through onClick, which either resets the state or runs the apply function.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import callback.ClickHandler;
import peltevik.PelteVik;
import peltevik.PelteVikState;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;
import jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter;

/**
 * DataBinder for filter drawer
 */
public class FilterDrawerBinding2 extends ExtendedCategoryFilterBinding implements ClickHandler.Listener {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the view with id ll_filter_drawer is found by id, and it is stored at slot 20 of the
     * bindings array. That is the slot cast to LinearLayout and passed to the superclass. Every
     * other slot is filled from the view tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_drawer, 20);
    }
    // listeners
    private InverseBindingListener tagToggleButtontagCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when firstToggle's checked state changes through the adapter. It reads the
            // current checked value back from the view and stores it in the state's getChatEnabled
            // LiveData, which is the same LiveData that drives firstToggle under bit 0x80.
            boolean tagToggleButtontagChecked = ToggleBindingAdapter.isCategoryChecked(firstToggle);
            // The field is copied once into a local, so the null check and the use below see the
            // same object. With no state set, the user's change is not stored anywhere.
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                // If the getter returns null, nothing is written and the toggle keeps whatever
                // state the user gave it.
                MutableLiveData<Boolean> categoryStateFirstToggleState = categoryState.getChatEnabled();
                if (categoryStateFirstToggleState != null) {
                    categoryStateFirstToggleState.setValue(tagToggleButtontagChecked);
                }
            }
        }
    };
    /**
     * Writes secondToggle's checked value into getCallEnabled, the LiveData that drives
     * secondToggle under bit 0x10. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener toggleButton2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton2Checked = ToggleBindingAdapter.isCategoryChecked(secondToggle);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateSecondToggleState = categoryState.getCallEnabled();
                if (categoryStateSecondToggleState != null) {
                    categoryStateSecondToggleState.setValue(toggleButton2Checked);
                }
            }
        }
    };
    /**
     * Writes thirdToggle's checked value into getMessageEnabled, the LiveData that drives
     * thirdToggle under bit 0x400. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener tagToggleButtontag3CheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean tagToggleButtontag3Checked = ToggleBindingAdapter.isCategoryChecked(thirdToggle);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateThirdToggleState = categoryState.getMessageEnabled();
                if (categoryStateThirdToggleState != null) {
                    categoryStateThirdToggleState.setValue(tagToggleButtontag3Checked);
                }
            }
        }
    };
    /**
     * Writes fourthToggle's checked value into getVideoEnabled, the LiveData that drives
     * fourthToggle under bit 0x200. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener toggleButton8tagCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton8tagChecked = ToggleBindingAdapter.isCategoryChecked(fourthToggle);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateFourthToggleState = categoryState.getVideoEnabled();
                if (categoryStateFourthToggleState != null) {
                    categoryStateFourthToggleState.setValue(toggleButton8tagChecked);
                }
            }
        }
    };
    /**
     * Writes toggleButton1's checked value into getAbleToCounsel, the LiveData that drives
     * toggleButton1 under bit 0x40. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener onLineSwitchButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean onLineSwitchButtonChecked = ToggleBindingAdapter.isCategoryChecked(toggleButton1);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateOnlineToggleState = categoryState.getAbleToCounsel();
                if (categoryStateOnlineToggleState != null) {
                    categoryStateOnlineToggleState.setValue(onLineSwitchButtonChecked);
                }
            }
        }
    };
    /**
     * Writes toggleButton2's checked value into getBasicGrade, the LiveData that drives
     * toggleButton2 under bit 0x20. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener gradeSwitchButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean gradeSwitchButtonChecked = ToggleBindingAdapter.isCategoryChecked(toggleButton2);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateGradeToggleState = categoryState.getBasicGrade();
                if (categoryStateGradeToggleState != null) {
                    categoryStateGradeToggleState.setValue(gradeSwitchButtonChecked);
                }
            }
        }
    };
    /**
     * Writes toggleButton3's checked value into getGoldGrade, the LiveData that drives
     * toggleButton3 under bit 0x2. The local names mention a message toggle, but the getter called
     * here is getGoldGrade.
     */
    private InverseBindingListener toggleButton3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton3Checked = ToggleBindingAdapter.isCategoryChecked(toggleButton3);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateMessageToggleState = categoryState.getGoldGrade();
                if (categoryStateMessageToggleState != null) {
                    categoryStateMessageToggleState.setValue(toggleButton3Checked);
                }
            }
        }
    };
    /**
     * Writes toggleButton4's checked value into getReservable, the LiveData that drives
     * toggleButton4 under bit 0x8. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener toggleButton4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton4Checked = ToggleBindingAdapter.isCategoryChecked(toggleButton4);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateReservationToggleState = categoryState.getReservable();
                if (categoryStateReservationToggleState != null) {
                    categoryStateReservationToggleState.setValue(toggleButton4Checked);
                }
            }
        }
    };
    /**
     * Writes toggleButton5's checked value into getPlatinumGrade, the LiveData that drives
     * toggleButton5 under bit 0x1. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener switch1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switch1Checked = ToggleBindingAdapter.isCategoryChecked(toggleButton5);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateExtraToggleState = categoryState.getPlatinumGrade();
                if (categoryStateExtraToggleState != null) {
                    categoryStateExtraToggleState.setValue(switch1Checked);
                }
            }
        }
    };
    /**
     * Writes toggleButton6's checked value into getDiamondGrade, the LiveData that drives
     * toggleButton6 under bit 0x100. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener toggleButton6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton6Checked = ToggleBindingAdapter.isCategoryChecked(toggleButton6);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStateCountState = categoryState.getDiamondGrade();
                if (categoryStateCountState != null) {
                    categoryStateCountState.setValue(toggleButton6Checked);
                }
            }
        }
    };
    /**
     * Writes toggleButton7's checked value into getBlackGrade, the LiveData that drives
     * toggleButton7 under bit 0x4. It skips the write when either the state or the LiveData is
     * null.
     */
    private InverseBindingListener toggleButton7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleButton7Checked = ToggleBindingAdapter.isCategoryChecked(toggleButton7);
            PelteVikState categoryState = mCategoryState;
            if (categoryState != null) {
                MutableLiveData<Boolean> categoryStatePromoState = categoryState.getBlackGrade();
                if (categoryStatePromoState != null) {
                    categoryStatePromoState.setValue(toggleButton7Checked);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 are the eleven toggle LiveData values, 0x800 is selectedCategory, 0x1000
     * is onApply, 0x2000 is onScrollChange, 0x4000 is onFilterSelected, 0x8000 is categoryState
     * and 0x10000 is a full rebind. The starting value has every bit set, but the constructor's
     * invalidateAll replaces it with 0x10000. Reads and writes go through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    /**
     * These four toggles, unlike toggleButton1 to toggleButton7, are kept in this class and not
     * passed to the superclass constructor.
     */
    private final CategoryToggleButton firstToggle;
    private final CategoryToggleButton secondToggle;
    private final CategoryToggleButton thirdToggle;
    /**
     * Its visibility follows whether the ONLINE_AVAILABLE_FOR_RESERVATION switch is allowed.
     */
    private final LinearLayout toggleContainer;
    private final CategoryToggleButton fourthToggle;
    /**
     * These are created once in the constructor and attached in the full-rebind block. They pass
     * their ids 1 and 2 back to onClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Expects the root of the inflated filter drawer layout, so that the 21 slots line up with the
     * casts in the private constructor.
     */
    public FilterDrawerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the number of slots, indexed 0 to 20. Each index below must match the view at that
        // position, or a cast fails with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FilterDrawerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching cases 0 to 11 in onFieldChange and
        // the ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 12
                , (FrameLayout) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (CategoryToggleButton) bindings[5]
                , (CategoryToggleButton) bindings[14]
                , (CategoryToggleButton) bindings[18]
                , (CategoryToggleButton) bindings[17]
                , (CategoryToggleButton) bindings[15]
                , (CategoryToggleButton) bindings[16]
                , (CategoryToggleButton) bindings[7]
                , (TextView) bindings[19]
        );
        // Clears the tags that mapBindings used to find these views, so the tags no longer carry
        // binding data.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.categoryRow2.setTag(null);
        this.categoryRow3.setTag(null);
        this.categoryRow4.setTag(null);
        // Slot 0 holds the layout root, a CoordinatorLayout.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.firstToggle = (CategoryToggleButton) bindings[10];
        this.firstToggle.setTag(null);
        this.secondToggle = (CategoryToggleButton) bindings[11];
        this.secondToggle.setTag(null);
        this.thirdToggle = (CategoryToggleButton) bindings[12];
        this.thirdToggle.setTag(null);
        this.toggleContainer = (LinearLayout) bindings[6];
        this.toggleContainer.setTag(null);
        this.fourthToggle = (CategoryToggleButton) bindings[9];
        this.fourthToggle.setTag(null);
        this.scrollView.setTag(null);
        this.toggleButton1.setTag(null);
        this.toggleButton2.setTag(null);
        this.toggleButton3.setTag(null);
        this.toggleButton4.setTag(null);
        this.toggleButton5.setTag(null);
        this.toggleButton6.setTag(null);
        this.toggleButton7.setTag(null);
        this.countText.setTag(null);
        // Marks the root so that this binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Schedules the first pass with only the full-rebind bit set. Because every mask in
        // executeBindings includes 0x10000, that pass runs every block.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the bit instead of OR-ing it in, and the full-rebind bit already covers
            // every other bit.
            mDirtyFlags = 0x10000L;
        }
        // Asks the base class to schedule executeBindings rather than binding synchronously here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones set by a LiveData that just emitted, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged, for example 90 for
        // setOnApply. An unknown id returns false and changes nothing. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (90 == variableId) {
            setOnApply((Function0) variable);
        }
        else if (157 == variableId) {
            setOnScrollChange((NestedScrollView.OnScrollChangeListener) variable);
        }
        else if (17 == variableId) {
            setOnFilterSelected((PelteVik) variable);
        }
        else if (159 == variableId) {
            // The generic type cannot be checked at run time, so a MutableLiveData holding
            // non-Integer values is accepted here and only fails when it is unboxed in
            // executeBindings.
            setSelectedCategory((MutableLiveData<Integer>) variable);
        }
        else if (183 == variableId) {
            setCategoryState((PelteVikState) variable);
        }
        else {
            // Reports to the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnFilterSelected(@Nullable PelteVik OnFilterSelected) {
        // Example: a new value sets 0x4000, so the next pass matches 0x14000 and recomputes the
        // visibility of the three rows and toggleContainer, and leaves the toggles alone.
        this.mOnFilterSelected = OnFilterSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSelectedCategory(@Nullable MutableLiveData<Integer> SelectedCategory) {
        // The observer is moved to the new LiveData, or removed if it is null, before the field
        // changes. After that, emissions arrive as local field 11 and set bit 0x800.
        updateLiveDataRegistration(11, SelectedCategory);
        this.mSelectedCategory = SelectedCategory;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setOnApply(@Nullable Function0 OnApply) {
        // onClick reads mOnApply at click time, so a new function takes effect on the next tap of
        // countText even though no view is updated for bit 0x1000.
        this.mOnApply = OnApply;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setOnScrollChange(@Nullable NestedScrollView.OnScrollChangeListener OnScrollChange) {
        // Bit 0x2000 matches the 0x12000 block, which hands the listener to scrollView. A null
        // value passes null to the NestedScrollView.
        this.mOnScrollChange = OnScrollChange;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setCategoryState(@Nullable PelteVikState CategoryState) {
        // Nothing is observed here. The next pass, triggered by 0x8000, reads all eleven LiveData
        // values from the new state and re-registers each under its local id 0 to 10.
        this.mCategoryState = CategoryState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the id it was registered under,
        // and each handler sets that field's dirty bit. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryStateExtraToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCategoryStateMessageToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCategoryStatePromoState((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeCategoryStateReservationToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCategoryStateSecondToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeCategoryStateGradeToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeCategoryStateOnlineToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCategoryStateFirstToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeCategoryStateCountState((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeCategoryStateFourthToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeCategoryStateThirdToggleState((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeSelectedCategory((MutableLiveData<Integer>) object, fieldId);
            // Ids outside 0 to 11 are not registered by this class, so they cause no rebind.
            default:
                return false;
        }
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeSelectedCategory(MutableLiveData<Integer> radioCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6 is getAbleToCounsel. Its bit 0x40 refreshes only toggleButton1.
     */
    private boolean onChangeCategoryStateOnlineToggleState(MutableLiveData<Boolean> mCategoryStateOnlineState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 is getBasicGrade. Its bit 0x20 refreshes only toggleButton2.
     */
    private boolean onChangeCategoryStateGradeToggleState(MutableLiveData<Boolean> mCategoryStateGradeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 is getGoldGrade. Its bit 0x2 refreshes only toggleButton3.
     */
    private boolean onChangeCategoryStateMessageToggleState(MutableLiveData<Boolean> mCategoryStateMessageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 is getCallEnabled. Its bit 0x10 refreshes only secondToggle.
     */
    private boolean onChangeCategoryStateSecondToggleState(MutableLiveData<Boolean> mCategoryStateSecondState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 7 is getChatEnabled. Its bit 0x80 refreshes only firstToggle.
     */
    private boolean onChangeCategoryStateFirstToggleState(MutableLiveData<Boolean> mCategoryStateFirstState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 is getReservable. Its bit 0x8 refreshes only toggleButton4.
     */
    private boolean onChangeCategoryStateReservationToggleState(MutableLiveData<Boolean> mCategoryStateReservationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0 is getPlatinumGrade. Its bit 0x1 refreshes only toggleButton5.
     */
    private boolean onChangeCategoryStateExtraToggleState(MutableLiveData<Boolean> mCategoryStateExtraState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 10 is getMessageEnabled. Its bit 0x400 refreshes only thirdToggle.
     */
    private boolean onChangeCategoryStateThirdToggleState(MutableLiveData<Boolean> mCategoryStateThirdState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 8 is getDiamondGrade. Its bit 0x100 refreshes only toggleButton6.
     */
    private boolean onChangeCategoryStateCountState(MutableLiveData<Boolean> mCategoryStateCountState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 9 is getVideoEnabled. Its bit 0x200 refreshes only fourthToggle.
     */
    private boolean onChangeCategoryStateFourthToggleState(MutableLiveData<Boolean> mCategoryStateFourthState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 is getBlackGrade. Its bit 0x4 refreshes only toggleButton7.
     */
    private boolean onChangeCategoryStatePromoState(MutableLiveData<Boolean> mCategoryStatePromoState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        NestedScrollView.OnScrollChangeListener onScrollChange = mOnScrollChange;
        PelteVik onFilterSelected = mOnFilterSelected;
        LiveData<Integer> selectedCategory = mSelectedCategory;
        PelteVikState categoryState = mCategoryState;
        int onlineAvailableForReservationAndroidViewVISIBLEViewGONE = 0;
        int gradeAndroidViewVISIBLEViewGONE = 0;
        int onlineAndroidViewVISIBLEViewGONE = 0;
        int messageAndroidViewVISIBLEViewGONE = 0;
        int selectedCategoryJavaLangIntegerVisibility = 0;

        // These stay false unless their block runs, but each is applied only under the same mask
        // that computes it.
        boolean categoryStateExtraStateDynamicSwitch1Checked = false;
        boolean categoryStatePromoStateDynamicToggleButton7Checked = false;
        boolean categoryStateMessageStateDynamicToggleButton3Checked = false;
        boolean categoryStateReservationStateDynamicToggleButton4Checked = false;
        boolean categoryStateSecondStateDynamicToggleButton2Checked = false;
        boolean categoryStateGradeStateDynamicGradeSwitchButtonChecked = false;
        boolean categoryStateOnlineStateDynamicOnLineSwitchButtonChecked = false;
        boolean categoryStateFirstStateDynamicTagToggleButtontagChecked = false;
        boolean categoryStateCountStateDynamicToggleButton6Checked = false;
        boolean categoryStateFourthStateDynamicToggleButton8tagChecked = false;
        boolean categoryStateThirdStateDynamicTagToggleButtontag3Checked = false;

        // Runs when onFilterSelected changed (0x4000) or on a full rebind. Each of the four
        // switches is checked against the current filter value, which may be null.
        if ((dirtyFlags & 0x14000L) != 0) {
            boolean onlineAvailableForReservationAndroidGet = PelteVik.isSwitchAllowed(PelteVik.ONLINE_AVAILABLE_FOR_RESERVATION, onFilterSelected);
            boolean gradeAndroidGet = PelteVik.isSwitchAllowed(PelteVik.GRADE, onFilterSelected);
            boolean onlineAndroidGet = PelteVik.isSwitchAllowed(PelteVik.ONLINE, onFilterSelected);
            boolean messageAndroidGet = PelteVik.isSwitchAllowed(PelteVik.MESSAGE, onFilterSelected);
            if((dirtyFlags & 0x14000L) != 0) {
                if(onlineAvailableForReservationAndroidGet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x14000L) != 0) {
                if(gradeAndroidGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x14000L) != 0) {
                if(onlineAndroidGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x14000L) != 0) {
                if(messageAndroidGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // GONE removes the row from the layout entirely, so the rows below it move up, unlike
            // the INVISIBLE used for container.
            onlineAvailableForReservationAndroidViewVISIBLEViewGONE = onlineAvailableForReservationAndroidGet ? View.VISIBLE : View.GONE;
            gradeAndroidViewVISIBLEViewGONE = gradeAndroidGet ? View.VISIBLE : View.GONE;
            onlineAndroidViewVISIBLEViewGONE = onlineAndroidGet ? View.VISIBLE : View.GONE;
            messageAndroidViewVISIBLEViewGONE = messageAndroidGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            // the container is hidden while category 0 is selected
            boolean noCategorySelected = ViewDataBinding.safeUnbox(selectedCategory != null ? selectedCategory.getValue() : null) == 0;
            if((dirtyFlags & 0x10800L) != 0) {
                if(noCategorySelected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // INVISIBLE keeps container's space in the layout, so the drawer does not reflow when
            // the selection goes to or from 0.
            selectedCategoryJavaLangIntegerVisibility = noCategorySelected ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x187ff is the OR of the full-rebind bit 0x10000, the category-state bit 0x8000, and the
        // eleven per-LiveData bits 0x1 through 0x400. Each inner block then tests 0x18000 plus its
        // own bit. So a new PelteVikState refreshes every toggle, but one LiveData emitting
        // refreshes only its own toggle.
        if ((dirtyFlags & 0x187ffL) != 0) {
            // Each block looks up its LiveData from the current state and re-registers it under a
            // fixed local id. When the state is null, null is registered, which drops any earlier
            // observer, and safeUnbox turns the missing value into false, so the toggle is shown
            // unchecked.
            if ((dirtyFlags & 0x18001L) != 0) {
                MutableLiveData<Boolean> categoryStateExtraToggleState = categoryState != null ? categoryState.getPlatinumGrade() : null;
                updateLiveDataRegistration(0, categoryStateExtraToggleState);
                categoryStateExtraStateDynamicSwitch1Checked = ViewDataBinding.safeUnbox(categoryStateExtraToggleState != null ? categoryStateExtraToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                MutableLiveData<Boolean> categoryStateMessageToggleState = categoryState != null ? categoryState.getGoldGrade() : null;
                updateLiveDataRegistration(1, categoryStateMessageToggleState);
                categoryStateMessageStateDynamicToggleButton3Checked = ViewDataBinding.safeUnbox(categoryStateMessageToggleState != null ? categoryStateMessageToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                MutableLiveData<Boolean> categoryStatePromoState = categoryState != null ? categoryState.getBlackGrade() : null;
                updateLiveDataRegistration(2, categoryStatePromoState);
                categoryStatePromoStateDynamicToggleButton7Checked = ViewDataBinding.safeUnbox(categoryStatePromoState != null ? categoryStatePromoState.getValue() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                MutableLiveData<Boolean> categoryStateReservationToggleState = categoryState != null ? categoryState.getReservable() : null;
                updateLiveDataRegistration(3, categoryStateReservationToggleState);
                categoryStateReservationStateDynamicToggleButton4Checked = ViewDataBinding.safeUnbox(categoryStateReservationToggleState != null ? categoryStateReservationToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                MutableLiveData<Boolean> categoryStateSecondToggleState = categoryState != null ? categoryState.getCallEnabled() : null;
                updateLiveDataRegistration(4, categoryStateSecondToggleState);
                categoryStateSecondStateDynamicToggleButton2Checked = ViewDataBinding.safeUnbox(categoryStateSecondToggleState != null ? categoryStateSecondToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                MutableLiveData<Boolean> categoryStateGradeToggleState = categoryState != null ? categoryState.getBasicGrade() : null;
                updateLiveDataRegistration(5, categoryStateGradeToggleState);
                categoryStateGradeStateDynamicGradeSwitchButtonChecked = ViewDataBinding.safeUnbox(categoryStateGradeToggleState != null ? categoryStateGradeToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                MutableLiveData<Boolean> categoryStateOnlineToggleState = categoryState != null ? categoryState.getAbleToCounsel() : null;
                updateLiveDataRegistration(6, categoryStateOnlineToggleState);
                categoryStateOnlineStateDynamicOnLineSwitchButtonChecked = ViewDataBinding.safeUnbox(categoryStateOnlineToggleState != null ? categoryStateOnlineToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                MutableLiveData<Boolean> categoryStateFirstToggleState = categoryState != null ? categoryState.getChatEnabled() : null;
                updateLiveDataRegistration(7, categoryStateFirstToggleState);
                categoryStateFirstStateDynamicTagToggleButtontagChecked = ViewDataBinding.safeUnbox(categoryStateFirstToggleState != null ? categoryStateFirstToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                MutableLiveData<Boolean> categoryStateCountState = categoryState != null ? categoryState.getDiamondGrade() : null;
                updateLiveDataRegistration(8, categoryStateCountState);
                categoryStateCountStateDynamicToggleButton6Checked = ViewDataBinding.safeUnbox(categoryStateCountState != null ? categoryStateCountState.getValue() : null);
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                MutableLiveData<Boolean> categoryStateFourthToggleState = categoryState != null ? categoryState.getVideoEnabled() : null;
                updateLiveDataRegistration(9, categoryStateFourthToggleState);
                categoryStateFourthStateDynamicToggleButton8tagChecked = ViewDataBinding.safeUnbox(categoryStateFourthToggleState != null ? categoryStateFourthToggleState.getValue() : null);
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                MutableLiveData<Boolean> categoryStateThirdToggleState = categoryState != null ? categoryState.getMessageEnabled() : null;
                updateLiveDataRegistration(10, categoryStateThirdToggleState);
                categoryStateThirdStateDynamicTagToggleButtontag3Checked = ViewDataBinding.safeUnbox(categoryStateThirdToggleState != null ? categoryStateThirdToggleState.getValue() : null);
            }
        }
        // Only the selection or a full rebind touches container, so a toggle change never alters
        // its visibility.
        if ((dirtyFlags & 0x10800L) != 0) {
            this.container.setVisibility(selectedCategoryJavaLangIntegerVisibility);
        }
        // Runs only on a full rebind, such as the one from the constructor. It attaches the click
        // callbacks and the inverse listeners once, and later passes keep them.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            // This overload gives each toggle its change listener, so that a user change calls the
            // matching InverseBindingListener above and writes back into the state.
            ToggleBindingAdapter.setCategoryChecked(this.firstToggle, tagToggleButtontagCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.secondToggle, toggleButton2androidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.thirdToggle, tagToggleButtontag3CheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.fourthToggle, toggleButton8tagCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton1, onLineSwitchButtonandroidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton2, gradeSwitchButtonandroidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton3, toggleButton3androidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton4, toggleButton4androidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton5, switch1androidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton6, toggleButton6androidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleButton7, toggleButton7androidCheckedAttrChanged);
            this.countText.setOnClickListener(mCallback2);
        }
        // Applies the four values computed under the same mask at the top of this method. Example:
        // when isSwitchAllowed returns false for GRADE, categoryRow2 becomes GONE.
        if ((dirtyFlags & 0x14000L) != 0) {
            this.categoryRow2.setVisibility(gradeAndroidViewVISIBLEViewGONE);
            this.categoryRow3.setVisibility(messageAndroidViewVISIBLEViewGONE);
            this.categoryRow4.setVisibility(onlineAndroidViewVISIBLEViewGONE);
            this.toggleContainer.setVisibility(onlineAvailableForReservationAndroidViewVISIBLEViewGONE);
        }
        // The two-argument call pushes the LiveData value into the toggle. It is the forward half
        // of the pair whose reverse is tagToggleButtontagCheckedAttrChanged.
        if ((dirtyFlags & 0x18080L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.firstToggle, categoryStateFirstStateDynamicTagToggleButtontagChecked);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.secondToggle, categoryStateSecondStateDynamicToggleButton2Checked);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.thirdToggle, categoryStateThirdStateDynamicTagToggleButtontag3Checked);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.fourthToggle, categoryStateFourthStateDynamicToggleButton8tagChecked);
        }
        // Replaces any listener previously set on scrollView, including when the new value is
        // null.
        if ((dirtyFlags & 0x12000L) != 0) {
            this.scrollView.setOnScrollChangeListener(onScrollChange);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton1, categoryStateOnlineStateDynamicOnLineSwitchButtonChecked);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton2, categoryStateGradeStateDynamicGradeSwitchButtonChecked);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton3, categoryStateMessageStateDynamicToggleButton3Checked);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton4, categoryStateReservationStateDynamicToggleButton4Checked);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton5, categoryStateExtraStateDynamicSwitch1Checked);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton6, categoryStateCountStateDynamicToggleButton6Checked);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(this.toggleButton7, categoryStatePromoStateDynamicToggleButton7Checked);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId comes from the ClickHandler ids set in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // icon clears the filter
                PelteVikState categoryState = mCategoryState;
                if (categoryState != null) {
                    // With no state set, a tap on the icon does nothing. After a reset, the
                    // LiveData values the state emits drive the toggles through the usual per-bit
                    // refresh.
                    categoryState.resetFlags();
                }
                break;
            }
            case 2: {
                // count text applies the filter
                Function0 onApply = mOnApply;
                if (onApply != null) {
                    // With no function set, a tap on countText does nothing.
                    onApply.invoke();
                }
                break;
            }
        }
    }
}
