/*
 * Declares a binding contract exposing one title TextView and an item detail variable. The
 * subclass's setter decides how the detail reaches the title view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class AuthenticItemTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView titleText;
    /**
     * Null until setItemDetail or a subclass assigns it.
     */
    @Bindable
    protected AuthenticItemDetail mItemDetail;

    protected AuthenticItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept as a public final field so callers use the view without looking it up.
        this.titleText = titleText;
    }
    public abstract void setItemDetail(@Nullable AuthenticItemDetail ItemDetail);
}
