/*
 * Shows a paged model's items in a RecyclerView and hides the list when the model reports no
 * items. setPagedModel sets bit 1 and bit 2 is the full rebind. executeBindings converts the model
 * into a list item, sets visibility and items when the model or full-rebind bit is set, and sets
 * the divider only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import resources.ContextResources;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;

public class PagedListBinding4 extends PagedListBinding3 {

    private static final SparseIntArray sViewsWithIds = null;
    private final RecyclerView recyclerView;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public PagedListBinding4(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root at index 0 and the RecyclerView at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PagedListBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) objArr[1];
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches mask 3 and mask 2, so the first pass binds the items, visibility and
            // divider.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 16:
                setPagedModel((PagedRvModel) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void setPagedModel(PagedRvModel pagedRvModel) {
        this.mPagedModel = pagedRvModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        BindingItem bindingItem;
        int totalCount;
        List list;
        boolean hasItems;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedRvModel pagedRvModel = this.mPagedModel;
        int listVisibility = View.VISIBLE;
        long modelDirty = currentDirtyFlags & 3;
        if (modelDirty != 0) {
            if (pagedRvModel != null) {
                // Visibility depends on the model's total count, not on the size of the returned
                // list.
                totalCount = pagedRvModel.getTotalCount();
                list = pagedRvModel.asList();
            } else {
                list = null;
                // A null model counts as zero items, so the list is hidden.
                totalCount = 0;
            }
            bindingItem = BindingItem.fromLimitedMenu(list, FeedItemType.LIMITED_UNIT_ITEM);
            // For example, a totalCount of 0 gives hasItems false and later GONE, while a count of
            // 5 keeps the list VISIBLE.
            hasItems = ViewDataBinding.safeUnbox(totalCount > 0);
            if ((3 & currentDirtyFlags) != 0) {
                if (hasItems) {
                    currentDirtyFlags |= 8;
                } else {
                    currentDirtyFlags |= 4;
                }
            }
        } else {
            bindingItem = null;
            hasItems = false;
        }
        if ((currentDirtyFlags & 3) != 0) {
            // Hidden (GONE) while the model has no items
            if (!hasItems) {
                listVisibility = View.GONE;
            }
            // Visibility and items refresh together on every model change or full rebind.
            this.recyclerView.setVisibility(listVisibility);
            RecyclerBindingAdapters.setItems(this.recyclerView, bindingItem);
        }
        if ((currentDirtyFlags & 2) != 0) {
            // The divider depends on no variable, so it is applied only on a full rebind.
            RecyclerBindingAdapters.setDivider(this.recyclerView, ContextResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
    }
}
