/*
 * Binds a list screen that holds three included child bindings: toolbarBinding, errorStateBinding
 * and emptyStateBinding. Setters store callbacks, a sort rule, a title and a scroll offset
 * LiveData, and each raises one dirty bit. executeBindings forwards only the changed values to the
 * RecyclerView and the children, then flushes each child. Full rebinds, pending-work checks and
 * the lifecycle owner are all passed down to the children, so the four bindings act as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.dimen.RecyclerBindingAdapters;
import resources.ContextResources;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule;

public class FortuneListBinding2 extends TalkExpertListBinding3 {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The views in slots 0, 1 and 3 each contain one include, whose bindings land in slots 4,
        // 5 and 6; slots 1 and 3 include the same filter layout. IncludedLayouts(13) matches the
        // 13 slots mapBindings fills.
        INCLUDES = new IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[] {"include_action_header"}, new int[] {4}, new int[] {jp.quatenex.linefortune.android.R.layout.include_action_header});
        INCLUDES.setIncludes(1, new String[] {"include_fortune_items_filter"}, new int[] {5}, new int[] {jp.quatenex.linefortune.android.R.layout.include_fortune_items_filter});
        INCLUDES.setIncludes(3, new String[] {"include_fortune_items_filter"}, new int[] {6}, new int[] {jp.quatenex.linefortune.android.R.layout.include_fortune_items_filter});
        // Six more views are found by id into slots 7 to 12.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.container, 7);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.main_content, 8);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.compose_freetime, 9);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.progress, 10);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.empty_view, 11);
        VIEW_IDS.put(jp.quatenex.linefortune.android.R.id.compose_empty_freetime, 12);
    }

    /**
     * The LinearLayout in slot 3, which holds one of the filter includes; this class uses it only
     * to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView3;
    // One bit per observed field or variable; 0x400 forces a full rebind.
    private long mDirtyFlags = -1L;

    public FortuneListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private FortuneListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[1]
                , (ComposeView) bindings[12]
                , (ComposeView) bindings[9]
                , (FrameLayout) bindings[7]
                , (RecyclerView) bindings[2]
                , (ExpertSortBinding) bindings[6]
                , (ScrollView) bindings[11]
                , (ExpertSortBinding) bindings[5]
                , (IconTextBinding) bindings[4]
                , (CoordinatorLayout) bindings[8]
                , (ProgressBar) bindings[10]
                , (LinearLayout) bindings[0]
                );
        this.appBarLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Registering each child as contained routes a rebind requested by that child through this
        // binding.
        setContainedBinding(this.emptyStateBinding);
        setContainedBinding(this.errorStateBinding);
        setContainedBinding(this.toolbarBinding);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.headerCompose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x400 and also invalidates each child, so one call rewrites the whole
     * screen, includes and all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        errorStateBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any child has bits set, because the children are
     * flushed only from this binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the scroll offset LiveData registered by setScrollOffset; fields 0, 1 and 3
     * take child bindings. Each handler sets its one bit only for fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((ExpertSortBinding) object, fieldId);
            case 1 :
                return onChangeSortModel((IconTextBinding) object, fieldId);
            case 2 :
                return onChangeScrollFraction((LiveData<Float>) object, fieldId);
            case 3 :
                return onChangeFilterModel((ExpertSortBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderModel(ExpertSortBinding HeaderModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortModel(IconTextBinding SortModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollFraction(LiveData<Float> ScrollFraction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModel(ExpertSortBinding FilterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passing the owner to the children ties the LiveData they observe to the same lifecycle as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each id to a typed setter and returns false for ids not declared here; a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setItemDecoration((RecyclerView.OnScrollListener) variable);
        }
        else if (92 == variableId) {
            setOnRefresh((Function0) variable);
        }
        else if (126 == variableId) {
            setOnLoadMore((Function0) variable);
        }
        else if (138 == variableId) {
            setOnItemClick((Function1) variable);
        }
        else if (162 == variableId) {
            setSortRule((TalkExpertSortRule) variable);
        }
        else if (88 == variableId) {
            setScrollOffset((LiveData<Float>) variable);
        }
        else if (176 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering local field 2 first means later value changes reach onChangeScrollFraction and
     * raise the same 0x4 bit, so a new LiveData and a new value both redo the offset check.
     */
    @Override
    public void setScrollOffset(@Nullable LiveData<Float> ScrollOffset) {
        updateLiveDataRegistration(2, ScrollOffset);
        this.mScrollOffset = ScrollOffset;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is read by mask 0x420, which forwards the callback to toolbarBinding.setMeta.
     */
    @Override
    public void setOnRefresh(@Nullable Function0 OnRefresh) {
        this.mOnRefresh = OnRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnLoadMore(@Nullable Function0 OnLoadMore) {
        this.mOnLoadMore = OnLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable Function1 OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * The value is passed to RecyclerBindingAdapters.setScrollListener for recyclerView under mask
     * 0x410.
     */
    @Override
    public void setItemDecoration(@Nullable RecyclerView.OnScrollListener ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    /**
     * Forwarded to both state children through setTalkSortRule under mask 0x500.
     */
    @Override
    public void setSortRule(@Nullable TalkExpertSortRule SortRule) {
        this.mSortRule = SortRule;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    /**
     * Forwarded to toolbarBinding.setLabel under mask 0x600.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    /**
     * Clears the flags under the lock, forwards only the changed values to the children, then
     * flushes each child with executeBindingsOn so they apply those values in this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.OnScrollListener itemDecorationModel = mItemDecoration;
        Function0 onRefreshPtr = mOnRefresh;
        Function0 onLoadMorePtr = mOnLoadMore;
        Function1 onItemClickPtr = mOnItemClick;
        TalkExpertSortRule sortRuleModel = mSortRule;
        LiveData<Float> scrollOffsetModel = mScrollOffset;
        boolean authenticCheckedModel = false;
        String titleModel = mTitle;

        // Example: an offset of 0.0, a null value (safeUnbox gives 0) or no LiveData at all leaves
        // authenticCheckedModel false, while 0.25 makes it true.
        if ((dirtyFlags & 0x404L) != 0) {
            if (scrollOffsetModel != null) {
                Object scrollOffsetModelValue = scrollOffsetModel.getValue();
                Float scrollOffsetModelValueFloat = (Float) scrollOffsetModelValue;
                float scrollOffsetModelValueFloatJavaLangFloatScrollOffsetModelValueFloat0 = androidx.databinding.ViewDataBinding.safeUnbox(scrollOffsetModelValueFloat);
                // the filter bar reacts once the list has scrolled
                authenticCheckedModel = (scrollOffsetModelValueFloatJavaLangFloatScrollOffsetModelValueFloat0) > (0.0f);
            }
        }
        if ((dirtyFlags & 0x410L) != 0) {
            RecyclerBindingAdapters.setScrollListener(this.recyclerView, itemDecorationModel);
        }
        // Only on a full rebind: a cache of 30 off-screen item views and the transparent divider
        // are set once.
        if ((dirtyFlags & 0x400L) != 0) {
            this.recyclerView.setItemViewCacheSize(30);
            RecyclerView view = this.recyclerView;
            RecyclerBindingAdapters.talkExpertDivider(view,
                    ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        // The same onLoadMore callback reaches both state children through setTalkCheckState.
        if ((dirtyFlags & 0x440L) != 0) {
            this.emptyStateBinding.setTalkCheckState(onLoadMorePtr);
            this.errorStateBinding.setTalkCheckState(onLoadMorePtr);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.emptyStateBinding.setTalkLabel(onItemClickPtr);
            this.errorStateBinding.setTalkLabel(onItemClickPtr);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.emptyStateBinding.setTalkSortRule(sortRuleModel);
            this.errorStateBinding.setTalkSortRule(sortRuleModel);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.emptyStateBinding.setAuthenticChecked(authenticCheckedModel);
            this.errorStateBinding.setAuthenticChecked(authenticCheckedModel);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.toolbarBinding.setMeta(onRefreshPtr);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.toolbarBinding.setLabel(titleModel);
        }
        // The children are flushed last, after receiving their values, so each applies its new
        // inputs at once.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(errorStateBinding);
        executeBindingsOn(emptyStateBinding);
    }
}
