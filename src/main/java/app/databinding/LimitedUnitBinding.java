/*
 * Fills two included layouts with fixed resource text. One is a header row from
 * include_limited_item_header, the other an empty-history notice from
 * include_coin_charge_history_item_empty. There are no variables, so bit 0x1, set by
 * invalidateAll, is the only trigger, and each pass ends by running both included bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to both includes, header
 * first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;

public class LimitedUnitBinding extends PlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root LinearLayout, 1 the content ConstraintLayout holding the
        // header include in slot 3, and 2 the history ConstraintLayout holding the empty-state
        // include in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"include_limited_item_header"}
            , new int[] {3}
            , new int[] {R.layout.include_limited_item_header});
        sIncludes.setIncludes(2
            , new String[] {"include_coin_charge_history_item_empty"}
            , new int[] {4}
            , new int[] {R.layout.include_coin_charge_history_item_empty});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mRootView;
    @NonNull
    private final ConstraintLayout mContentLayout;
    @NonNull
    private final ConstraintLayout mHistoryLayout;
    @NonNull
    private final ExpertInfoTextBinding mHistoryEmptyBinding;
    @NonNull
    private final ThreeTextBinding mHeaderBinding;

    public LimitedUnitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LimitedUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views from the array; all five are kept in this class's own
        // fields.
        super(bindingComponent, root, 0
            );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        // The includes are registered as child bindings; the casts to ThreeTextBinding and
        // ExpertInfoTextBinding must match the binding classes of the included layouts, or a
        // ClassCastException is thrown here.
        this.mHeaderBinding = (ThreeTextBinding) bindings[3];
        this.setContainedBinding(this.mHeaderBinding);
        this.mHistoryLayout = (ConstraintLayout) bindings[2];
        this.mHistoryLayout.setTag(null);
        this.mHistoryEmptyBinding = (ExpertInfoTextBinding) bindings[4];
        this.setContainedBinding(this.mHistoryEmptyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both includes are invalidated too, so a full rebind refreshes their text.
        mHeaderBinding.invalidateAll();
        mHistoryEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (mHistoryEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mHeaderBinding.setLifecycleOwner(lifecycleOwner);
        mHistoryEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings are read from the root view's resources on each matching pass; the amount
        // format is filled with the value 0.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mHeaderBinding.setFirstText(getRoot().getResources().getString(R.string.storage_limited_menu_item_amount_format, Integer.valueOf(0)));
            this.mHeaderBinding.setSecondText(getRoot().getResources().getString(R.string.limitedunit_desc_limitedunitcount, ""));
            this.mHeaderBinding.setThirdText(getRoot().getResources().getString(R.string.limitedunit_subtitle_limitedunit));
            this.mHistoryEmptyBinding.setName(getRoot().getResources().getString(R.string.limitedunit_desc_nohistory));
            this.mHistoryEmptyBinding.setDescription(getRoot().getResources().getString(R.string.limitedunit_subtitle_limitedunithistory));
        }
        // Both includes run their bindings after receiving the strings, so they show them in this
        // same pass.
        ViewDataBinding.executeBindingsOn(mHeaderBinding);
        ViewDataBinding.executeBindingsOn(mHistoryEmptyBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
