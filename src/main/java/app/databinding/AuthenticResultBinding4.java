/*
 * Declares a binding contract with a title TextView, an item result and a click callback as
 * bindable variables. Both setters are abstract, so a subclass decides how values are stored and
 * when the callback is invoked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class AuthenticResultBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    /**
     * A raw Function1, so the argument type passed to invoke is not checked at compile time.
     * Callers and the subclass must agree on it.
     */
    @Bindable
    protected Function1 mOnClick;
    @Bindable
    protected AuthenticItemResult mItemResult;

    protected AuthenticResultBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    /**
     * Both setters accept null.
     */
    public abstract void setItemResult(@Nullable AuthenticItemResult ItemResult);
    public abstract void setOnClick(@Nullable Function1 OnClick);
}
