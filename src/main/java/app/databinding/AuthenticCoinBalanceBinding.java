/*
 * Describes the view slots and bound variables of a coin balance layout. A concrete subclass finds
 * the views and passes them to the constructor, which stores them in final fields. The subclass
 * also implements the three abstract setters for the balance and for the charge and earn click
 * handlers. Both handlers are Kotlin one-argument functions that receive the clicked View and
 * return Unit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance;

/**
 * Base binding for the coin balance view. The earn text and earn button are in every variant (the
 * balance card holder sets them); the other views are marked nullable, so a variant may leave them out.
 */
public abstract class AuthenticCoinBalanceBinding  extends ViewDataBinding {
    @Nullable
    public final TextView balanceText;
    @androidx.annotation.NonNull
    public final TextView earnButton;
    @Nullable
    public final TextView chargeText;
    @Nullable
    public final TextView historyText;
    @Nullable
    public final TextView expireText;
    @Nullable
    public final TextView labelText;
    @androidx.annotation.NonNull
    public final TextView earnText;
    /**
     * Slots for the bound variables; whether and when a setter writes them is left to the
     * implementing subclass.
     */
    protected AuthenticCoinBalance mBalance;
    protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mOnChargeClick;
    protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mOnEarnClick;

    /**
     * The TextView arguments are positional and none differ by type, so a subclass must pass them
     * in exactly this order; a swap still compiles.
     */
    protected AuthenticCoinBalanceBinding(Object bindingComponent, View root, int localFieldCount, TextView balanceText, TextView earnButton, TextView chargeText, TextView historyText, TextView expireText, TextView labelText, TextView earnText) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.earnButton = earnButton;
        this.chargeText = chargeText;
        this.historyText = historyText;
        this.expireText = expireText;
        this.labelText = labelText;
        this.earnText = earnText;
    }

    public abstract void setBalance(@Nullable AuthenticCoinBalance balance);

    public abstract void setOnChargeClick(@Nullable kotlin.jvm.functions.Function1<View, kotlin.Unit> onChargeClick);

    public abstract void setOnEarnClick(@Nullable kotlin.jvm.functions.Function1<View, kotlin.Unit> onEarnClick);
}
