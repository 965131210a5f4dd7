/*
 * Configures a scrolling fortune list with a collapsing header, a filter bar and a loading
 * include, driven by callbacks, a keyword and a scroll-progress LiveData. Setters record bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * then updates the list, the loading include and the filter include according to which bits were
 * set. Whether a refresh callback is present decides both the filter bar's visibility and the
 * list's bottom inset. Both included bindings follow this binding's lifecycle owner and
 * invalidation, and they run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import jp.quatenex.linefortune.android.R;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.DimenUtil;
import app.ui.dimen.RecyclerBindingAdapters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FortuneListBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root (slot 0) includes the action header at index 3, slot 1 includes
        // the filter bar at index 4, and the container and progress views get indices 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_action_header"}, new int[]{3}, new int[]{R.layout.include_action_header});
        sIncludes.setIncludes(1, new String[]{"include_fortune_items_filter"}, new int[]{4}, new int[]{R.layout.include_fortune_items_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final CollapsingToolbarLayout mboundView0;
    @Nullable
    private final ExpertSortBinding mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FortuneListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FortuneListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[2]
                , (IconTextBinding) bindings[3]
                , (ProgressBar) bindings[6]
                , (LinearLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        setContainedBinding(this.loading);
        this.mboundView0 = (CollapsingToolbarLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ExpertSortBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        loading.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading or filter include keeps this binding pending too.
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (158 == variableId) {
            setItemDecoration((RecyclerView.OnScrollListener) variable);
        }
        else if (92 == variableId) {
            setOnLoadMore((Function0<Unit>) variable);
        }
        else if (126 == variableId) {
            setOnRefresh((Function0<Unit>) variable);
        }
        else if (88 == variableId) {
            setProgress((LiveData<Float>) variable);
        }
        else if (176 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable LiveData<Float> Progress) {
        // Unlike the other setters, this one registers the LiveData at slot 1 right away, so its
        // value changes reach onChangeScrollProgress and set 0x2 even before the next pass.
        updateLiveDataRegistration(1, Progress);
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setOnLoadMore(@Nullable Function0 OnLoadMore) {
        this.onLoadMore = OnLoadMore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnRefresh(@Nullable Function0 OnRefresh) {
        this.onRefresh = OnRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable RecyclerView.OnScrollListener ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        // 0x4 is what makes executeBindings pass the listener to setScrollListener; a null
        // listener is passed on as well.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionHeader((IconTextBinding) object, fieldId);
            case 1 :
                return onChangeScrollProgress((LiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionHeader(IconTextBinding ActionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollProgress(LiveData<Float> ScrollProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 action header, 0x2 scroll progress, 0x4 scroll listener, 0x8 load-more
        // callback, 0x10 refresh callback, 0x20 keyword, 0x40 full refresh; 0x80 to 0x400 are set
        // only on this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.OnScrollListener itemDecoration = this.itemDecoration;
        Function0<Unit> onLoadMore = this.onLoadMore;
        Function0<Unit> onRefresh = this.onRefresh;
        LiveData<Float> scrollProgress = progress;
        String keyword = this.keyword;
        int filterVisibility = 0;
        int bottomInset = 0;

        // 0x50 means the refresh callback or a full refresh is dirty; only then are the filter
        // visibility and bottom inset recomputed, and otherwise both stay 0 and are not applied.
        long refreshDirty = dirtyFlags & 0x50L;
        if (refreshDirty != 0) {
            boolean hasRefresh = onRefresh != null;
            boolean noRefresh = onRefresh == null;
            if (refreshDirty != 0) {
                dirtyFlags |= hasRefresh ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= noRefresh ? 0x100L : 0x80L;
            }
            // With a refresh callback the filter bar is VISIBLE and the inset stays 0; without one
            // the bar is GONE and the list gets a 20dp bottom inset.
            filterVisibility = hasRefresh ? View.VISIBLE : View.GONE;
            if (noRefresh) {
                bottomInset = DimenUtil.dp(20);
            }
        }
        long progressDirty = dirtyFlags & 0x42L;
        // True only when progress is dirty and its value is above 0; a null LiveData or null value
        // unboxes to 0 and gives false, so for example 0.0 gives false and 0.3 gives true.
        boolean isScrolled = progressDirty != 0
                && ViewDataBinding.safeUnbox(scrollProgress != null ? scrollProgress.getValue() : null) > 0f;
        long keywordDirty = dirtyFlags & 0x60L;
        if ((dirtyFlags & 0x44L) != 0) {
            RecyclerBindingAdapters.setScrollListener(recyclerView, itemDecoration);
        }
        // The fixed size, a cache of 10 item views and the divider are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemViewCacheSize(10);
            RecyclerView view = recyclerView;
            RecyclerBindingAdapters.setDivider(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only the bottom inset argument carries a value here.
            CardInsetBinder.setInsets(recyclerView, null, bottomInset, null, null);
            mboundView4.getRoot().setVisibility(filterVisibility);
            // The filter include receives the refresh callback itself, null included, as its
            // check-state handler.
            mboundView4.setAuthenticCheckState(onRefresh);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs when the load-more callback or a full refresh is dirty, and hands the callback
            // to the loading include.
            loading.setMeta(onLoadMore);
        }
        if (keywordDirty != 0) {
            loading.setLabel(keyword);
        }
        if (progressDirty != 0) {
            // The filter check follows whether the list has been scrolled, using the progress
            // value computed above.
            mboundView4.setAuthenticChecked(isScrolled);
        }
        // The included bindings run after their setters, so this pass already shows the new
        // values.
        ViewDataBinding.executeBindingsOn(loading);
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
}
