/*
 * Binds the header of a limited-unit list through an included three-text layout. The first text is
 * a count string built from the paged model's total count, and the second and third are fixed
 * strings. setPagedRvModel marks the model dirty, and executeBindings formats the count and pushes
 * the texts into the include, which it then executes at once. The list view model given to
 * setItems is only stored and never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public class VhLimitedUnitItemHeaderBinding extends PagedRvBinding {

    /**
     * Two entries: the root layout at index 0 and the three-text include at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(2);
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the paged model and 0x2 a full refresh.
     */
    private long dirtyFlags = -1L;
    private final ThreeTextBinding headerBinding;

    public VhLimitedUnitItemHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The include keeps its own dirty state, so its pending work counts for the header too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the model mask 0x3 and is also the only bit that sets the two fixed
            // texts.
            dirtyFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setPagedRvModel((PagedRvModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPagedRvModel(PagedRvModel pagedModel) {
        this.pagedRvModel = pagedModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItems(app.history.StorageLimitedUnitViewModel items) {
        // The header shows only the paged model; the list's view model is kept for the layout.
        this.items = items;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a model set during this pass be picked up by the next
            // one.
            this.dirtyFlags = 0;
        }
        PagedRvModel pagedModel = this.pagedRvModel;

        long dirtyFlagsForModel = dirtyFlags & 0x3L;

        String amountCodeFormatText = null;

        if (dirtyFlagsForModel != 0) {

            // A null model counts as 0, so the header still shows a formatted count. For example,
            // a model with getTotalCount() of 3 formats the amount resource with 3.
            int totalCount = 0;
            if (pagedModel != null) {
                totalCount = pagedModel.getTotalCount();
            }

            amountCodeFormatText = getRoot().getResources().getString(R.string.storage_limited_menu_item_amount_format, totalCount);
        }

        if (dirtyFlagsForModel != 0) {
            headerBinding.setFirstText(amountCodeFormatText);
        }

        // The fixed texts depend on no variable, so they are set only on a full refresh. The
        // second one is formatted with an empty string as its argument.
        if ((dirtyFlags & 2) != 0) {
            headerBinding.setSecondText(getRoot().getResources().getString(R.string.limitedunit_desc_limitedunitcount, ""));
            headerBinding.setThirdText(getRoot().getResources().getString(R.string.limitedunit_subtitle_limitedunit));
        }

        // Executes the include now so the texts just set appear in this pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    private VhLimitedUnitItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        headerBinding = (ThreeTextBinding) objects[1];
        setContainedBinding(headerBinding);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Registers the header layout inside the root (index 0) and stores it at array index 1. No
        // views are looked up by id.
        INCLUDES.setIncludes(0, new String[]{"include_limited_item_header"}, new int[]{1}, new int[]{R.layout.include_limited_item_header});
        VIEWS_WITH_IDS = null;
    }
}
