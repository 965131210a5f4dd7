/*
 * Shows one coin item. setCoinItem stores the item, marks dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the free-coin, coin and price counts and writes three formatted
 * strings into the title, balance and date TextViews. The layout has no includes and no id-only
 * views, so mapBindings fills four slots from binding tags alone, with the ConstraintLayout root
 * at index 0. No observables are watched, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.NumberFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class CoinItemBinding2 extends AuthenticCoinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 coin item set, 0x2 full invalidation; invalidateAll in the constructor leaves just
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public CoinItemBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root,
                        4,
                        sIncludes, sViewsWithIds));
    }
    private CoinItemBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                        , (android.widget.TextView) bindings[3]
                        , (android.widget.TextView) bindings[1]
                        , (android.widget.TextView) bindings[2]
                        );
        this.titleView.setTag(null);
        this.balanceView.setTag(null);
        this.dateView.setTag(null);
        // The root is not passed to the superclass, so it is held here to clear its tag.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled; any other id returns false.
        if (16 == variableId) {
            setCoinItem((jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoinItem(@Nullable jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem CoinItem) {
        this.coinItem = CoinItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem coinItem = this.coinItem;
        java.lang.String bonusCoinText = null;
        java.lang.String coinText = null;
        java.lang.String priceText = null;

        // Either a new item or invalidation recomputes all three strings, since mask 0x3 covers
        // both bits.
        if(((dirtyFlags & 0x3) != 0)) {
            int coinItemFreeCoin = 0;
            int coinItemCoin = 0;
            int coinItemPrice = 0;
            // A null item leaves all three counts at 0, so the views still get text built from
            // zeros; for example, coinText becomes "0".
            if(coinItem != null) {
                // read coinItem.getFreeCoin()
                coinItemFreeCoin = coinItem.getFreeCoin();
                // read coinItem.getCoin()
                coinItemCoin = coinItem.getCoin();
                // read coinItem.getPrice()
                coinItemPrice = coinItem.getPrice();
            }

            // The free-coin count fills the format argument of the bonus string resource; dateView
            // serves only as a source of Resources.
            bonusCoinText = this.dateView.getResources().getString(R.string.coinstore_desc_includebonuscoin, java.lang.Integer.valueOf(coinItemFreeCoin));
            coinText = java.lang.String.valueOf(coinItemCoin);
            // The price and the paid-format resource string go to NumberFormatter, and the result
            // is shown in titleView.
            priceText = NumberFormatter.format(coinItemPrice, this.titleView.getResources().getString(R.string.purchase_coin_paid_format));
        }
        // This uses the same mask as the compute block, so the views never receive the initial
        // null placeholders.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, priceText);
            TextViewBindingAdapter.setText(this.balanceView, coinText);
            TextViewBindingAdapter.setText(this.dateView, bonusCoinText);
        }
    }
}
