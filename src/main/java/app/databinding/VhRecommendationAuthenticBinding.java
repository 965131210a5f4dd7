/*
 * Binds a recommended authentic-fortune section: a RecyclerView of fortune items and a clickable
 * title. setFortunes marks the list dirty, and executeBindings wraps it as a BindingItem for the
 * recycler adapter helper. The divider and title listener are set only on a full refresh. A title
 * click reaches onClick, which invokes the no-argument callback stored at that moment, so setting
 * the callback only records it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import java.util.List;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticFortuneItem;
import resources.ContextResources;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class VhRecommendationAuthenticBinding extends AuthenticFortuneListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Handler built with source id 1. onClick ignores the id because there is only one click
     * target.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    private final RecyclerView recyclerView;
    /**
     * Bit 0x1 is the click callback, 0x2 the fortune list, and 0x4 a full refresh.
     */
    private long dirtyFlags = -1L;

    public VhRecommendationAuthenticBinding(DataBindingComponent bindingComponent, View view) {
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
            // 0x4 is covered by both the list mask 0x6 and the listener mask 0x4, so one pass
            // binds everything.
            dirtyFlags = 0x4L;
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
        // Id 151 is the callback and 16 the list; any other id returns false.
        if (151 == variableId) {
            setFortuneCallback((kotlin.jvm.functions.Function0) value);
        } else if (16 == variableId) {
            setFortunes((List<AuthenticFortuneItem>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFortunes(List<AuthenticFortuneItem> fortunes) {
        this.fortunes = fortunes;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read at click time so the latest callback runs; with none set the click does nothing.
        // Its Unit result is discarded.
        kotlin.jvm.functions.Function0<kotlin.Unit> cb = fortuneCallback;

        boolean listenerExists = cb != null;

        if (listenerExists) {
            kotlin.Unit unit = cb.invoke();
        }
    }

    @Override
    public void setFortuneCallback(kotlin.jvm.functions.Function0<kotlin.Unit> fortuneCallback) {
        this.fortuneCallback = fortuneCallback;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so the callback takes effect only through
            // onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<AuthenticFortuneItem> fortunes = this.fortunes;

        // For example, setFortunes alone gives 0x2: 0x2 & 0x6 is nonzero, so the list is rebound,
        // and 0x2 & 0x4 is 0, so the divider and listener stay as they are.
        long dirtyFlagsForFortune = dirtyFlags & 0x6L;
        long dirtyFlagsForClickListener = dirtyFlags & 0x4L;

        BindingItem item = null;

        if (dirtyFlagsForFortune != 0) {
            // A null list is wrapped as it is; the BindingItem carries the recommendation item
            // type for the adapter helper.
            item = BindingItem.fromFortuneItems(fortunes, FeedItemType.RECOMMENDATION_AUTHENTIC_ITEM);
        }

        if (dirtyFlagsForFortune != 0) {
            // Here the items are set before the divider, the reverse of the popular card.
            RecyclerBindingAdapters.setItems(recyclerView, item);
        }

        if (dirtyFlagsForClickListener != 0) {
            RecyclerView recyclerView2 = recyclerView;
            // The divider drawable is resolved from the recycler's own context.
            RecyclerBindingAdapters.setDivider(recyclerView2, ContextResources.getDrawable(recyclerView2.getContext(), R.drawable.shape_divider_recommendation_authentic_list), null);

            titleView.setOnClickListener(clickListener);
        }
    }

    private VhRecommendationAuthenticBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 passed to the superclass means there are no observable fields. objects[3] is the
        // tv_title view found by id, and objects[1] is the other text view.
        super(bindingComponent, root, 0, (TextView) objects[1], (TextView) objects[3]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) objects[2];
        recyclerView.setTag(null);
        titleView.setTag(null);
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
