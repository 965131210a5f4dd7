/*
 * Binds a card of newly added authentic items: a dated subtitle, a RecyclerView list built from
 * the card, and a title whose click opens the latest-items screen for the current category.
 * setCategory and setCard store into base class fields and set their bits. executeBindings
 * rebuilds the date text and the list item when the card bit or the full-rebind bit is set, and it
 * attaches the divider and the click listener only on a full rebind. The click path reads the
 * category when the click happens, not at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.DateFormatter;
import app.ui.dimen.RecyclerBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.ContextResources;

import callback.ClickHandler;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.card.authentic.NewAuthenticItemsCard;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.Identifiable;
import jp.quatenex.linefortune.android.page.authentic.LatestAuthenticFortuneItemsActivity;

/**
 * Header for a mCard of new authentic items; bit 1 is the category, bit 2 the mCard, bit 4 the full
 * rebind.
 */
public class LatestAuthenticItemsHeaderBinding extends AuthenticCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_title is mapped by id, into slot 4, and is passed to the base class as its
        // second TextView. Slots 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    private final TextView titleView;
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener itemClickListener;

    public LatestAuthenticItemsHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: 0 root, 1 subtitle, 2 the base class titleText, 3 the list, 4 tv_title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LatestAuthenticItemsHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[4]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objArr[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) objArr[3];
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // ClickHandler calls back onClick with source id 1, and the one listener instance is
        // reused on every rebind.
        this.itemClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags decide pending
            // state.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both mask 6 and mask 4, so the first pass builds the list and date and
            // also attaches the divider and listener.
            this.dirtyFlags = 4;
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
            case 7:
                setCategory((Category) variable);
                break;
            case 16:
                setCard((NewAuthenticItemsCard) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void setCategory(Category category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Because the category is read here on each click, setCategory changes the target without
        // any view update, which is why bit 1 is never tested in executeBindings.
        Identifiable identifiable = this.mCategory;
        if (identifiable != null) {
            long id = identifiable.getId();
            LatestAuthenticFortuneItemsActivity.start(getRoot().getContext(), id);
            return;
        }
        // With no category set, -1 is passed as the id.
        LatestAuthenticFortuneItemsActivity.start(getRoot().getContext(), -1L);
    }

    @Override
    public void setCard(NewAuthenticItemsCard newAuthenticItemsCard) {
        this.mCard = newAuthenticItemsCard;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingItem bindingItem;
        long currentDirtyFlags;
        NewAuthenticItemsCard newAuthenticItemsCard;
        String todayText;
        org.threeten.bp.LocalDate today;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewAuthenticItemsCard newAuthenticItemsCard2 = this.mCard;
        // Mask 6 rebuilds on mCard change or full rebind; category changes alone (bit 1) trigger no
        // view update here.
        if ((currentDirtyFlags & 6) != 0) {
            // The list item is built from the card even when the card is null; the null check
            // below guards only the date lookup.
            bindingItem = BindingItem.fromFortuneItems(newAuthenticItemsCard2, FeedItemType.NEW_AUTHENTIC_ITEM);
            if (newAuthenticItemsCard2 != null) {
                newAuthenticItemsCard = newAuthenticItemsCard2;
                today = newAuthenticItemsCard.getToday();
            } else {
                newAuthenticItemsCard = newAuthenticItemsCard2;
                today = null;
            }
            // A null mCard or date leaves the subtitle empty.
            todayText = today != null ? DateFormatter.formatLocalDate(today, this.titleView.getResources().getString(R.string.authentic_card_date_format)) : null;
        } else {
            BindingItem bindingItem2 = null;
            todayText = null;
            bindingItem = bindingItem2;
        }
        if ((currentDirtyFlags & 6) != 0) {
            // The formatted date fills the argument of the subtitle format string; the subtitle
            // and the list refresh together whenever mask 6 matches.
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.fortunetab_subtitle_newupdatemenudate, new Object[]{todayText}));
            RecyclerBindingAdapters.setItems(this.recyclerView, bindingItem);
        }
        // The divider and the click listener do not depend on any variable, so they are set once
        // per full rebind and stay on the views.
        if ((currentDirtyFlags & 4) != 0) {
            RecyclerView recyclerView2 = this.recyclerView;
            RecyclerBindingAdapters.setDivider(recyclerView2, ContextResources.getDrawable(recyclerView2.getContext(), R.drawable.shape_divider_vertical_white_two_1dp), null);
            this.titleText.setOnClickListener(this.itemClickListener);
        }
    }
}
