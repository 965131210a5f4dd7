/*
 * Declares a binding contract for one expert's fortune row with a checkbox, an image and two
 * texts. It binds the item, a checked state and a toggle callback. The setters are abstract, so a
 * subclass decides how the checked state reaches the checkbox and when the toggle is invoked.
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

import kotlin.jvm.functions.Function2;
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;

public abstract class ExpertFortuneTodayBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView expertImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView fortuneText;
    /**
     * A raw two-argument Kotlin function; both argument types are unchecked at compile time.
     */
    @Bindable
    protected Function2 mOnToggle;
    /**
     * A primitive boolean, so it starts false and can never be null, unlike the other variables.
     */
    @Bindable
    protected boolean mChecked;
    @Bindable
    protected ExpertFortuneOfTheDayItem mExpertItem;

    protected ExpertFortuneTodayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, ImageView expertImage, TextView nameText, TextView fortuneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.expertImage = expertImage;
        this.nameText = nameText;
        this.fortuneText = fortuneText;
    }
    public abstract void setExpertItem(@Nullable ExpertFortuneOfTheDayItem ExpertItem);
    /**
     * Takes a primitive, so no null can be passed.
     */
    public abstract void setChecked(boolean Checked);
    public abstract void setOnToggle(@Nullable Function2 OnToggle);
}
