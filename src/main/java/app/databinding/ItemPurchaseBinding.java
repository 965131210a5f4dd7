/*
 * Abstract binding that carries an ExpertViewModel and an AuthenticItemPurchase as bindable
 * variables, each changed through its abstract setter. It holds no view references, and the
 * constructor only forwards the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.ExpertViewModel;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;

public abstract class ItemPurchaseBinding extends ViewDataBinding {

    @Bindable
    protected ExpertViewModel mViewModel;
    @Bindable
    protected AuthenticItemPurchase mPurchase;

    public abstract void setViewModel(@Nullable ExpertViewModel viewModel);

    public abstract void setPurchase(@Nullable AuthenticItemPurchase purchase);

    protected ItemPurchaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
