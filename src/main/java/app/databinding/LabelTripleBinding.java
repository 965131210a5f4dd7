/*
 * Binds a layout with several root views and three TextViews but no variables and no observed
 * data, so each pass only clears the single full-rebind bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LabelTripleBinding extends TripleTextBinding3  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; mapBindings searches all of them for the 3 tagged views.
     */
    public LabelTripleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, INCLUDES, VIEW_IDS));
    }

    private LabelTripleBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is handed to the superclass as the root, while setRootTag below tags every root
        // with this binding.
        super(bindingComponent, roots[0], 0
                , (TextView) bindings[1]
                , (TextView) bindings[0]
                , (TextView) bindings[2]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports every id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No view depends on any data here, so the pass only clears the pending bit, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
