/*
 * Binds a talk-experts card, a has-more flag and a click listener to a root layout with an
 * included card title and a RecyclerView of expert items. Setters store their value, set one dirty
 * bit each and request a rebind. executeBindings reads and clears the bits under the lock and
 * updates only what changed: title and list for the card, the title's enabled state for the flag,
 * and the listener, subtitle and divider only on a full invalidation. When mCallback1 fires, the
 * card is passed to the listener.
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
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard;
import kotlin.jvm.functions.Function1;

public class TalkExpertsCardBinding extends TalkExpertsBinding implements ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static  {
        // Three mapped views; the title layout is included inside the root (view 0), and its
        // binding goes to index 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"include_card_title"},
            new int[] {2},
            new int[] {R.layout.include_card_title});
        // No views are mapped by id alone.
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

    public TalkExpertsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 the RecyclerView, and 2 the included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TalkExpertsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (CardTitleBinding) bindings[2];
        // Registers the title as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // The first pass applies everything, including the one-time listener, subtitle and
        // divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x8 here because the three variables use 0x1, 0x2 and 0x4;
                // every mask tested later (0xc, 0x8, 0xa) contains it.
                mDirtyFlags = 0x8L;
        }
        // Refreshes the included title as well, so it does not keep old values.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 135, 61 and 16 are the only accepted ids; any other returns false.
        if (135 == variableId) {
            setClickListener((Function1) variable);
        }
        else if (61 == variableId) {
            setHasMore((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setUnitCard((TalkExpertsUnitCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitCard(@Nullable TalkExpertsUnitCard Card) {
        this.unitCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHasMore(@Nullable Boolean Favorite) {
        // The value is a boxed Boolean, so null can be stored, and it is handed to the title's
        // setEnabled as it is.
        this.hasMore = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable Function1 OnExpertClick) {
        this.clickListener = OnExpertClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Reading and clearing in one locked step keeps bits set by setters during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals give the pass one snapshot of the flag and the card.
        java.lang.Boolean favorite = hasMore;
        UnitCard card = unitCard;

        java.lang.String cardTitleComputeTitle = null;
        List cardList = null;
        BindingItem cardListComputeItems = null;


        // 0xc is card (0x4) plus invalidate-all (0x8). After only setUnitCard, 0x4 & 0xc is
        // non-zero and the title and items are recomputed; a null card leaves both null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (card != null) {
                    // read card.title
                    cardTitleComputeTitle = card.getTitle();
                    // read card.list
                    cardList = card.getList();
                }


                // read BindingItem.ofTalkExperts(card.list, FeedItemType.UNIT_TALK_EXPERTS_ITEM)
                cardListComputeItems = cardList != null ? BindingItem.fromTalkExperts(cardList, FeedItemType.UNIT_TALK_EXPERTS_ITEM) : null;
        }
        // Runs only on a full invalidation. With dirtyFlags 0x4, the test 0x4 & 0x8 is 0, so the
        // listener, subtitle and divider are not reapplied on card changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView01.setClickListener(mCallback1);
            this.mboundView01.setSubtitle(getRoot().getResources().getString(R.string.common_button_seemore));
            RecyclerBindingAdapters.setDivider(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setTitle(cardTitleComputeTitle);
            RecyclerBindingAdapters.setItems(this.mboundView1, cardListComputeItems);
        }
        // 0xa is the flag (0x2) plus invalidate-all. After only setHasMore, dirtyFlags is 0x2, the
        // 0xc blocks are skipped, and only the title's enabled state changes.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setEnabled(favorite);
        }
            // Applies the title's new values within this same pass.
            androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    /**
     * Reads the listener and card at tap time. Only the listener is checked, so the card passed on
     * may be null. sourceId is unused because mCallback1 is the only callback.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // card
        TalkExpertsUnitCard card = unitCard;
        // onExpertClick
        Function1 onExpertClick = clickListener;
        // onExpertClick != null
        boolean onExpertClickJavaLangObjectNull = false;



        onExpertClickJavaLangObjectNull = (onExpertClick) != (null);
        if (onExpertClickJavaLangObjectNull) {



            onExpertClick.invoke(card);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onExpertClick
        flag 1 (0x2L): favorite
        flag 2 (0x4L): card
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
