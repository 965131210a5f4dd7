/*
 * Forwards an offer and three boolean flags to one included history item binding. Each setter
 * stores its value in a superclass field, sets its own dirty bit and requests a rebind.
 * executeBindings copies a value to the included binding only when its bit or the full-refresh bit
 * is set, then executes the included binding in the same pass. The flags are handed on under other
 * names: showDate goes to setHasDiscount, last to setHasBadge and current to setHasCoupon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

/**
 * Passes four values (item, showDate, last, current) through to the included history item
 * binding.
 */
public class LimitedMenuItemHistoryBinding extends AuthenticOfferBinding {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        // Two slots: the root layout at 0 and the included history layout at 1.
        LAYOUT_INCLUDES =
            new ViewDataBinding.IncludedLayouts(2);
        LAYOUT_INCLUDES.setIncludes(0,
            new String[] {"include_limited_menu_item_history"},
            new int[] {1},
            new int[] {R.layout.include_limited_menu_item_history});
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = null;
    }

    /**
     * Bits: 0x1 last, 0x2 showDate, 0x4 item, 0x8 current, 0x10 full refresh.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final AuthenticOfferItemBinding historyBinding;

    public LimitedMenuItemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, LAYOUT_INCLUDES,
            VIEW_VALUES));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (historyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so every forwarded value is redrawn there.
        historyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 60, 49, 16 and 65 select last, showDate, item and current; any other id returns
        // false. A null Boolean throws NullPointerException when unboxed for the setter.
        if (60 == variableId) {
            setLast((Boolean) variable);
        }
        else if (49 == variableId) {
            setShowDate((Boolean) variable);
        }
        else if (16 == variableId) {
            setItem((AuthenticItemOffer) variable);
        }
        else if (65 == variableId) {
            setCurrent((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(AuthenticItemOffer item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x4 alone matches only the 0x14 mask, so a new item re-sends just the offer.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowDate(boolean showDate) {
        this.mShowDate = showDate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLast(boolean last) {
        this.mLast = last;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setCurrent(boolean current) {
        this.mCurrent = current;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthenticItemOffer offer = this.mItem;
        boolean expanded = this.mShowDate;
        boolean checked = this.mLast;
        boolean showBadge = this.mCurrent;

        // Each mask is one variable's bit plus 0x10; e.g. after setItem alone dirtyFlags is 0x4,
        // only 0x14 matches and only setOffer runs, while after invalidateAll (0x10) all four run.
        if (((dirtyFlags & 0x14) != 0)) {
            historyBinding.setOffer(offer);
        }
        if (((dirtyFlags & 0x12) != 0)) {
            historyBinding.setHasDiscount(expanded);
        }
        if (((dirtyFlags & 0x11) != 0)) {
            historyBinding.setHasBadge(checked);
        }
        if (((dirtyFlags & 0x18) != 0)) {
            historyBinding.setHasCoupon(showBadge);
        }
        // Runs the included binding's pending work now, so the forwarded values show in this pass.
        ViewDataBinding.executeBindingsOn(historyBinding);
    }

    private LimitedMenuItemHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The included binding in slot 1 is stored and marked as contained before the first
        // invalidateAll.
        this.historyBinding = (AuthenticOfferItemBinding) bindings[1];
        this.setContainedBinding(historyBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
