/*
 * Binds a picker dialog layout whose views are all found by id and carry no bound expressions. The
 * constructor maps them once and hands them to the base class, and the binding pass only clears
 * the dirty flags. With no observed fields, field changes are always ignored.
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

public class PickerDialogBinding2 extends RecyclerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        // Each id maps to a slot in the nine-entry bindings array; slot 0, the root
        // ConstraintLayout, is taken from the root view rather than by id.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_desc, 2);
        VIEWS_WITH_IDS.put(R.id.line_picker_top, 3);
        VIEWS_WITH_IDS.put(R.id.layout_picker, 4);
        VIEWS_WITH_IDS.put(R.id.picker_value, 5);
        VIEWS_WITH_IDS.put(R.id.line_picker_bottom, 6);
        VIEWS_WITH_IDS.put(R.id.tv_no, 7);
        VIEWS_WITH_IDS.put(R.id.tv_yes, 8);
    }

    public PickerDialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private PickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slots go to the base class positionally as 4 layout_picker, 6
        // line_picker_bottom, 3 line_picker_top, 5 picker_value, 2 tv_desc, 7 tv_no, 1 tv_title, 8
        // tv_yes.
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (View)bindings[6], (View)bindings[3], (RecyclerView)bindings[5], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[1], (TextView)bindings[8]);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, which keeps hasPendingBindings false
        // until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
