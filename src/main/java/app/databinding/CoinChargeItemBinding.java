/*
 * Wraps one included coin layout and forwards a coin item to it. setCoinItem stores the item, sets
 * bit 0x1 and requests a rebind. executeBindings passes the item on when that bit or the
 * full-refresh bit 0x2 is set, then runs the included binding's pending work in the same pass. The
 * lifecycle owner, invalidation and pending checks are forwarded to the included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem;

public class CoinChargeItemBinding extends CoinItemBinding {

    private static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;

    static {
        // Two slots: the root container at 0 and the included coin layout at 1.
        LAYOUT_INCLUDES =
            new ViewDataBinding.IncludedLayouts(2);
        LAYOUT_INCLUDES.setIncludes(0,
            new String[] {"include_coin_charge_item"},
            new int[] {1},
            new int[] {R.layout.include_coin_charge_item});
    }

    private static final SparseIntArray VIEW_VALUES;

    static {
        VIEW_VALUES = null;
    }

    /**
     * Bits: 0x1 coin item, 0x2 full refresh; the initial -1 keeps everything pending until the
     * first pass.
     */
    private long dirtyFlags = -1L;

    private final AuthenticCoinBinding coinChargeItemBinding;

    public CoinChargeItemBinding(DataBindingComponent bindingComponent, View root) {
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
        if (coinChargeItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full refresh only; it matches the 0x3 mask, so the current item is forwarded again.
            dirtyFlags = 0x2L;
        }
        coinChargeItemBinding.invalidateAll();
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
        coinChargeItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setCoinItem((AuthenticCoinItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoinItem(AuthenticCoinItem item) {
        this.coinItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthenticCoinItem item = this.coinItem;

        // 0x3 means item changed or full refresh, so the first pass forwards the item even when it
        // is still null.
        if (((dirtyFlags & 0x3) != 0)) {
            coinChargeItemBinding.setCoinItem(item);
        }
        // Runs after the setter so the forwarded item reaches the included views in this pass.
        ViewDataBinding.executeBindingsOn(coinChargeItemBinding);
    }

    private CoinChargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.coinChargeItemBinding = (AuthenticCoinBinding) bindings[1];
        this.setContainedBinding(coinChargeItemBinding);
        // The root FrameLayout from slot 0 is held by the superclass as container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
