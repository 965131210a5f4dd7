/*
 * Shows a unit card made of an included title layout and a RecyclerView of the card's items. The
 * title part is its own CardTitleBinding. This binding forwards invalidation, the lifecycle owner
 * and pending checks to it, and runs its bindings at the end of each pass. setUnitCard marks bit
 * 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the bits and sets the title
 * and items on either bit; on 0x2 it also installs the click listener, the see-more subtitle and
 * the divider. Clicking opens the unit's item list by id, or does nothing without a card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.UnitCard;
import jp.quatenex.linefortune.android.model.card.authentic.unit.SimplifiedAuthenticItemUnitCard;
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import resources.ContextResources;

public class UnitCardBinding extends SimplifiedUnitCardBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {

        // The included layout sits inside the view in slot 0, and its binding lands in slot 2 of
        // the three-slot array.
        sIncludes.setIncludes(0
                , new String[]{"include_card_title"}
                , new int[]{2}
                , new int[]{R.layout.include_card_title});
    }

    private final ConstraintLayout rootLayout;
    private final RecyclerView itemsRecyclerView;
    private final CardTitleBinding includedCard;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public UnitCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the items RecyclerView and the included CardTitleBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UnitCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.includedCard = (CardTitleBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedCard);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsRecyclerView = (RecyclerView) bindings[1];
        this.itemsRecyclerView.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so it rebinds its full state alongside this one.
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle.
        includedCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 16 maps to setUnitCard; other ids return false.
        if (16 == variableId) {
            setUnitCard((SimplifiedAuthenticItemUnitCard) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUnitCard(@Nullable SimplifiedAuthenticItemUnitCard unitCard) {
        this.unitCard = unitCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // for click handler
    @Override
    public final void onClick(int sourceId, View view) {
        @Nullable UnitCard unitCard = this.unitCard;
        // Without a card the tap does nothing; otherwise its id is read at tap time and passed to
        // the activity.
        if (unitCard != null) {
            long unitId = unitCard.getId();
            UnitAuthenticItemsActivity.startById(getRoot().getContext(), unitId);
        }
    }

    // region Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // sync input
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // get input
        @Nullable UnitCard unitCard = UnitCardBinding.this.unitCard;

        // Nonzero on a new card or a full invalidation; a null card gives a null title and a null
        // item list.
        long cardFlags = 0x3L & dirtyFlags;
        String title;
        @Nullable BindingItem fortuneItems;
        if (cardFlags != 0L) {
            @Nullable List items;
            if (unitCard != null) {
                title = unitCard.getTitle();
                items = unitCard.getList();
            } else {
                items = null;
                title = null;
            }
            // items is a raw List, so element types are not checked before fromFortuneItems.
            fortuneItems = BindingItem.fromFortuneItems(items, FeedItemType.UNIT_AUTHENTIC_EXPERT_ITEM);
        } else {
            fortuneItems = null;
            title = null;
        }

        if (0 != (dirtyFlags & 0x2L)) {
            // set view click listener (1)
            includedCard.setClickListener(this.clickListener);
            // The subtitle comes from resources and does not depend on the card, so it is set only
            // on full invalidation.
            includedCard.setSubtitle(getRoot().getResources().getString(R.string.common_button_seemore));
            RecyclerView view = itemsRecyclerView;
            RecyclerBindingAdapters.setDivider(view,
                    ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_white_two_1dp), null);
        }
        if (cardFlags != 0L) {
            // Title and items are pushed only when computed; the null placeholders of the else
            // branch are never applied.
            includedCard.setTitle(title);
            RecyclerBindingAdapters.setItems(this.itemsRecyclerView, fortuneItems);
        }
        // Runs on every pass, so values just set on the included binding are applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(includedCard);
    }
    // endregion Bindings


}
