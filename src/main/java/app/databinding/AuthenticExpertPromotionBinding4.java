/*
 * Binds an AuthenticExpertPromotion to a single RecyclerView. setPromotion stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the bits under a
 * lock, turns the promotion into items with BindingItem.fromPromotion using the expert profile and
 * expert item feed types, and passes them to the list. The divider drawable is applied only on a
 * full rebind (bit 0x2), which the constructor starts through invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import jp.quatenex.linefortune.android.R;
import app.page.FeedItemType;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;

public class AuthenticExpertPromotionBinding4 extends AuthenticExpertPromotionItemBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-to-slot map to record.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AuthenticExpertPromotionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a one-slot array, and slot 0 holds the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AuthenticExpertPromotionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the binding observes no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0 );
        this.recyclerView = ((androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // The view has already been found, so its tag is cleared. setRootTag then attaches this
        // binding to the root so it can be looked up from that view.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so both the item list and the divider are
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x2 on its own already passes every check in
        // executeBindings: the item check masks with 0x3 and the divider check masks with 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 16 is the variable id of the promotion
    @Override
    public boolean setVariable(int variableId, Object variable)  {

        boolean variableSet = true;
        if (16 == variableId) {
            setPromotion((jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion) variable);
        } else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion Promotion) {
        this.promotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 16 is announced at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock the setters use. A setter that runs
        // during binding therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion Promotion = promotion;
        BindingItem PromotionToBindingItems = null;

        // Example: after only setPromotion the flags are 0x1. Since 0x1 & 0x3 is nonzero, the list
        // is refreshed; since 0x1 & 0x2 is zero, the divider below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null promotion yields null items, which are passed on unchanged.
                PromotionToBindingItems = Promotion != null ? BindingItem.fromPromotion(Promotion, FeedItemType.UNIT_AUTHENTIC_EXPERT_PROFILE, FeedItemType.UNIT_AUTHENTIC_EXPERT_ITEM) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindingAdapters.setItems(this.recyclerView, PromotionToBindingItems);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerBindingAdapters.setDivider(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_recommendation_authentic_list), null);
        }
    }
    // 0x1: promotion changed, 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
