/*
 * Declares a binding contract for an icon and a text label with one string variable. A subclass
 * implements how the label reaches the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringImageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    /**
     * Null until a label is assigned.
     */
    @Bindable
    protected String mLabel;

    protected StringImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Null is accepted.
     */
    public abstract void setLabel(@Nullable String Label);
}
