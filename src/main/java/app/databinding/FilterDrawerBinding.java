/*
 * Binds a filter drawer. Four category toggle buttons stay in two-way sync with four boolean
 * LiveData values of a sort option. A content frame's visibility follows a category index
 * LiveData, and the drawer also carries a scroll listener and two click actions. The five LiveData
 * values are observed as local fields 0 to 4. When one changes, onFieldChange sets its dirty bit
 * and a rebind pushes the new value into its button. In the other direction, each button's inverse
 * listener reads the button state and writes it into the matching LiveData. Clicks on the arrow
 * icon reset the sort option and clicks on the count text call the supplied function, both routed
 * through onClick by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.search.filter.SortOption;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter;
import kotlin.jvm.functions.Function0;

public class FilterDrawerBinding extends CategoryFilterBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Four container views have ids but no bound values; mapBindings stores them at slots 9 to
        // 12 by id.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ll_filter_drawer, 9);
        sViewIds.put(R.id.filter_category, 10);
        sViewIds.put(R.id.ll_filter_price, 11);
        sViewIds.put(R.id.ll_filter_item_layout, 12);
    }


    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    /**
     * Listener 2 goes on the count text and listener 1 on the arrow icon; onClick switches on
     * those ids.
     */
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    // inverse bindings: write the toggle state of each category button back to the view model
    private InverseBindingListener firstToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Button A writes to the free LiveData. If the sort option or its LiveData is null,
            // the change is dropped.
            boolean viewModelFirstToggleGet = ToggleBindingAdapter.isCategoryChecked(categoryButtonA);
            if ((mSortOption) != (null)) {
                MutableLiveData<Boolean> liveDataFirstToggleGet = mSortOption.getFree();
                if ((liveDataFirstToggleGet) != (null)) {
                    // This LiveData is also registered as local field 1, so the write can come
                    // back through onFieldChange as bit 0x2 and be pushed into button A again.
                    liveDataFirstToggleGet.setValue(((boolean) (viewModelFirstToggleGet)));
                }
            }
        }
    };
    private InverseBindingListener secondToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Button B writes to the paid LiveData, which is local field 0.
            boolean viewModelSecondToggleGet = ToggleBindingAdapter.isCategoryChecked(categoryButtonB);
            if ((mSortOption) != (null)) {
                MutableLiveData<Boolean> liveDataSecondToggleGet = mSortOption.getPaid();
                if ((liveDataSecondToggleGet) != (null)) {
                    liveDataSecondToggleGet.setValue(((boolean) (viewModelSecondToggleGet)));
                }
            }
        }
    };
    private InverseBindingListener thirdToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Button C writes to the single-applicant LiveData, which is local field 3.
            boolean viewModelThirdToggleGet = ToggleBindingAdapter.isCategoryChecked(categoryButtonC);
            if ((mSortOption) != (null)) {
                MutableLiveData<Boolean> liveDataThirdToggleGet = mSortOption.getSingleApplicant();
                if ((liveDataThirdToggleGet) != (null)) {
                    liveDataThirdToggleGet.setValue(((boolean) (viewModelThirdToggleGet)));
                }
            }
        }
    };
    private InverseBindingListener fourthToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Button D writes to the couple LiveData, which is local field 2.
            boolean viewModelFourthToggleGet = ToggleBindingAdapter.isCategoryChecked(categoryButtonD);
            if ((mSortOption) != (null)) {
                MutableLiveData<Boolean> liveDataFourthToggleGet = mSortOption.getCouple();
                if ((liveDataFourthToggleGet) != (null)) {
                    liveDataFourthToggleGet.setValue(((boolean) (viewModelFourthToggleGet)));
                }
            }
        }
    };

    public FilterDrawerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, bound views at 1 to 8 and the id-only views at 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewIds));
    }

    private FilterDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 5 is the number of observed local fields, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton) bindings[5]
                , (jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton) bindings[7]
                , (jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton) bindings[6]
                , (jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton) bindings[4]
                , (android.widget.TextView) bindings[8]
        );
        this.contentFrame.setTag(null);
        this.arrowIcon.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.scrollView.setTag(null);
        this.categoryButtonA.setTag(null);
        this.categoryButtonB.setTag(null);
        this.categoryButtonC.setTag(null);
        this.categoryButtonD.setTag(null);
        this.countText.setTag(null);
        // Links this binding to the root view so it can be looked up from it later.
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Sets only the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask executeBindings tests, so the first pass attaches all
            // listeners and reads every LiveData.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are fixed by the updateLiveDataRegistration calls: 0 paid, 1 free, 2
        // couple, 3 single applicant and 4 category index.
        switch (localFieldId) {
            case 0:
                return onSecondToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onFirstToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onFourthToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onThirdToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        // Field id 0 is the whole-value change that a LiveData reports. This handler serves the
        // category index registered as field 4 and marks bit 0x10, which drives the content
        // frame's visibility; any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondToggle, int fieldId) {
        switch (fieldId) {
            // A change of the paid value sets bit 0x1, which selects the update of button B;
            // returning true tells the caller a rebind is needed.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFirstToggle, int fieldId) {
        switch (fieldId) {
            // A change of the free value sets bit 0x2, which selects the update of button A.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFourthToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFourthToggle, int fieldId) {
        switch (fieldId) {
            // A change of the couple value sets bit 0x4, which selects the update of button D.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelThirdToggle, int fieldId) {
        switch (fieldId) {
            // A change of the single-applicant value sets bit 0x8, which selects the update of
            // button C.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 90, 157, 159 and 183 are the four variables; any other id returns false.
        if (90 == variableId) {
            setOnClick((Function0) variable);
        } else if (157 == variableId) {
            setScrollListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) variable);
        } else if (159 == variableId) {
            setCategoryIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
        } else if (183 == variableId) {
            setSortOption((SortOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable Function0 OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // No mask in executeBindings tests 0x20. The function is read from mOnClick only when
            // the count text is clicked.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The source id comes from the ClickHandler that received the click: 1 for the arrow icon,
        // 2 for the count text.
        switch (sourceId) {
            case 1: {
                // sortOption != null
                boolean sortOptionJavaLangObjectNull = false;


                // On an arrow icon click, reset receives the clicked view; with no sort option
                // set, the click does nothing.
                sortOptionJavaLangObjectNull = ((mSortOption) != (null));
                if (sortOptionJavaLangObjectNull) {




                    mSortOption.reset(callbackArg_0);
                }
                break;
            }
            case 2: {
                // OnClick != null
                boolean OnClickJavaLangObjectNull = false;


                // On a count text click, the supplied function runs with no arguments, or nothing
                // happens if none is set.
                OnClickJavaLangObjectNull = ((mOnClick) != (null));
                if (OnClickJavaLangObjectNull) {




                    mOnClick.invoke();
                }
                break;
            }
        }
    }
    @Override
    public void setScrollListener(@Nullable androidx.core.widget.NestedScrollView.OnScrollChangeListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized (this) {
            // 0x40 plus the full bit forms mask 0x140, which reattaches the scroll listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setCategoryIndex(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> CategoryIndex) {
        // Registering the new LiveData as field 4 drops the observer on any earlier one, so a
        // replaced index no longer marks this binding dirty; null only unregisters.
        updateLiveDataRegistration(4, CategoryIndex);
        this.mCategoryIndex = CategoryIndex;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setSortOption(@Nullable SortOption SortOption) {
        this.mSortOption = SortOption;
        synchronized (this) {
            // 0x80 is in all four toggle masks (0x181, 0x182, 0x184 and 0x188), so a new sort
            // option re-registers and re-reads every toggle LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes arriving during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean firstToggleGet = false;
        boolean javaLangIntegerCategoryIndex0 = false;
        int categoryIndexZeroInvisibleVisible = 0;
        boolean secondToggleGet = false;
        boolean fourthToggleGet = false;
        java.lang.Integer categoryIndexGet = null;
        boolean thirdToggleGet = false;
        androidx.core.widget.NestedScrollView.OnScrollChangeListener scrollListener = this.mScrollListener;
        androidx.lifecycle.LiveData<java.lang.Integer> categoryIndex = this.mCategoryIndex;
        SortOption sortOption = this.mSortOption;

        // 0x110 is the category index bit plus the full bit.
        if ((dirtyFlags & 0x110L) != 0) {



                // A null LiveData or unset value leaves categoryIndexGet null, and safeUnbox turns
                // that into 0. So null gives 0, which gives INVISIBLE, and 2 gives VISIBLE.
                if (categoryIndex != null) {
                    // read ViewModel.categoryIndex.getValue()
                    categoryIndexGet = categoryIndex.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.categoryIndex.getValue()) == 0
                javaLangIntegerCategoryIndex0 = androidx.databinding.ViewDataBinding.safeUnbox(categoryIndexGet) == 0;

            if((dirtyFlags & 0x110L) != 0) {
                if(javaLangIntegerCategoryIndex0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ViewModel.categoryIndex.getValue() == 0 ? View.INVISIBLE : View.VISIBLE
                categoryIndexZeroInvisibleVisible = ((javaLangIntegerCategoryIndex0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // 0x18f covers the four toggle bits, the sort option bit and the full bit. Each inner mask
        // narrows this to one toggle plus 0x180.
        if ((dirtyFlags & 0x18fL) != 0) {
            // After setSortOption only 0x80 is set, so all four inner blocks run. After a paid
            // value change only 0x1 is set, so only this block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> secondToggle = null;
                if (sortOption != null) {
                    // read ViewModel.secondToggle
                    secondToggle = sortOption.getPaid();
                }
                // Moves observation of field 0 onto the current paid LiveData. With no sort option
                // the field is unregistered and the value unboxes to false.
                updateLiveDataRegistration(0, secondToggle);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.secondToggle.getValue())
                secondToggleGet = androidx.databinding.ViewDataBinding.safeUnbox(secondToggle != null ? secondToggle.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> firstToggle = null;
                if (sortOption != null) {
                    // read ViewModel.firstToggle
                    firstToggle = sortOption.getFree();
                }
                // Same pattern for the free LiveData on field 1; a null value unboxes to false.
                updateLiveDataRegistration(1, firstToggle);
                firstToggleGet = androidx.databinding.ViewDataBinding.safeUnbox(firstToggle != null ? firstToggle.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> fourthToggle = null;
                if (sortOption != null) {
                    // read ViewModel.fourthToggle
                    fourthToggle = sortOption.getCouple();
                }
                // Same pattern for the couple LiveData on field 2.
                updateLiveDataRegistration(2, fourthToggle);
                fourthToggleGet = androidx.databinding.ViewDataBinding.safeUnbox(fourthToggle != null ? fourthToggle.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> thirdToggle = null;
                if (sortOption != null) {
                    // read ViewModel.thirdToggle
                    thirdToggle = sortOption.getSingleApplicant();
                }
                // Same pattern for the single-applicant LiveData on field 3.
                updateLiveDataRegistration(3, thirdToggle);
                thirdToggleGet = androidx.databinding.ViewDataBinding.safeUnbox(thirdToggle != null ? thirdToggle.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // Uses the same 0x110 mask as the computation above, so the frame never receives the
            // default 0 by mistake.
            this.contentFrame.setVisibility(categoryIndexZeroInvisibleVisible);
        }
        // One-time wiring on a full rebind. Each button gets, through the adapter's
        // setCategoryChecked, the inverse listener that writes its own LiveData.
        if ((dirtyFlags & 0x100L) != 0) {
            this.arrowIcon.setOnClickListener(firstClickListener);
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.setCategoryChecked(this.categoryButtonA, firstToggleListener);
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.setCategoryChecked(this.categoryButtonB, secondToggleListener);
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.setCategoryChecked(this.categoryButtonC, thirdToggleListener);
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.setCategoryChecked(this.categoryButtonD, fourthToggleListener);
            // The count text gets listener id 2, which calls the supplied function.
            this.countText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The current scroll listener is attached, and a null one is passed on as it is.
            this.scrollView.setOnScrollChangeListener(scrollListener);
        }
        // Each write uses the same mask that computed its value. If only 0x1 is set,
        // firstToggleGet keeps its default false, and this 0x182 check keeps that false out of
        // button A.
        if ((dirtyFlags & 0x182L) != 0) {
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.isCategoryChecked(this.categoryButtonA, firstToggleGet);
        }
        // Button B shows the paid value, on mask 0x181.
        if ((dirtyFlags & 0x181L) != 0) {
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.isCategoryChecked(this.categoryButtonB, secondToggleGet);
        }
        // Button C shows the single-applicant value, on mask 0x188.
        if ((dirtyFlags & 0x188L) != 0) {
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.isCategoryChecked(this.categoryButtonC, thirdToggleGet);
        }
        // Button D shows the couple value, on mask 0x184.
        if ((dirtyFlags & 0x184L) != 0) {
            jp.quatenex.linefortune.android.widget.viewholder.ToggleBindingAdapter.isCategoryChecked(this.categoryButtonD, fourthToggleGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSortOption.secondToggle
        flag 1 (0x2L): mSortOption.firstToggle
        flag 2 (0x4L): mSortOption.fourthToggle
        flag 3 (0x8L): mSortOption.thirdToggle
        flag 4 (0x10L): mCategoryIndex
        flag 5 (0x20L): mOnClick
        flag 6 (0x40L): mScrollListener
        flag 7 (0x80L): mSortOption
        flag 8 (0x100L): null
        flag 9 (0x200L): mCategoryIndex == 0 ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): mCategoryIndex == 0 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
