/*
 * Formats the model's total count through storage_limited_menu_item_amount_format and passes the
 * result into an included three-text header. Bit 1 marks a model change and bit 2 a full pass.
 * Either bit makes the text get recomputed and handed to the include, whose pending bindings then
 * run on every pass. The include also follows this binding's invalidateAll, hasPendingBindings and
 * setLifecycleOwner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public class LimitedMenuItemBinding extends PagedListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 includes include_limited_menu_item_header as binding index 1.
        sIncludes.setIncludes(0, new String[]{"include_limited_menu_item_header"}, new int[]{1}, new int[]{R.layout.include_limited_menu_item_header});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ThreeTextBinding2 menuHeaderInclude;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LimitedMenuItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LimitedMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.menuHeaderInclude = (ThreeTextBinding2) bindings[1];
        this.setContainedBinding(this.menuHeaderInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation; the 0x03 mask below covers it together with the
            // model bit.
            this.mDirtyFlags = 2L;
        }
        this.menuHeaderInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.menuHeaderInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menuHeaderInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the model's variable id; other ids return false.
        if (16 == variableId) {
            this.setModel((PagedRvModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PagedRvModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PagedRvModel model = this.mModel;
        int modelTotalCount = 0;
        Object[] objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat1 = null;
        if ((dirtyFlags & 0x03L) != 0) {
            if (model != null) {
                // A null model leaves the count at 0, so the header still shows a formatted zero.
                modelTotalCount = model.getTotalCount();
            }
            // Boxes the count as the single format argument; e.g. totalCount 12 becomes {12}.
            objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat1 = new Object[]{modelTotalCount};
        }
        String objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormatObjMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat3 = null;
        if ((dirtyFlags & 0x03L) != 0) {
            // getString fills the format resource with that argument using the root view's
            // context.
            objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormatObjMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat3 =
                    this.getRoot().getContext().getString(R.string.storage_limited_menu_item_amount_format,
                            objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat1);
        }
        if ((dirtyFlags & 0x03L) != 0L)
            this.menuHeaderInclude.setText(objMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormatObjMBoundViewsGetRootGetContext4RLStorageLimitedMenuItemAmountFormat3);
        // Runs on every pass, so the header applies the text just set and any changes of its own.
        ViewDataBinding.executeBindingsOn(this.menuHeaderInclude);
    }
}
