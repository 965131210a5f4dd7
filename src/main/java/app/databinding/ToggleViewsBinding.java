/*
 * Declares a binding contract with five plain views, five texts and three nullable Boolean flags.
 * The constructor stores each view in field order. How the flags drive the views is left to the
 * abstract setters' implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleViewsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    /**
     * The five texts parallel the five views by position in the constructor, first to fifth.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    /**
     * Boxed Boolean, so each flag can be null as well as true or false; code reading it must
     * handle null before unboxing.
     */
    @Bindable
    protected Boolean mFirstFlag;
    @Bindable
    protected Boolean mSecondFlag;
    @Bindable
    protected Boolean mThirdFlag;

    /**
     * Views must be passed first to fifth, then the texts first to fifth, matching the assignments
     * below.
     */
    protected ToggleViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View firstView, View secondView, View thirdView, View fourthView, View fifthView
        , TextView firstText, TextView secondText, TextView thirdText
        , TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    /**
     * Three setters match the three flags in count; the third is named ShowFooter rather than
     * ThirdFlag, so the implementation decides which field it writes.
     */
    public abstract void setFirstFlag(@Nullable Boolean FirstFlag);
    public abstract void setSecondFlag(@Nullable Boolean SecondFlag);
    public abstract void setShowFooter(@Nullable Boolean ShowFooter);
}
