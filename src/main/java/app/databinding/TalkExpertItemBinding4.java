/*
 * Declares the views of one expert row, a checkbox, an avatar, a rating bar and three texts, plus
 * three variables: the expert, a toggle callback and a selected flag. A subclass sets these
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpert;

public abstract class TalkExpertItemBinding4 extends ViewDataBinding {
    /**
     * These view fields carry no nullability annotation, so tools give no null hint for them.
     */
    public final CheckBox checkBox;
    public final ImageView avatarImage;
    public final RatingBar ratingBar;
    public final TextView nameText;
    public final TextView introText;
    public final TextView ratingText;
    protected TalkExpert mExpert;
    /**
     * A raw two-argument Kotlin function; its argument and return types are not fixed here.
     */
    protected kotlin.jvm.functions.Function2 mOnToggle;
    protected boolean mSelected;

    protected TalkExpertItemBinding4(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, ImageView avatarImage, RatingBar ratingBar, TextView nameText, TextView introText, TextView ratingText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.introText = introText;
        this.ratingText = ratingText;
    }

    public abstract void setExpert(@Nullable TalkExpert expert);

    public abstract void setOnToggle(@Nullable kotlin.jvm.functions.Function2 onToggle);

    public abstract void setSelected(boolean selected);
}
