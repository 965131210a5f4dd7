/*
 * Binds a layout holding only one FrameLayout, with no variables and no values to write.
 * invalidateAll sets a single flag, so hasPendingBindings reports work until executeBindings
 * clears that flag without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameBinding extends FrameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SimpleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every id and ignores the value, as no variables exist.
     */
    @Override
    public boolean setVariable(           int variableId, @Nullable Object variable        ) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only clears the flags under the lock; the FrameLayout gets no bound values.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * One slot: the FrameLayout at 0 is both the root view and the layout field.
     */
    private SimpleFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objectBindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) objectBindings[0]
            );
        this.layout.setTag(null);
        setRootTag(root);
        // Invalidate all.
        invalidateAll();
    }

}
