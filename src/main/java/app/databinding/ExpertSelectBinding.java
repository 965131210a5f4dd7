/*
 * Abstract binding for a selectable expert row with a check box, an avatar and two texts. It holds
 * an AuthenticExpert, a selected flag and a two-argument Kotlin function as bindable variables,
 * each changed through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public abstract class ExpertSelectBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final ImageView avatarImage;
    @Bindable
    protected kotlin.jvm.functions.Function2 mViewModel;
    /**
     * A primitive boolean, so it starts false and cannot be null, unlike the object-typed
     * variables beside it.
     */
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected AuthenticExpert mExpert;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;

    public abstract void setExpert(@Nullable AuthenticExpert expert);

    public abstract void setSelected(boolean selected);

    /**
     * Takes a two-argument Kotlin function, matching the type of the mViewModel field.
     */
    public abstract void setViewModel(@Nullable kotlin.jvm.functions.Function2 viewModel);

    protected ExpertSelectBinding(Object bindingComponent, View root, int localFieldCount, CheckBox selectBox2, ImageView avatarImage2, TextView nameText2, TextView descText2) {
        super(bindingComponent, root, localFieldCount);
        this.selectBox = selectBox2;
        this.avatarImage = avatarImage2;
        this.nameText = nameText2;
        this.descText = descText2;
    }
}
