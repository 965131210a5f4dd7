/*
 * Abstract base for an expert list row. It holds a TalkExpert variable and final references to its
 * root layout, avatar image and two text views, and leaves setExpert to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class ExpertItemBinding3 extends ViewDataBinding {

    /**
     * setExpert accepts null, so this field may hold null and any code reading it must allow for
     * that.
     */
    @Bindable
    protected TalkExpert mExpert;

    public abstract void setExpert(@Nullable TalkExpert expert);


    /**
     * The root and local field count go to the base class; each view is stored in the field of the
     * same name.
     */
    protected ExpertItemBinding3(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatImageView avatarImage
        , TextView nameText
        , TextView roleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roleText;

}
