/*
 * Binds a card of free items into a list view, with a tappable title that opens the free items
 * screen for the current category. Setters store the card or category, set a dirty bit and request
 * a rebind. executeBindings later copies and clears those bits and updates only the views they
 * cover. The card drives the list contents, while the category is read only when the title is
 * tapped. The constructor's invalidateAll makes the first pass a full rebind, and only a full
 * rebind adds the list divider and the title's click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import app.page.FeedItemType;
import resources.ContextResources;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.FreeAuthenticItemsCard;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.Identifiable;
import jp.quatenex.linefortune.android.page.authentic.FreeAuthenticFortuneItemsActivity;

public class FreeAuthenticItemsBinding extends FreeItemsBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the tv_title view id to slot 3 of the bindings array filled by mapBindings; the
     * constructor passes that slot to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mClickListener;
    // bit 0: category, bit 1: card, bit 2: full rebind
    private long mDirtyFlags = -1L;
    public FreeAuthenticItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills four slots: 0 is the container, 1 and 3 are the
        // text views, and 2 is the list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreeAuthenticItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // Replaces the field's initial -1 with only the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the category bit that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 or 16 returns false, so the caller knows this binding does not hold
        // that variable.
        if (7 == variableId) {
            setCategory((Category) variable);
        }
        else if (16 == variableId) {
            setFreeItemsCard((FreeAuthenticItemsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(Category Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The category is read at tap time rather than at bind time, so a category set since the
        // last pass is still used; with no category, -1 is passed as the id.
        Identifiable identifiable = this.category;
        if (identifiable != null) {
            long id = identifiable.getId();
            FreeAuthenticFortuneItemsActivity.start(getRoot().getContext(), id);
        } else {
            FreeAuthenticFortuneItemsActivity.start(getRoot().getContext(), -1L);
        }
    }

    @Override
    public void setFreeItemsCard(FreeAuthenticItemsCard FreeItemsCard) {
        this.freeItemsCard = FreeItemsCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a bit set by a setter after this point is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FreeAuthenticItemsCard freeItemsCard = this.freeItemsCard;
        BindingItem bindingItem = null;
        // Mask 0x6 means the card or a full rebind. Example: setCategory then setFreeItemsCard
        // before a pass gives 0x3. Then 0x3 & 0x6 = 0x2, so the list is refilled, while 0x3 & 0x4
        // = 0 skips the divider and the listener. A category change alone (0x1) touches no view.
        if ((dirtyFlags & 0x6L) != 0) {
            bindingItem = BindingItem.fromFortuneItems(freeItemsCard, FeedItemType.FREE_AUTHENTIC_ITEM);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.mboundView2, bindingItem);
        }
        // Runs only on a full rebind, so the divider and the listener are attached once per
        // invalidateAll rather than on every card change.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.addDivider(this.mboundView2, ContextResources.getDrawable(this.mboundView2.getContext(),R.drawable.shape_divider_vertical_white_two_1dp), null);
            this.titleView.setOnClickListener(mClickListener);
        }
    }
}
