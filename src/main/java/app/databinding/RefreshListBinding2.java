/*
 * Binds a refreshable list layout to a single loading flag. setLoading sets bit 0x1 and requests a
 * rebind, and executeBindings then sets the list's bottom padding. The full-invalidation pass also
 * calls setHasFixedSize(true) on the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.widget.FixedRefreshLayout;
import app.ui.dimen.DimenUtil;

public class RefreshListBinding2 extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * fr_swipeRefresh and fr_progress take slots 2 and 3; container and list come from binding
     * tags in slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fr_swipeRefresh, 2);
        sViewsWithIds.put(R.id.fr_progress, 3);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 loading, 0x2 full invalidation.
     */
    private long mDirtyFlags = ~0;

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
                , (FixedRefreshLayout) bindings[2]
        );
        container.setTag(null);

        list.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            // The cast unboxes the value, so the variable must be a non-null Boolean.
            setLoading((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setLoading(boolean loading) {

        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask also covers the first full pass, so the padding is set to 0 even if
        // setLoading is never called; setLoading(true) then gives dp(20).
        boolean loading = this.loading;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // bottom padding only while loading
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.list, loading ? DimenUtil.dp(20) : 0);
        }
        // Runs only on the full pass, so later loading changes do not repeat it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.list.setHasFixedSize(true);
        }
    }
}
