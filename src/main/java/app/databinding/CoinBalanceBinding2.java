/*
 * Binds a coin balance and two click callbacks onto a constraint layout that holds seven text
 * views. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings then copies and clears the bits under the lock and refreshes only the views
 * whose mask matches. The free, total and paid counts of the balance are formatted from string
 * resources, and the two callbacks are attached as click actions. The constructor calls
 * invalidateAll, which sets the full-rebind bit so that the first pass updates every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dimen.ViewBindingAdapter;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CoinBalanceBinding2 extends AuthenticCoinBalanceBinding  {

    /**
     * Null because the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Two views that have ids but no bound values; mapBindings finds them by id and stores
        // them at slots 6 and 7.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.include_tv_title_balance, 6);
        sViewIds.put(R.id.btn_purchase_coin, 7);
    }


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CoinBalanceBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings returns an 8-slot array, one slot per located view, which the private
        // constructor unpacks.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewIds));
    }

    private CoinBalanceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots
            , Object[] bindings) {
        // The 0 is the number of observed local fields. None are observed here, which is why
        // onFieldChange has no cases.
        super(bindingComponent, roots[0], 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Tags are cleared once the views have been located, so they are not left on the views.
        this.balanceText.setTag(null);
        this.chargeText.setTag(null);
        this.historyText.setTag(null);
        this.expireText.setTag(null);
        // Slot 0 is the root layout, kept in this class rather than passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.earnText.setTag(null);
        // Links this binding to its root views so it can be looked up from them later.
        setRootTag(roots);
        // Replaces the all-ones field initializer with just bit 0x8 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so it never sees a
        // half-updated value.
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
            // Bit 0x8 is part of every mask that executeBindings tests (0xc, 0xa and 0x9). It
            // therefore forces all views to refresh without setting any per-variable bit.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored and false is
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Three variable ids are accepted. Any other id returns false so the caller knows the
        // variable was not taken, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (112 == variableId) {
            setOnEarnClick((Function1<View, Unit>) variable);
        } else if (104 == variableId) {
            setOnChargeClick((Function1<View, Unit>) variable);
        } else if (16 == variableId) {
            setBalance((AuthenticCoinBalance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBalance(@Nullable AuthenticCoinBalance Balance) {
        this.mBalance = Balance;
        synchronized (this) {
            // Bit 0x4 matches only mask 0xc, so a new balance reformats the three texts but leaves
            // both click actions alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        // requestRebind only schedules executeBindings, so several setters called in a row lead to
        // one pass that sees all of their bits.
        super.requestRebind();
    }
    @Override
    public void setOnChargeClick(@Nullable Function1<View, Unit> OnChargeClick) {
        this.mOnChargeClick = OnChargeClick;
        synchronized (this) {
            // Bit 0x2 matches only mask 0xa, so only the click action on balanceText is replaced.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setOnEarnClick(@Nullable Function1<View, Unit> OnEarnClick) {
        this.mOnEarnClick = OnEarnClick;
        synchronized (this) {
            // Bit 0x1 matches only mask 0x9, so only the click action on earnText is replaced.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A setter that runs during the rest
        // of this pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int balanceTotalCoin = 0;
        int balanceFreeCoin = 0;
        int balancePaidCoin = 0;
        java.lang.String freeCoinText = null;
        java.lang.String totalCoinText = null;
        java.lang.String paidCoinText = null;
        // Each field is read into a local once, so every view in this pass sees the same values.
        Function1<View, Unit> onEarnClick = this.mOnEarnClick;
        Function1<View, Unit> onChargeClick = this.mOnChargeClick;
        AuthenticCoinBalance balance = this.mBalance;

        // 0xc is the balance bit 0x4 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null balance the three counts keep their default of 0, so the texts show
                // formatted zeros rather than old values.
                if (balance != null) {
                    // read Balance.freeCoin
                    balanceFreeCoin = balance.getFreeCoin();
                    // read Balance.totalCoin
                    balanceTotalCoin = balance.getTotalCoin();
                    // read Balance.paidCoin
                    balancePaidCoin = balance.getPaidCoin();
                }

                // Each string comes from a format resource with the count as its only argument,
                // read through the resources of the view that will show it.
                freeCoinText = historyText.getResources().getString(R.string.mycoin_desc_bonuscoincount, Integer.valueOf(balanceFreeCoin));
                totalCoinText = chargeText.getResources().getString(R.string.storage_coin_balance_amount_format, Integer.valueOf(balanceTotalCoin));
                paidCoinText = expireText.getResources().getString(R.string.mycoin_desc_purchasecoincount, Integer.valueOf(balancePaidCoin));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The charge callback is attached to balanceText and the earn callback to earnText.
            // Mask 0xa is the charge bit and full rebind, and mask 0x9 is the earn bit and full
            // rebind.
            ViewBindingAdapter.setOnClickAction(this.balanceText, onChargeClick);
        }
        // Uses the same 0xc mask as the block that built the strings, so the texts are written
        // only in a pass that has just computed them.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.chargeText, totalCoinText);
            TextViewBindingAdapter.setText(this.historyText, freeCoinText);
            TextViewBindingAdapter.setText(this.expireText, paidCoinText);
        }
        // Bit 0x1 or a full rebind attaches the earn callback; a null callback is passed on as it
        // is.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setOnClickAction(this.earnText, onEarnClick);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onEarnClick
        flag 1 (0x2L): onChargeClick
        flag 2 (0x4L): balance
        flag 3 (0x8L): null
    flag mapping end*/
}
