/*
 * Passes the total count of a paged model to an included header layout as its badge count. The
 * outer binding owns the included BadgeCountBinding: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so the two act as one unit.
 * setPagedModel marks bit 0x1 and invalidateAll marks 0x2, and executeBindings pushes the count
 * when either bit is set.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.R;

public class FollowHeaderBinding extends BaseFollowHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table gives the root (index 0) the layout
        // include_follow_authentic_fortune_header at binding index 1, for 2 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_follow_authentic_fortune_header"},
            new int[] {1},
            new int[] {R.layout.include_follow_authentic_fortune_header});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final BadgeCountBinding mIncludedHeader;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FollowHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mIncludedHeader = (BadgeCountBinding) bindings[1];
        // Registers the included binding as a child, so the framework treats it as part of this
        // one.
        setContainedBinding(this.mIncludedHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the first pass rebuild it fully, not just hand it
        // the count.
        mIncludedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (mIncludedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is handled; any other id returns false.
        if (16 == variableId) {
            setPagedModel((jp.quatenex.linefortune.android.model.remote.PagedRvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagedModel(jp.quatenex.linefortune.android.model.remote.PagedRvModel Model) {
        this.pagedModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so a count that changes inside it shows only after
        // setPagedModel is called again.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner as this binding.
        this.mIncludedHeader.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        jp.quatenex.linefortune.android.model.remote.PagedRvModel model = pagedModel;
        // model.getTotalCount()
        int modelTotalCount = 0;

        // With a null model the badge is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.getTotalCount()
                    modelTotalCount = model.getTotalCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludedHeader.setBadgeCount(modelTotalCount);
        }
        // The child is bound last, after its count has been set, so the new count is applied in
        // this same pass.
        executeBindingsOn(mIncludedHeader);
    }
}
