/*
 * Binds a list screen that includes a filter header. Progress (a LiveData of Float), a scroll
 * listener and a Function0 listener each set a dirty bit and request a rebind. executeBindings
 * turns them into RecyclerView calls and into setters on the included ExpertSortBinding. Progress
 * is observed in local field slot 0, so value changes return through onFieldChange and set the
 * same bit as setProgress. The included binding is held privately, and invalidation, the lifecycle
 * owner and pending checks are forwarded to it. Each pass ends by flushing that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import resources.ContextResources;

public class FilterListBinding extends ProgressListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the collapsing toolbar, includes include_fortune_items_filter at index 3;
        // fr_progress is looked up by id at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"include_fortune_items_filter"},
                new int[] {3},
                new int[] {R.layout.include_fortune_items_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_progress, 4);
    }
    /**
     * Bits: 0x1 progress, 0x2 scroll listener, 0x4 listener, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final com.google.android.material.appbar.CollapsingToolbarLayout mToolbar;
    private final app.databinding.ExpertSortBinding mFilter;

    public FilterListBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        5,
                        sIncludes, sViewsWithIds));
    }
    private FilterListBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Root FrameLayout at 0 and RecyclerView at 2; one local field slot is reserved for the
        // progress LiveData.
        super(bindingComponent, root, 1,
                (android.widget.FrameLayout) bindings[0],
                (android.widget.ProgressBar) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.mToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mToolbar.setTag(null);
        this.mFilter = (app.databinding.ExpertSortBinding) bindings[3];
        setContainedBinding(this.mFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8;
        }
        this.mFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<java.lang.Float> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 88, 158 and 126 map to progress, the scroll listener and the listener; any other id
        // returns false.
        if (88 == variableId) {
            setProgress((androidx.lifecycle.LiveData<java.lang.Float>) variable);
        }
        else if (158 == variableId) {
            setAdapterHolder((androidx.recyclerview.widget.RecyclerView.OnScrollListener) variable);
        }
        else if (126 == variableId) {
            setListener((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable androidx.lifecycle.LiveData<java.lang.Float> Progress) {
        // Registering before the assignment moves observation in slot 0 to the new LiveData, so
        // its later value changes mark bit 0x1.
        updateLiveDataRegistration(0, Progress);

        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable kotlin.jvm.functions.Function0 Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setAdapterHolder(@Nullable androidx.recyclerview.widget.RecyclerView.OnScrollListener AdapterHolder) {
        this.adapterHolder = AdapterHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.lifecycle.LiveData<java.lang.Float> progress = this.progress;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener adapterHolder = this.adapterHolder;
        kotlin.jvm.functions.Function0 listener = this.listener;
        boolean hasProgress = false;

        // hasProgress is true only when the progress value is above 0. A null LiveData or a null
        // value unboxes to 0; for example, 0.0 gives false and 0.25 gives true.
        if (((dirtyFlags & 0x9) != 0)
                && ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null) > 0.0F) {
            // read safeUnbox(progress value) > 0
            hasProgress = true;
        }
        // 0xa is the scroll-listener bit or invalidation, so the listener is set again after
        // invalidateAll as well.
        if ((dirtyFlags & 0xa) != 0) {
            RecyclerBindingAdapters.setScrollListener(this.recyclerView, adapterHolder);
        }
        // One-time setup after invalidation: 30 cached item views and the transparent 6dp divider.
        if ((dirtyFlags & 0x8) != 0) {
                this.recyclerView.setItemViewCacheSize(30);
                RecyclerBindingAdapters.setDivider(this.recyclerView, ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        if ((dirtyFlags & 0xc) != 0) {
                this.mFilter.setAuthenticCheckState(listener);
        }
        // 0x9 also covers invalidation, so the included binding receives false on the first pass
        // when progress is unset.
        if ((dirtyFlags & 0x9) != 0) {
                this.mFilter.setTalkChecked(hasProgress);
        }
        // Flushes the included binding so the values pushed above take effect in this pass.
        ViewDataBinding.executeBindingsOn(this.mFilter);
    }
}
