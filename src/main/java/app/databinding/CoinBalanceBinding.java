/*
 * Abstract binding that keeps one included AuthenticCoinBalanceBinding as balanceCard and an
 * AuthenticCoinBalance variable changed through setBalance. The constructor forwards the binding
 * component, root and field count, then stores the included binding for direct use by callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance;

public abstract class CoinBalanceBinding extends ViewDataBinding {

    @NonNull
    public final AuthenticCoinBalanceBinding balanceCard;
    @Bindable
    protected AuthenticCoinBalance mBalance;

    public abstract void setBalance(@Nullable AuthenticCoinBalance balance);

    protected CoinBalanceBinding(Object bindingComponent, View root, int localFieldCount, AuthenticCoinBalanceBinding balanceCard2) {
        super(bindingComponent, root, localFieldCount);
        this.balanceCard = balanceCard2;
    }
}
