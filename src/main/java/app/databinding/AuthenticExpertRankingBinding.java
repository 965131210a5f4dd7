/*
 * Binds a category and a list of experts to a layout with a title view and a RecyclerView, and
 * opens the expert ranking screen when the title is tapped. Each setter stores its value in a
 * superclass field, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views they mark. The constructor maps
 * the views, creates the click handler and calls invalidateAll, so the first pass sets the
 * listener, the divider and the list items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public class AuthenticExpertRankingBinding extends CategoryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        LAYOUT_INCLUDES = null;
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = new SparseIntArray();
        // The view with id tv_title goes to slot 3 of the bindings array, which the private
        // constructor hands to the superclass.
        VIEW_VALUES.put(R.id.tv_title, 3);
    }

    /**
     * Bits: 0x1 category, 0x2 experts, 0x4 full refresh; the initial -1 leaves every bit pending
     * until the first pass.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final RecyclerView expertListView;

    private final View.OnClickListener clickListener;

    public AuthenticExpertRankingBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots are mapped with no included layouts, and the resulting array feeds the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, LAYOUT_INCLUDES,
            VIEW_VALUES));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole mask with the full-refresh bit; because 0x6 contains 0x4, the
            // next pass also rebuilds the list items.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 selects the category and 16 the experts; any other id returns false.
        if (7 == variableId) {
            setCategory((jp.quatenex.linefortune.android.model.remote.Category) variable);
        }
        else if (16 == variableId) {
            setExperts((java.util.List<jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(jp.quatenex.linefortune.android.model.remote.Category category) {
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int flag, View view) {
        // The category is read at click time, so the latest setCategory value decides the id; with
        // no category the screen is started with -1.
        jp.quatenex.linefortune.android.model.remote.Category category = this.category;

        long categoryId = 0;

        if ((category != null ? 1 : 0) != 0) {
            categoryId = category.getId();

            jp.quatenex.linefortune.android.page.authentic.AuthenticExpertRankingItemsActivity.start(getRoot().getContext(), categoryId);
        } else {
            jp.quatenex.linefortune.android.page.authentic.AuthenticExpertRankingItemsActivity.start(getRoot().getContext(), -1L);
        }
    }

    @Override
    public void setExperts(java.util.List<AuthenticExpert> experts) {
        this.experts = experts;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<AuthenticExpert> experts = this.experts;
        // 0x6 means the experts bit or a full refresh; e.g. after invalidateAll only 0x4 is set,
        // 0x4 & 0x6 is 0x4, and the list is rebuilt from whatever experts field is current.
        long expertsDirtyFlags = dirtyFlags & 0x6L;
        BindingItem expertsBindingItem = expertsDirtyFlags != 0
            ? BindingItem.fromExperts(experts, FeedItemType.RANKING_AUTHENTIC_EXPERTS_ITEM) : null;

        // The click listener and divider depend on no variable, so they are set only on a full
        // refresh.
        if (((dirtyFlags & 0x4) != 0)) {
            titleView.setOnClickListener(clickListener);
            RecyclerView listView = expertListView;
            RecyclerBindingAdapters.setDivider(listView, ContextResources.getDrawable(listView.getContext(), R.drawable.shape_divider_horizontal_transparent_6dp), null);
        }
        if (expertsDirtyFlags != 0) {
            RecyclerBindingAdapters.setItems(expertListView, expertsBindingItem);
        }
    }

    private AuthenticExpertRankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the title TextView from slot 3 becomes a superclass field.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.expertListView = (RecyclerView) bindings[2];
        this.expertListView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Runs after all fields are assigned, because it queues the first binding pass that uses
        // them.
        invalidateAll();
    }

}
