/*
 * Declares a binding contract with one nullable item result variable and no view fields. The
 * abstract setter leaves storing and applying the result to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class AuthenticItemResultBinding4 extends ViewDataBinding {
    @Bindable
    protected AuthenticItemResult mItemResult;

    protected AuthenticItemResultBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Null is accepted.
     */
    public abstract void setItemResult(@Nullable AuthenticItemResult ItemResult);
}
