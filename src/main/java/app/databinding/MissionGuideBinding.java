/*
 * Binds a fixed guide layout whose two dot views and two text views are found by id. It has no
 * variables and observes nothing, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

public class MissionGuideBinding extends DividerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The four views carry no binding tag, so mapBindings locates them by id into slots 1 to
        // 4, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_mission, 1);
        sViewsWithIds.put(R.id.tv_guide_mission, 2);
        sViewsWithIds.put(R.id.dot_mission_1, 3);
        sViewsWithIds.put(R.id.tv_guide_mission_1, 4);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MissionGuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MissionGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local observable fields, and the four views fill the parent's fields in
        // slot order 1, 3, 2, 4.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit, and nothing reads it because no view takes data.
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending work, so hasPendingBindings reports false after the
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
