/*
 * Abstract binding that pairs an AuthenticExpert variable, changed through setExpert, with one
 * avatar ImageView that the constructor stores. Callers reach the image view directly through
 * avatarImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public abstract class ExpertImageBinding extends ViewDataBinding {

    @Bindable
    protected AuthenticExpert mExpert;
    @NonNull
    public final ImageView avatarImage;

    public abstract void setExpert(@Nullable AuthenticExpert expert);

    protected ExpertImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage2) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage2;
    }
}
