/*
 * Holds one TextView and an item detail variable for a small detail layout; a subclass supplies
 * the view through the constructor and implements setDetail, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class AuthenticItemDetailBinding3 extends ViewDataBinding {
    protected AuthenticItemDetail mDetail;
    @NonNull
    public final TextView textView;

    protected AuthenticItemDetailBinding3(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setDetail(@Nullable AuthenticItemDetail detail);
}
