/*
 * Binds one authentic-item result to a layout whose RecyclerView lists talk-expert recommendations
 * and whose title view opens the experts screen. Setters store a value, OR a bit into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the binding's lock
 * and touches only the views each bit affects. Bit 0x1 marks a new result and 0x2 a full
 * invalidation, which the constructor triggers so that the first pass also installs the click
 * listener and divider. A click launches TalkExpertsUnitActivity with whatever result is stored at
 * that moment, including null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity;

import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import callback.ClickHandler;
import resources.ContextResources;

public class AuthenticResultBinding2 extends AuthenticResultBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without a binding expression are found by id; this puts tv_title in slot 3 of the
        // array mapBindings fills, and the constructor hands that view to the base class.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final RecyclerView recyclerView;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Pending-change bits: 0x1 for the result, 0x2 for full invalidation. The initial -1 is
     * overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public AuthenticResultBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: the root, the two tagged views and the id-mapped
        // tv_title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AuthenticResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3] // tv_title
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x2 alone is enough because the result mask 0x3
            // also covers it, so the result is rebound too.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 16 is accepted; a value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false.
        if (16 == variableId) {
            setResult((AuthenticItemResult) variable);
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
    public void setResult(@Nullable AuthenticItemResult result) {
        // The field is written before the bit is set, and views change only on the later
        // executeBindings pass, not inside this call.
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // for click handler
    @Override
    public final void onClick(int sourceId, View view) {
        @Nullable AuthenticItemResult result = this.result;
        TalkExpertsUnitActivity.startWithResult(getRoot().getContext(), result);
    }

    // region Bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // sync input
        synchronized (this) {
            // Copying and zeroing under the lock means a setter racing with this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // get input
        @Nullable AuthenticItemResult authenticItemResult = AuthenticResultBinding2.this.result;

        // Nonzero on a new result or a full invalidation: flags 0x2 give 0x2 & 0x3 = 0x2, so the
        // list is rebuilt even if no result was ever set.
        long resultFlags = 0x3L & dirtyFlags;
        @Nullable BindingItem experts = resultFlags != 0L
                ? BindingItem.fromTalkExperts(
                        authenticItemResult != null ? authenticItemResult.getTalkExpertRecommendation() : null,
                        FeedItemType.RESULT_RECOMMENDATION_TALK_EXPERTS_ITEM)
                : null;

        // populate
        if (0 != (dirtyFlags & 0x2L)) {
            // set view click listener (1)
            titleText.setOnClickListener(this.clickListener);
            // The listener and the 6dp transparent divider do not depend on the result, so they
            // are applied only on a full invalidation.
            RecyclerView view = recyclerView;
            RecyclerBindingAdapters.setDivider(view,
                    ContextResources.getDrawable(view.getContext(), R.drawable.shape_divider_vertical_transparent_6dp), null);
        }
        if (resultFlags != 0L) {
            RecyclerBindingAdapters.setItems(this.recyclerView, experts);
        }
    }
    // endregion Bindings


}
