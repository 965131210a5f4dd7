/*
 * Fills an included header layout with fixed content: a title, a drawable and a subtitle, all read
 * from resources. No variable feeds it. invalidateAll sets the only dirty bit, 0x1, and
 * invalidates the header. executeBindings pushes the three values into the header only when that
 * bit is set, then flushes the header's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import resources.ContextResources;

import jp.quatenex.linefortune.android.R;

public class SubscribeFortuneBinding extends ViewOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ExpertImageTextBinding mHeaderBinding;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubscribeFortuneBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is the included header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubscribeFortuneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mHeaderBinding = (ExpertImageTextBinding) bindings[1];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.mHeaderBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, since executeBindings fills and flushes it.
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the header as well, so a full rebind refreshes the child's views.
        mHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the header binding.
        this.mHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The constructor's invalidateAll ensures this runs on the first pass; after that, only
        // another invalidateAll repeats it.
        if ((dirtyFlags & 0x1L) != 0) {
                mHeaderBinding.setTitle(getRoot().getResources().getString(R.string.dailyfortune_desc_addlist));
                // The drawable is resolved through ContextResources with the root view's context.
                mHeaderBinding.setImage(ContextResources.getDrawable(getRoot().getContext(), R.drawable.ic_graphic_hourglass));
                mHeaderBinding.setSubtitle(getRoot().getResources().getString(R.string.dailyfortune_subtitle_addlist));
        }
        // Runs on every pass so the header applies the three values set above.
        ViewDataBinding.executeBindingsOn(mHeaderBinding);
    }

    static {
        // Two slots; the include_subscribe_fortune_header layout in root 0 fills index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[] {"include_subscribe_fortune_header"},
            new int[] {1}, new int[] {R.layout.include_subscribe_fortune_header});
        sViewsWithIds = null;
    }
}
