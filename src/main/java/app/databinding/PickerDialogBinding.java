/*
 * Binding for a dialog layout with no variables. It locates the title, description, two divider
 * lines, the picker container, two RecyclerView pickers and the no/yes text views by id, then
 * hands them to the superclass. Its dirty flags only track whether the first pass has run.
 * executeBindings has nothing to bind, so it just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.R;

public class PickerDialogBinding extends ExpertListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root, which gives the size
        // of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.line_picker_top, 3);
        sViewsWithIds.put(R.id.layout_picker, 4);
        sViewsWithIds.put(R.id.picker_hour, 5);
        sViewsWithIds.put(R.id.picker_minute, 6);
        sViewsWithIds.put(R.id.line_picker_bottom, 7);
        sViewsWithIds.put(R.id.tv_no, 8);
        sViewsWithIds.put(R.id.tv_yes, 9);
    }

    public PickerDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PickerDialogBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Superclass arguments are picked by slot, not in slot order. Slot 4 (layout_picker) comes
        // first, then slots 7 and 3 for the bottom and top lines, 5 and 6 for the hour and minute
        // pickers, and 2, 8, 1 and 9 for the text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (View) bindings[7]
                , (View) bindings[3]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
        );
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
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
            // Bit 1 is the only flag, so hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no variables; every id is reported as accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
