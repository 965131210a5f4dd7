/*
 * Declares a binding contract for two images and a label sharing one click callback. How the
 * callback is attached to views is left to the abstract setter's implementation.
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

public abstract class ImageButtonsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView labelText;
    /**
     * Typed as a function from the clicked View to Unit, so a Kotlin lambda returning nothing fits
     * and the argument is checked at compile time.
     */
    @Bindable
    protected Function1<View, Unit> mOnClick;

    protected ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage, ImageView rightImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }
    /**
     * Null is accepted.
     */
    public abstract void setOnClick(@Nullable Function1<View, Unit> OnClick);
}
