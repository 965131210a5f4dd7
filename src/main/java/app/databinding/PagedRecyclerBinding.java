/*
 * Binds a RecyclerView inside a ConstraintLayout to a PagedRvModel. It turns the model's list into
 * a BindingItem for the recycler and hides the recycler when the model reports no items. setModel
 * records bit 1 and requests a rebind, while invalidateAll sets bit 2, which also installs the
 * vertical divider drawable. executeBindings snapshots and clears the bits, derives visibility and
 * items once, and applies them when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class PagedRecyclerBinding extends PagedListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Bit 1 marks a model change and bit 2 a full rebind.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public PagedRecyclerBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two slots: the root at 0 and the recycler at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIds));
    }

    private PagedRecyclerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16, the model, is accepted; every other id returns false.
        if (16 != variableId) {
            return false;
        }
        setModel((PagedRvModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(PagedRvModel pagedRvModel) {
        this.model = pagedRvModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long currentDirtyFlags;
        int totalCount;
        BindingItem bindingItem;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedRvModel pagedRvModel = this.model;
        // Mask 3 covers a model change and a full rebind alike.
        long modelDirty = currentDirtyFlags & 3;
        int visibility = View.VISIBLE;
        if (modelDirty != 0) {
            List list;
            // A null model counts as zero items with a null list.
            if (pagedRvModel != null) {
                totalCount = pagedRvModel.getTotalCount();
                list = pagedRvModel.asList();
            } else {
                list = null;
                totalCount = 0;
            }
            // Every list is wrapped with the LIMITED_MENU_ITEM type.
            bindingItem = BindingItem.fromLimitedMenu(list, FeedItemType.LIMITED_MENU_ITEM);
            // Visibility follows totalCount, not the list size: a count of 12 keeps the recycler
            // VISIBLE, and 0 makes it GONE.
            boolean hasItems = ViewDataBinding.safeUnbox(totalCount > 0);
            if (modelDirty != 0) {
                currentDirtyFlags |= hasItems ? 8 : 4;
            }
            if (!hasItems) {
                visibility = View.GONE;
            }
        } else {
            bindingItem = null;
        }
        if ((currentDirtyFlags & 3) != 0) {
            this.recyclerView.setVisibility(visibility);
            RecyclerBindingAdapters.setItems(this.recyclerView, bindingItem);
        }
        // The divider is set only on a full rebind, not on each model change.
        if ((currentDirtyFlags & 2) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerBindingAdapters.setDivider(recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
    }
}
