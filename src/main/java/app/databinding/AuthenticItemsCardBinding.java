/*
 * Binds a card model to a layout made of a root ConstraintLayout, an included card title and a
 * RecyclerView of items. Setters store the card or the see-more listener, set a dirty bit and
 * request a rebind. executeBindings then reads and clears the bits under the lock and pushes only
 * the affected values into the title binding and the list. The subtitle text, the click callback
 * and the list divider are applied only on a full invalidation. When mCallback1 fires (it is
 * handed to the title binding as its click listener), the listener gets the card's id if both
 * listener and card are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

import java.util.List;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.UnitCard;
import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard;
import kotlin.jvm.functions.Function1;

public class AuthenticItemsCardBinding extends AuthenticItemsBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        // The include table has one entry per mapped view (three). The title layout is included
        // inside view 0, the root, and its binding lands at index 2 of the bindings array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"include_card_title"},
            new int[] {2},
            new int[] {R.layout.include_card_title});
        // Null because no view is mapped by id alone; all three views come from tags and the
        // include.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardTitleBinding mboundView01;
    @NonNull
    private final RecyclerView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AuthenticItemsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills three slots in index order: root layout,
        // RecyclerView, then the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AuthenticItemsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (CardTitleBinding) bindings[2];
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first pass applies the one-time listener, subtitle and
        // divider as well as any variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit 0x4 is set, yet every binding runs, because each
                // mask tested later (0x6 and 0x4) contains this bit.
                mDirtyFlags = 0x4L;
        }
        // The included title is invalidated too; otherwise it would keep its old values after a
        // full refresh.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 131 and 16 are the only variable ids accepted here; any other id returns false so
        // the caller sees it was not applied.
        if (131 == variableId) {
            setClickListener((Function1) variable);
        }
        else if (16 == variableId) {
            setUnitCard((AuthenticItemsUnitCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitCard(@Nullable AuthenticItemsUnitCard Card) {
        this.unitCard = Card;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // flags, so a set made during a pass stays for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        // requestRebind schedules a later pass rather than binding now, so several setters called
        // in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable Function1 OnSeeMoreClick) {
        this.clickListener = OnSeeMoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner, so anything it observes follows that
        // owner too.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means flags raised while the views are being
        // updated are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The card is read once into a local, so the whole pass works from one card.
        UnitCard card = unitCard;

        java.lang.String cardTitleComputeTitle = null;
        List cardList = null;
        BindingItem cardListComputeItems = null;


        // 0x6 is card (0x2) plus invalidate-all (0x4). For example, after only setUnitCard,
        // dirtyFlags is 0x2, 0x2 & 0x6 is non-zero, and the title and items are recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null card, title and list stay null, so the title is set to null and
                // setItems receives null.
                if (card != null) {
                    // read card.title
                    cardTitleComputeTitle = card.getTitle();
                    // read card.list
                    cardList = card.getList();
                }


                // read BindingItem.ofAuthenticItems(card.list, FeedItemType.RECOMMENDATION_AUTHENTIC_ITEM)
                cardListComputeItems = cardList != null ? BindingItem.fromFortuneItems(cardList, FeedItemType.RECOMMENDATION_AUTHENTIC_ITEM) : null;
        }
        // Runs only on a full invalidation. With dirtyFlags 0x2, the test 0x2 & 0x4 is 0, so the
        // listener, subtitle and divider are not reapplied when only the card changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView01.setClickListener(mCallback1);
            this.mboundView01.setSubtitle(getRoot().getResources().getString(R.string.common_button_seemore));
            RecyclerBindingAdapters.setDivider(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.shape_divider_vertical_white_two_1dp), null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setTitle(cardTitleComputeTitle);
            RecyclerBindingAdapters.setItems(this.mboundView1, cardListComputeItems);
        }
            // Applies the values just pushed into the included title within this pass, instead of
            // waiting for that binding's own scheduled rebind.
            androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    /**
     * Handles mCallback1, the only callback, so sourceId is not checked. The fields are read at
     * click time, so the latest setter values are used even before a rebind.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // card
        UnitCard card = unitCard;
        // onSeeMoreClick
        Function1 onSeeMoreClick = clickListener;
        // onSeeMoreClick != null
        boolean onSeeMoreClickJavaLangObjectNull = false;
        // card != null
        boolean cardJavaLangObjectNull = false;
        // onSeeMoreClick != null && card != null
        boolean onSeeMoreClickJavaLangObjectNullCardJavaLangObjectNull = false;
        // card.id
        java.lang.Long cardId = null;



        onSeeMoreClickJavaLangObjectNull = (onSeeMoreClick) != (null);
        cardJavaLangObjectNull = (card) != (null);
        onSeeMoreClickJavaLangObjectNullCardJavaLangObjectNull = ((onSeeMoreClickJavaLangObjectNull) && (cardJavaLangObjectNull));
        // Both the listener and the card must be present; with either one missing, the tap does
        // nothing.
        if (onSeeMoreClickJavaLangObjectNullCardJavaLangObjectNull) {
            // read card.id
            cardId = card.getId();


            // The listener receives the card's id rather than the card itself.
            onSeeMoreClick.invoke(cardId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onSeeMoreClick
        flag 1 (0x2L): card
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
