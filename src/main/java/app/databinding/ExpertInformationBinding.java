/*
 * Declares a binding contract for an expert information section: a container and eight label
 * TextViews, plus a section variable and a click callback. The constructor takes the views in
 * field order and stores each one. The abstract setters leave how the section fills the labels to
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailInformationSection;

public abstract class ExpertInformationBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout container;
    /**
     * Exactly eight labels are fields. A section with a different number of entries is not handled
     * by this base class, and adding one means changing the constructor.
     */
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    /**
     * Null until a section is assigned.
     */
    @Bindable
    protected ExpertDetailInformationSection mInformationSection;
    /**
     * A raw one-argument Kotlin function; its argument type is unchecked at compile time.
     */
    @Bindable
    protected Function1 mOnClick;

    /**
     * Views must be passed in this order, matching the assignments below one to one.
     */
    protected ExpertInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView labelOne, TextView labelTwo, TextView labelThree
        , TextView labelFour, TextView labelFive, TextView labelSix
        , TextView labelSeven, TextView labelEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
    public abstract void setInformationSection(@Nullable ExpertDetailInformationSection InformationSection);
    /**
     * Both setters accept null.
     */
    public abstract void setOnClick(@Nullable Function1 OnClick);
}
