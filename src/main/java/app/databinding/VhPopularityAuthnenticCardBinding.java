/*
 * Binds a popular authentic-fortune card: a clickable title and a RecyclerView listing the
 * result's popular expert items. setItemResult marks the result dirty, and executeBindings turns
 * the list into a BindingItem for the recycler adapter helper. The divider and click listener are
 * set only on a full refresh. A click on the title starts UnitAuthenticItemsActivity with the
 * result held at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ClickHandler;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity;
import resources.ContextResources;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class VhPopularityAuthnenticCardBinding extends AuthenticItemResultTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Handler built with source id 1. onClick ignores the id because only the title is clickable.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Array index 1; this title view gets the click listener. The tv_title view at index 3 is held
     * by the superclass.
     */
    private final TextView titleView4;
    private final RecyclerView recyclerView;
    /**
     * Bit 0x1 is the item result and 0x2 a full refresh.
     */
    private long dirtyFlags = -1L;

    public VhPopularityAuthnenticCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is covered by both the item mask 0x3 and the listener-and-divider mask 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setItemResult((AuthenticItemResult) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemResult(AuthenticItemResult itemResult) {
        this.itemResult = itemResult;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Uses the result current at click time, which can be null if none has been set yet.
        AuthenticItemResult item = this.itemResult;
        UnitAuthenticItemsActivity.startWithResult(getRoot().getContext(), item);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthenticItemResult item = this.itemResult;

        // For example, setItemResult alone gives 0x1: 0x1 & 0x3 is nonzero, so the list is
        // rebuilt, and 0x1 & 0x2 is 0, so the divider and listener are not reapplied.
        long dirtyFlagsForItem = dirtyFlags & 0x3L;
        long dirtyFlagsForClickListener = dirtyFlags & 0x2L;

        BindingItem adapterItem = null;

        if (dirtyFlagsForItem != 0) {

            List<AuthenticFortuneItem> authenticFortuneItems = null;
            // A null result leaves the list null. It is still wrapped as a BindingItem and handed
            // to the recycler.
            if (item != null) {
                authenticFortuneItems = item.getExpertPopularItems();
            }

            // The feed item type tells the adapter helper how to present each entry in this card.
            adapterItem = BindingItem.fromFortuneItems(authenticFortuneItems, FeedItemType.RESULT_POPULARITY_AUTHENTIC_ITEM);

        }

        if (dirtyFlagsForClickListener != 0) {
            titleView4.setOnClickListener(clickListener);

            RecyclerView recyclerView = this.recyclerView;

            // The divider drawable is resolved from the recycler's own context.
            Drawable drawable = ContextResources.getDrawable(recyclerView.getContext(), R.drawable.shape_divider_vertical_transparent_6dp);

            RecyclerBindingAdapters.setDivider(recyclerView, drawable, null);
        }

        if (dirtyFlagsForItem != 0) {
            // Runs after the divider step, so on a full refresh the divider is set before the
            // items arrive.
            RecyclerBindingAdapters.setItems(recyclerView, adapterItem);
        }
    }

    private VhPopularityAuthnenticCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 passed to the superclass means there are no observable fields; objects[3] is the
        // tv_title view found by id.
        super(bindingComponent, root, 0, (TextView) objects[3]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleView4 = (TextView) objects[1];
        titleView4.setTag(null);
        recyclerView = (RecyclerView) objects[2];
        recyclerView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        // tv_title has no binding expressions, so it is located by id and stored at index 3.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 3);
    }
}
