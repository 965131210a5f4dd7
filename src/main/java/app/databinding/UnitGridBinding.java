/*
 * Abstract base for a layout of five views paired with five text labels, with no bindable
 * variables; callers reach every view through its final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UnitGridBinding extends ViewDataBinding {

    /**
     * After the root and local field count go to the base class, the five views and then the five
     * labels are each stored in the field of the same name.
     */
    protected UnitGridBinding(Object bindingComponent, View root, int localFieldCount
        , View topView
        , View secondView
        , View thirdView
        , View fourthView
        , View fifthView
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , TextView fourthLabel
        , TextView fifthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topView = topView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }
    /**
     * topView, like the other four views, is typed as a plain View, so only View methods are
     * available without a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final View fifthView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fifthLabel;

}
