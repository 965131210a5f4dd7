/*
 * Abstract binding base for one coin item: the subclass passes in the container FrameLayout once
 * and implements the setter for the coin item.
 */
package app.databinding;

import android.view.View;

public abstract class CoinItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout container;
    protected jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem coinItem;


    protected CoinItemBinding(Object bindingComponent, View root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, _localFieldCount);
        // The container reference is final and never replaced.
        this.container = container;
    }

    public abstract void setCoinItem(jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem coinItem);

}
