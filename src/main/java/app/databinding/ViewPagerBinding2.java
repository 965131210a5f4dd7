/*
 * Binding for a layout whose only view is a ViewPager2 at the root. The constructor maps one slot,
 * clears its tag and calls invalidateAll. With no variables and no observed fields,
 * executeBindings only clears the dirty flag, so hasPendingBindings becomes false after the first
 * pass until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPagerBinding2 extends ViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ViewPagerBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        1,
                        sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                        , (androidx.viewpager2.widget.ViewPager2) bindings[0]
                        );
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so invalidation is the only way this binding becomes
                // pending.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is kept here; the id and value are not stored and no view changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view writes are made; clearing the flag under the lock only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
