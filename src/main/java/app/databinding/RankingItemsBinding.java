/*
 * Binds a ranking card and a category to a layout with a title and a recycler list. setCategory
 * marks bit 0x1, setRankingCard 0x2 and invalidateAll 0x4. executeBindings rebuilds the list items
 * when the card bit or the setup bit is set, and installs the divider and the title click listener
 * only on setup. A click on the title opens RankingAuthenticFortuneItemsActivity for the category
 * held at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.RankingAuthenticFortuneItemsActivity;
import app.page.FeedItemType;
import resources.ContextResources;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class RankingItemsBinding extends BaseRankingItemsBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title has no binding expression, but mapping it to index 3 lets the constructor pass
        // it to the base class.
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    private final android.view.View.OnClickListener mCallback;

    public RankingItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RankingItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 and index 3 (tv_title) go to the base class.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 matches mask 0x6, so the first pass also builds the list.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 selects the category and 16 the card; any other id returns false.
        if (7 == variableId) {
            setCategory((jp.quatenex.linefortune.android.model.remote.Category) variable);
        }
        else if (16 == variableId) {
            setRankingCard((jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(jp.quatenex.linefortune.android.model.remote.Category Category) {
        this.category = Category;
        synchronized(this) {
            // executeBindings never tests bit 0x1: the category matters only to clicks, which read
            // the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRankingCard(jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard Card) {
        this.rankingCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither input is observed; only the setters trigger a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        jp.quatenex.linefortune.android.model.remote.Category category = this.category;

        // With a category, its id is passed on; for example, id 12 opens the ranking for 12.
        if (category != null) {
            long categoryId = category.getId();
            RankingAuthenticFortuneItemsActivity.start(getRoot().getContext(), categoryId);
        } else {
            // no category: open the ranking without one
            RankingAuthenticFortuneItemsActivity.start(getRoot().getContext(), -1L);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // card
        jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard card = rankingCard;
        // items built from the card
        BindingItem items = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // The whole card is handed over; nothing is read from it here.
            items = BindingItem.fromFortuneItems(card, FeedItemType.RANKING_AUTHENTIC_ITEM);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerBindingAdapters.setItems(this.mRecyclerView, items);
        }
        // Setup only: the divider and the listener are set once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerBindingAdapters.setDivider(this.mRecyclerView, ContextResources.getDrawable(this.mRecyclerView.getContext(), R.drawable.shape_divider_vertical_white_two_1dp), null);
            this.titleText.setOnClickListener(mCallback);
        }
    }
}
