/*
 * Binds a ranking of talk experts: a RecyclerView fed from the expert list and a title whose click
 * opens the ranking screen for the current category. setCategory sets bit 1, setExperts sets bit
 * 2, and bit 4 is the full rebind. executeBindings rebuilds the list item on bit 2 or bit 4, and
 * attaches the click listener and divider only on a full rebind. The category is read only when
 * the title is clicked, so bit 1 alone changes no view.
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

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import resources.ContextResources;

import callback.ClickHandler;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.Category;
import jp.quatenex.linefortune.android.model.remote.Identifiable;
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;
import jp.quatenex.linefortune.android.page.talk.TalkExpertsRankingActivity;

public class TalkExpertsRankingBinding extends TalkExpertBinding5 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title is mapped into slot 3 and passed to the base class constructor.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    private final TextView titleView3;
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener itemClickListener;

    public TalkExpertsRankingBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 root, 1 the clickable title, 2 the list, 3 tv_title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TalkExpertsRankingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[3]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleView3 = (TextView) objArr[1];
        this.titleView3.setTag(null);
        this.recyclerView = (RecyclerView) objArr[2];
        this.recyclerView.setTag(null);
        setRootTag(view);
        // ClickHandler calls back onClick with source id 1, and one listener instance is shared by
        // every rebind.
        this.itemClickListener = new ClickHandler(this, 1);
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
            // Bit 4 matches mask 6 and mask 4, so the first pass builds the list and attaches the
            // listener and divider.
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
                // The raw List is passed on unchecked; setExperts stores it as a list of
                // TalkExpert.
                setExperts((List) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reading the category when the click happens means a later setCategory takes effect
        // without a rebind.
        Identifiable identifiable = this.category;
        if (identifiable != null) {
            long id = identifiable.getId();
            TalkExpertsRankingActivity.start(getRoot().getContext(), id);
            return;
        }
        // With no category set, -1 is passed as the id.
        TalkExpertsRankingActivity.start(getRoot().getContext(), -1L);
    }

    @Override
    public void setExperts(List<TalkExpert> list) {
        this.experts = list;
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
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<TalkExpert> list2 = this.experts;
        // For example, after only setCategory the flags are 1: 1 & 6 is 0, so no item is built and
        // the list stays unchanged.
        if ((6 & currentDirtyFlags) != 0) {
            bindingItem = BindingItem.fromTalkExperts(list2, FeedItemType.RANKING_TALK_EXPERTS_ITEM);
        } else {
            bindingItem = null;
        }
        if ((currentDirtyFlags & 4) != 0) {
            // The listener and divider do not depend on any variable, so they are set once per
            // full rebind.
            this.titleView3.setOnClickListener(this.itemClickListener);
            RecyclerView recyclerView2 = this.recyclerView;
            RecyclerBindingAdapters.setDivider(recyclerView2, ContextResources.getDrawable(recyclerView2.getContext(), R.drawable.shape_divider_horizontal_transparent_6dp), null);
        }
        if ((currentDirtyFlags & 6) != 0) {
            RecyclerBindingAdapters.setItems(this.recyclerView, bindingItem);
        }
    }
}
