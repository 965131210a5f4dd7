/*
 * Wraps an included balance card in a ConstraintLayout root and forwards an AuthenticCoinBalance
 * to it. setBalance sets bit 2 and requests a rebind. executeBindings hands the balance to the
 * card when bit 2 or the full bit 4 is set, then runs the card's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the card, which keeps parent
 * and child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance;

public class CoinBalanceItemBinding extends CoinBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 includes include_coin_balance as binding index 1; IncludedLayouts(2)
        // covers indices 0 and 1.
        sIncludes.setIncludes(0, new String[]{"include_coin_balance"}, new int[]{1}, new int[]{R.layout.include_coin_balance});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public CoinBalanceItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CoinBalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the included card, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (AuthenticCoinBalanceBinding) bindings[1]);
        // Registers the card as a child binding of this one.
        this.setContainedBinding(this.balanceCard);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the card too, so it rebinds fully even when its own flags were clear.
        this.balanceCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if either this binding or the card has any.
        if (this.balanceCard.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.balanceCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the balance's variable id; any other id is refused with false.
        if (16 == variableId) {
            this.setBalance((AuthenticCoinBalance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBalance(@Nullable AuthenticCoinBalance Balance) {
        this.mBalance = Balance;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AuthenticCoinBalance balance = this.mBalance;
        // 0x06 is the balance bit plus the full bit; a card change (bit 1) alone does not pass the
        // balance again.
        if ((dirtyFlags & 0x06L) != 0) {
            this.balanceCard.setBalance(balance);
        }
        // Runs after setBalance, so the card binds the value just handed to it in the same pass.
        ViewDataBinding.executeBindingsOn(this.balanceCard);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onCoinBalanceChanged((AuthenticCoinBalanceBinding) object, fieldId);
        }
    }

    /**
     * Only fieldId 0 counts; it sets bit 1 and returns true, which is enough to reach
     * executeBindingsOn for the card without passing the balance again.
     */
    private boolean onCoinBalanceChanged(AuthenticCoinBalanceBinding AuthenticCoinBalance, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }
}
