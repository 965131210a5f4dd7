/*
 * Declares a binding contract for an icon and a label with a title, a subtitle and two separate
 * click callbacks. Abstract setters leave how they are applied to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class StringAndClickBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    /**
     * mTitle and mSubtitle are independent and either may stay null.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    /**
     * Two callbacks of the same View-to-Unit type, so swapping them compiles without error;
     * callers must keep first and second apart.
     */
    @Bindable
    protected Function1<View, Unit> mFirstClick;
    @Bindable
    protected Function1<View, Unit> mSecondClick;

    protected StringAndClickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
    /**
     * Setters are declared in a different order from the fields; only their names tie them to a
     * variable.
     */
    public abstract void setTitle(@Nullable String Title);
    public abstract void setFirstClick(@Nullable Function1<View, Unit> FirstClick);
    public abstract void setSecondClick(@Nullable Function1<View, Unit> SecondClick);
    public abstract void setSubtitle(@Nullable String Subtitle);
}
