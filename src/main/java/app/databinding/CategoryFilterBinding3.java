/*
 * Binds a category filter drawer to a CategoryState, a selected-count LiveData and a few
 * callbacks. Setters store a variable and raise one dirty bit, LiveData observers raise bits
 * through onFieldChange, and executeBindings later takes all pending bits at once and updates only
 * the views whose masks match. The four category toggles are two-way: values flow from the state's
 * LiveData into the toggles, and the inverse listeners copy a toggle's checked state back into the
 * same LiveData. Taps on the icon and the count text return through onClick with ids 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import ui.filter.CategoryFilter;
import ui.filter.CategoryState;
import kotlin.jvm.functions.Function0;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;
import jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter;

public class CategoryFilterBinding3 extends CategoryFilterBinding2 implements ClickHandler.Listener {

    /**
     * No included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // These two views are found by id rather than by binding tag; the values 10 and 11 are
        // their slots in the array mapBindings fills, which is why the constructor asks for 12
        // slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.ll_filter_drawer, 10);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.ll_people, 11);
    }

    // Inverse bindings: write each toggle's checked state back into the view state
    private InverseBindingListener toggleFirstandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the first toggle into getFreeOnly(); when mCategoryState or that LiveData is null
        // the change is dropped and nothing is stored.
        @Override
        public void onChange() {
            // The one-argument isCategoryChecked reads the toggle, while executeBindings uses the
            // two-argument form to push a value into it.
            boolean callbackArg_0 = ToggleBindingAdapter.isCategoryChecked(toggleFirst);
            boolean viewStateJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewStateFirstToggleChecked = null;
            CategoryState viewState = mCategoryState;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewStateFirstToggleChecked = viewState.getFreeOnly();

                boolean viewStateFirstToggleCheckedJavaLangObjectNull = false;
                viewStateFirstToggleCheckedJavaLangObjectNull = (viewStateFirstToggleChecked) != (null);
                if (viewStateFirstToggleCheckedJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread and throws otherwise.
                    viewStateFirstToggleChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleSecondandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern as the first toggle, storing into getPaidOnly(), which executeBindings
        // observes as local field 0.
        @Override
        public void onChange() {
            boolean callbackArg_0 = ToggleBindingAdapter.isCategoryChecked(toggleSecond);
            MutableLiveData<Boolean> viewStateSecondToggleChecked = null;
            CategoryState viewState = mCategoryState;
            boolean viewStateJavaLangObjectNull = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewStateSecondToggleChecked = viewState.getPaidOnly();

                boolean viewStateSecondToggleCheckedJavaLangObjectNull = false;
                viewStateSecondToggleCheckedJavaLangObjectNull = (viewStateSecondToggleChecked) != (null);
                if (viewStateSecondToggleCheckedJavaLangObjectNull) {
                    viewStateSecondToggleChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleThirdandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern, storing into getSingleOnly(), observed as local field 2.
        @Override
        public void onChange() {
            boolean callbackArg_0 = ToggleBindingAdapter.isCategoryChecked(toggleThird);
            MutableLiveData<Boolean> viewStateThirdToggleChecked = null;
            boolean viewStateJavaLangObjectNull = false;
            CategoryState viewState = mCategoryState;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewStateThirdToggleChecked = viewState.getSingleOnly();

                boolean viewStateThirdToggleCheckedJavaLangObjectNull = false;
                viewStateThirdToggleCheckedJavaLangObjectNull = (viewStateThirdToggleChecked) != (null);
                if (viewStateThirdToggleCheckedJavaLangObjectNull) {
                    viewStateThirdToggleChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener toggleFourthandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern, storing into getCoupleOnly(), observed as local field 1.
        @Override
        public void onChange() {
            boolean callbackArg_0 = ToggleBindingAdapter.isCategoryChecked(toggleFourth);
            boolean viewStateJavaLangObjectNull = false;
            MutableLiveData<Boolean> viewStateFourthToggleChecked = null;
            CategoryState viewState = mCategoryState;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                viewStateFourthToggleChecked = viewState.getCoupleOnly();

                boolean viewStateFourthToggleCheckedJavaLangObjectNull = false;
                viewStateFourthToggleCheckedJavaLangObjectNull = (viewStateFourthToggleChecked) != (null);
                if (viewStateFourthToggleCheckedJavaLangObjectNull) {
                    viewStateFourthToggleChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0x200 is the full rebind set by invalidateAll; 0x1, 0x2, 0x4 and 0x8 are the second,
     * fourth, third and first toggle LiveData, 0x10 is the selected count, and 0x20 to 0x100
     * belong to the setters below. The -1 start value is replaced when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = -1L;
    /**
     * Root CoordinatorLayout from slot 0; this class uses it only to clear its tag.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Built once in the constructor and attached only on the full rebind; each ClickHandler
     * carries this binding and the id that onClick switches on.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root and fills 12 slots from binding tags and VIEW_IDS, and the
     * private constructor then casts each slot to its view type.
     */
    public CategoryFilterBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private CategoryFilterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observed fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[11]
                , (NestedScrollView) bindings[3]
                , (CategoryToggleButton) bindings[5]
                , (CategoryToggleButton) bindings[8]
                , (CategoryToggleButton) bindings[7]
                , (CategoryToggleButton) bindings[4]
                , (TextView) bindings[9]
                );
        // Clears the binding tags that mapBindings matched on these views.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.categoryRow1.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.toggleThird.setTag(null);
        this.toggleFourth.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 and 2 must match the cases in onClick.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Must come last: it sets 0x200 and schedules the first executeBindings, which attaches
        // the listeners and the initial values.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x200, and every mask in executeBindings includes 0x200, so
     * the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings clears all of them at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field id is the one given to updateLiveDataRegistration: 0 to 3 are the paid,
     * couple, single and free toggle LiveData and 4 is the selected count. Returning true makes
     * the base class request a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondToggle((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFourthToggle((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeThirdToggle((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFirstToggle((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCountState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that a LiveData reports; any other id leaves the flags
     * alone and returns false.
     */
    private boolean onChangeFirstToggle(MutableLiveData<Boolean> FirstToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondToggle(MutableLiveData<Boolean> SecondToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdToggle(MutableLiveData<Boolean> ThirdToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthToggle(MutableLiveData<Boolean> FourthToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x10, the same bit setSelectedCategory raises, so a new value and a new LiveData both
     * redo the container visibility.
     */
    private boolean onChangeCountState(MutableLiveData<Integer> CountState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; a value of the wrong type fails the cast with
     * ClassCastException. Returns false for ids this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setOnApply((Function0) variable);
        }
        else if (157 == variableId) {
            setOnScrollChange((NestedScrollView.OnScrollChangeListener) variable);
        }
        else if (17 == variableId) {
            setOnCategoryClick((CategoryFilter) variable);
        }
        else if (159 == variableId) {
            setSelectedCategory((MutableLiveData<Integer>) variable);
        }
        else if (183 == variableId) {
            setCategoryState((CategoryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, but no mask in executeBindings reads it. The handler is read from mOnApply when
     * the count text is clicked, so a new value takes effect without a rebind.
     */
    @Override
    public void setOnApply(@Nullable Function0 OnCategoryClick) {
        this.mOnApply = OnCategoryClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is read by mask 0x240, which attaches the listener to scrollView on the next pass;
     * a null value removes the listener.
     */
    @Override
    public void setOnScrollChange(@Nullable NestedScrollView.OnScrollChangeListener OnScrollChange) {
        this.mOnScrollChange = OnScrollChange;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * Bit 0x80 feeds the category row's visibility through mask 0x280.
     */
    @Override
    public void setOnCategoryClick(@Nullable CategoryFilter SelectedCategory) {
        this.mOnCategoryClick = SelectedCategory;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Registers the LiveData as local field 4 before storing it, so later value changes reach
     * onChangeCountState; passing null drops the earlier registration.
     */
    @Override
    public void setSelectedCategory(@Nullable MutableLiveData<Integer> SelectedCount) {
        updateLiveDataRegistration(4, SelectedCount);
        this.mSelectedCategory = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    /**
     * Registers nothing here; bit 0x100 is part of every toggle mask, so the next pass reads all
     * four LiveData from the new state and moves the observers onto them.
     */
    @Override
    public void setCategoryState(@Nullable CategoryState CategoryState) {
        this.mCategoryState = CategoryState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock first, so a change that arrives mid-pass sets
     * fresh bits and gets its own later pass. Each variable is read once into a local, and a
     * computed value is written to its view only under the same mask that computed it, so the
     * fallback values in the else branches never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestedScrollView.OnScrollChangeListener onScrollChangePtr = mOnScrollChange;
        CategoryFilter selectedCategoryModel = mOnCategoryClick;
        LiveData<Integer> selectedCountModel = mSelectedCategory;
        CategoryState viewState = mCategoryState;

        int categoryRowVisibility;
        // Mask 0x280 is the full rebind or a new setOnCategoryClick value. Example: with PRICE
        // selected, isPrice is true and the row is GONE; any other value, null included, leaves it
        // VISIBLE.
        if ((dirtyFlags & 0x280L) != 0) {
            boolean isPrice = selectedCategoryModel == CategoryFilter.PRICE;
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= isPrice ? 0x2000L : 0x1000L;
            }
            // the category row is hidden while the price filter is selected
            categoryRowVisibility = isPrice ? View.GONE : View.VISIBLE;
        } else {
            categoryRowVisibility = View.VISIBLE;
        }

        int containerVisibility;
        // Mask 0x210 is the full rebind or a count change. safeUnbox turns a null LiveData or a
        // null value into 0, so with no count bound the container is INVISIBLE, while a value of 3
        // makes it VISIBLE. INVISIBLE keeps the container's layout space, unlike GONE.
        if ((dirtyFlags & 0x210L) != 0) {
            boolean isCountZero = androidx.databinding.ViewDataBinding.safeUnbox(
                    selectedCountModel != null ? selectedCountModel.getValue() : null) == 0;
            if ((dirtyFlags & 0x210L) != 0) {
                dirtyFlags |= isCountZero ? 0x800L : 0x400L;
            }
            containerVisibility = isCountZero ? View.INVISIBLE : View.VISIBLE;
        } else {
            containerVisibility = View.VISIBLE;
        }

        boolean secondToggleCheckedValue;
        boolean fourthToggleCheckedValue;
        boolean thirdToggleCheckedValue;
        boolean firstToggleCheckedValue;
        // 0x30f covers the full rebind, a new CategoryState and any of the four toggle bits; each
        // inner mask narrows this to one toggle.
        if ((dirtyFlags & 0x30fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> viewStateSecondToggleChecked;
                if (viewState != null) {
                    viewStateSecondToggleChecked = viewState.getPaidOnly();
                } else {
                    viewStateSecondToggleChecked = null;
                }
                // Re-registers local field 0 on the current state's paid LiveData. With a null
                // state the registration is cleared, and safeUnbox turns the missing value into
                // false; the other three toggles follow the same steps with fields 1, 2 and 3.
                updateLiveDataRegistration(0, viewStateSecondToggleChecked);
                secondToggleCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewStateSecondToggleChecked != null ? viewStateSecondToggleChecked.getValue() : null);
            } else {
                secondToggleCheckedValue = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> viewStateFourthToggleChecked;
                if (viewState != null) {
                    viewStateFourthToggleChecked = viewState.getCoupleOnly();
                } else {
                    viewStateFourthToggleChecked = null;
                }
                updateLiveDataRegistration(1, viewStateFourthToggleChecked);
                fourthToggleCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewStateFourthToggleChecked != null ? viewStateFourthToggleChecked.getValue() : null);
            } else {
                fourthToggleCheckedValue = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> viewStateThirdToggleChecked;
                if (viewState != null) {
                    viewStateThirdToggleChecked = viewState.getSingleOnly();
                } else {
                    viewStateThirdToggleChecked = null;
                }
                updateLiveDataRegistration(2, viewStateThirdToggleChecked);
                thirdToggleCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewStateThirdToggleChecked != null ? viewStateThirdToggleChecked.getValue() : null);
            } else {
                thirdToggleCheckedValue = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Boolean> viewStateFirstToggleChecked;
                if (viewState != null) {
                    viewStateFirstToggleChecked = viewState.getFreeOnly();
                } else {
                    viewStateFirstToggleChecked = null;
                }
                updateLiveDataRegistration(3, viewStateFirstToggleChecked);
                firstToggleCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewStateFirstToggleChecked != null ? viewStateFirstToggleChecked.getValue() : null);
            } else {
                firstToggleCheckedValue = false;
            }
        } else {
            thirdToggleCheckedValue = false;
            secondToggleCheckedValue = false;
            fourthToggleCheckedValue = false;
            firstToggleCheckedValue = false;
        }

        if ((dirtyFlags & 0x210L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        // Runs only on the full rebind, because nothing else replaces the click listeners or the
        // inverse listeners.
        if ((dirtyFlags & 0x200L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            ToggleBindingAdapter.setCategoryChecked(this.toggleFirst, toggleFirstandroidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleSecond, toggleSecondandroidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleThird, toggleThirdandroidCheckedAttrChanged);
            ToggleBindingAdapter.setCategoryChecked(this.toggleFourth, toggleFourthandroidCheckedAttrChanged);
            this.countText.setOnClickListener(mCallback2);
        }
        // Applied only when the category row's visibility was computed in this pass.
        if ((dirtyFlags & 0x280L) != 0) {
            this.categoryRow1.setVisibility(categoryRowVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.scrollView.setOnScrollChangeListener(onScrollChangePtr);
        }
        // Writes a toggle only when its own LiveData, the state or the full rebind changed, under
        // the same mask as the read above.
        if ((dirtyFlags & 0x308L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(toggleFirst, firstToggleCheckedValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(toggleSecond, secondToggleCheckedValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(toggleThird, thirdToggleCheckedValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ToggleBindingAdapter.isCategoryChecked(toggleFourth, fourthToggleCheckedValue);
        }
    }

    // sourceId 1 is the icon, sourceId 2 is the count text
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Case 1 asks the current CategoryState to clear its selections and does nothing when no
        // state is bound; case 2 runs the apply callback if one is set. Any other id is ignored.
        switch(sourceId) {
            case 1: {
                CategoryState viewState = mCategoryState;
                if (viewState != null) {
                    viewState.clearSelections();
                }
                break;
            }
            case 2: {
                Function0 onApplyPtr = mOnApply;
                if (onApplyPtr != null) {
                    onApplyPtr.invoke();
                }
                break;
            }
        }
    }
}
