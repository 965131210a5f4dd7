/*
 * Binds the action-list layout and keeps an included header binding, adapterHolder, in step with
 * it. The constructor maps the inflated views into five slots, hands them to the superclass and
 * calls invalidateAll, so the first executeBindings pass runs one-time RecyclerView setup.
 * setKeyword and setListener store a value, set a dirty bit and request a rebind. executeBindings
 * copies and clears those bits under the lock, pushes changed values into the header and flushes
 * it. The header is also invalidated, given the lifecycle owner and checked for pending work along
 * with this binding.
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

public class ActionListBinding extends RecommendationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes include_action_header, and that binding
        // is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"include_action_header"},
                new int[] {2},
                new int[] {R.layout.include_action_header});
        // Views that are found only by id, with no binding expressions: container at index 3 and
        // progress at index 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    /**
     * Dirty bits: 0x1 header change, 0x2 keyword, 0x4 listener, 0x8 full invalidation. The value
     * starts as all ones until invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActionListBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        5,
                        sIncludes, sViewsWithIds));
    }
    private ActionListBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Index 1 is the RecyclerView, 2 the included header binding and 0 the root LinearLayout;
        // the 1 is the count of observed local fields, matching the single onFieldChange case.
        super(bindingComponent, root, 1,
                (android.widget.FrameLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (app.databinding.IconTextBinding) bindings[2],
                (android.widget.ProgressBar) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                );
        // Clearing the tags drops the binding markers that mapBindings read from these views.
        this.recyclerView.setTag(null);
        setContainedBinding(this.adapterHolder);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but it falls inside the 0xc and 0xa masks too, so the next pass
                // reruns setup and both header setters.
                mDirtyFlags = 8;
        }
        this.adapterHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller flushing bindings picks it
        // up.
        if (adapterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((app.databinding.IconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(app.databinding.IconTextBinding HeaderViewModel, int fieldId) {
        // Field id 0 is the catch-all change id, so any change to the header marks it dirty.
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
        this.adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable does not belong to
        // this layout.
        if (176 == variableId) {
            setKeyword((String) variable);
        }
        else if (92 == variableId) {
            setListener((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable kotlin.jvm.functions.Function0 Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the pass marks a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = this.keyword;
        kotlin.jvm.functions.Function0 listener = this.listener;

        // Runs only after invalidateAll: fixed size, a cache of 10 item views and a transparent
        // 6dp divider are set once.
        if (((dirtyFlags & 0x8) != 0)) {

                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(10);

                RecyclerBindingAdapters.setDivider(recyclerView, ContextResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        // 0xc is listener bit 0x4 or invalidation 0x8. For example, setListener alone leaves 0x4,
        // so setMeta runs but setLabel, guarded by 0xa, does not.
        if ((dirtyFlags & 0xc) != 0) {
                adapterHolder.setMeta(listener);
        }
        if ((dirtyFlags & 0xa) != 0) {
                adapterHolder.setLabel(keyword);
        }
        // Flushes the header binding now so it reflects the values just pushed into it in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.adapterHolder);
    }
}
