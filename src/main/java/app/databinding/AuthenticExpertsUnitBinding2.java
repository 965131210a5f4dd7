/*
 * Concrete binding for the experts unit card layout: a ConstraintLayout root holding an included
 * card title and a RecyclerView. Setting clickListener or card stores the value, marks a dirty bit
 * and requests a rebind. executeBindings then reads and clears the bits under the object's lock
 * and pushes only the affected values: title, subtitle and listener into the included
 * CardTitleBinding, and the card's list, converted to a BindingItem, into the RecyclerView.
 * invalidateAll marks the initial-binding bit, so the one-time RecyclerView setup runs on the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.UnitCard;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsUnitCard;
import resources.ContextResources;

public class AuthenticExpertsUnitBinding2 extends AuthenticExpertsUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound slots in total: the include sits inside slot 0, the root, and lands in slot
        // 2, while slot 1 is the RecyclerView, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_card_title"},
            new int[] {2},
            new int[] {R.layout.include_card_title});
        // With no id map, all three views are located through their binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.databinding.CardTitleBinding mboundView2;

    public AuthenticExpertsUnitBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a three-entry array, indexed as the
        // private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthenticExpertsUnitBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange has nothing to
        // handle. The RecyclerView from slot 1 becomes the superclass field recyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView2 = (app.databinding.CardTitleBinding) bindings[2];
        // Registers the included title binding as a child of this one, so the two are rebound
        // together.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers that mapBindings used; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it discards earlier bits and leaves only 0x4. Because
                // executeBindings tests masks 0x6 and 0x5, that single bit still rebinds the card
                // values and the click listener.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it redraws fully on the same pass.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending for this binding too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a numeric id to its typed setter by casting the Object. An unhandled id returns
     * false and changes nothing, and a value of the wrong type for a handled id throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 33 = clickListener, 16 = card
        if (33 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setCard((AuthenticExpertsUnitCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener. The lock guards mDirtyFlags against executeBindings,
            // which swaps it to zero under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are notified with the same id that setVariable
        // uses.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setCard(@Nullable AuthenticExpertsUnitCard Card) {
        this.card = Card;
        synchronized(this) {
            // Bit 0x2 marks the card; its title and list are read again in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so anything it observes follows the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero local fields, no observed field can change, so nothing here
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a set call that lands during binding marks a fresh
            // bit and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String cardTitle = null;
        java.util.List cardList = null;
        BindingItem recyclerViewAdapter = null;
        UnitCard card = this.card;

        // Mask 0x6 is card (0x2) or initial (0x4). Example: after only setCard, dirtyFlags is 0x2,
        // and 0x2 & 0x6 = 0x2, so title and list are read; after only setClickListener, 0x1 & 0x6
        // = 0, so the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null card leaves both title and list null, which clears the title and hands a null
            // item to the RecyclerView below.
            if (card != null) {
                // read card.title
                cardTitle = card.getTitle();
                // read card.list
                cardList = card.getList();
            }
                // A null list yields a null item rather than a call to fromExperts; a non-null
                // list is converted together with the UNIT_AUTHENTIC_EXPERTS_ITEM type.
                recyclerViewAdapter = cardList != null ? BindingItem.fromExperts(cardList, FeedItemType.UNIT_AUTHENTIC_EXPERTS_ITEM) : null;
        }
        // Mask 0x5 is listener or initial, so the listener reaches the title include on the first
        // pass and after each setClickListener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setClickListener(clickListener);
        }
        // Runs only on passes that carry bit 0x4, which only invalidateAll sets here. So the
        // subtitle text, fixed size and divider are applied once per invalidation, not on every
        // card change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setSubtitle(getRoot().getResources().getString(R.string.common_button_seemore));
            // Tells the RecyclerView that its own size does not change with the adapter contents.
            this.recyclerView.setHasFixedSize(true);
            androidx.recyclerview.widget.RecyclerView androidxRecyclerViewRecyclerViewAddDividerProjection_view = this.recyclerView;
            RecyclerBindingAdapters.addDivider(androidxRecyclerViewRecyclerViewAddDividerProjection_view, ContextResources.getDrawable(androidxRecyclerViewRecyclerViewAddDividerProjection_view.getContext(), R.drawable.shape_divider_horizontal_transparent_6dp), null);
        }
        // Same 0x6 mask as the read above, so the values computed there are applied only on the
        // passes that computed them.
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.recyclerView, recyclerViewAdapter);

            this.mboundView2.setTitle(cardTitle);
        }
        // Runs the included binding's pending work after its title, subtitle and listener were
        // set, so they appear in the same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): card
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
