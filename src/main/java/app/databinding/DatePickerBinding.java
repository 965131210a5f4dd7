/*
 * Binds a date picker layout that has no layout variables. It finds the title and description
 * texts, the year, month and day RecyclerViews, two divider views and the no and yes texts, and
 * hands them to the superclass. With nothing to bind, the dirty flag only records that a first
 * pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

public class DatePickerBinding extends ExpertListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViewsMap;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // There are no included layouts. The ten named views map to indices 1 to 10, and index 0 is
    // the root.
    includedViewsMap = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_desc, 2);
    viewIdMap.put(R.id.line_picker_top, 3);
    viewIdMap.put(R.id.layout_picker, 4);
    viewIdMap.put(R.id.picker_year, 5);
    viewIdMap.put(R.id.picker_month, 6);
    viewIdMap.put(R.id.picker_day, 7);
    viewIdMap.put(R.id.line_picker_bottom, 8);
    viewIdMap.put(R.id.tv_no, 9);
    viewIdMap.put(R.id.tv_yes, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are needed: the root at 0 plus the ten ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedViewsMap, viewIdMap));
  }
  private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not in index order. For example, the
    // picker at index 7 comes before those at 6 and 5, and indices 8 and 3 are passed as plain
    // Views.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass. Since executeBindings only clears the flag, that pass changes no
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding ever sets.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a field count of 0, so no observable field is watched.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
