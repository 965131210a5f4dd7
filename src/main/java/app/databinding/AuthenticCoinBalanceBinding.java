package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinBalance;

/**
 * Base binding for the coin balance view. Every view is marked nullable, so a layout variant may
 * leave any of them out.
 */
public abstract class AuthenticCoinBalanceBinding  extends ViewDataBinding {
    @Nullable
    public final TextView balanceText;
    @Nullable
    public final TextView pointText;
    @Nullable
    public final TextView chargeText;
    @Nullable
    public final TextView historyText;
    @Nullable
    public final TextView expireText;
    @Nullable
    public final TextView labelText;
    @Nullable
    public final TextView unitText;
    protected AuthenticCoinBalance mBalance;
    /**
     * Holds the click callback for the charge view. It may be null if none was set.
     */
    protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mOnChargeClick;
    protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mOnHistoryClick;

    /**
     * Views are assigned as passed, null included.
     */
    protected AuthenticCoinBalanceBinding(Object bindingComponent, View root, int localFieldCount, TextView balanceText, TextView pointText, TextView chargeText, TextView historyText, TextView expireText, TextView labelText, TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.pointText = pointText;
        this.chargeText = chargeText;
        this.historyText = historyText;
        this.expireText = expireText;
        this.labelText = labelText;
        this.unitText = unitText;
    }

    public abstract void setBalance(@Nullable AuthenticCoinBalance balance);

    public abstract void setOnChargeClick(@Nullable kotlin.jvm.functions.Function1<View, kotlin.Unit> onChargeClick);

    public abstract void setOnHistoryClick(@Nullable kotlin.jvm.functions.Function1<View, kotlin.Unit> onHistoryClick);
}
