/*
 * Abstract binding for a layout with four sets of image, label and value views, plus a divider and
 * a progress bar, all stored once by the constructor. It also carries a MissionCardItemViewModel
 * variable changed through setViewModel, and it declares no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mission.MissionCardItemViewModel;

public abstract class ResultDetailBinding extends ViewDataBinding {

    /**
     * Null until something assigns it through setViewModel.
     */
    @Bindable
    protected MissionCardItemViewModel mViewModel;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueTwo;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView valueFour;

    public abstract void setViewModel(@Nullable MissionCardItemViewModel viewModel);

    /**
     * The fourteen views come in a fixed order: images first, then the divider, the progress bar,
     * the labels and the values. Swapping two arguments of the same type would still compile and
     * would place views in the wrong fields.
     */
    protected ResultDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOne2, ImageView imageTwo2, ImageView imageThree2, ImageView imageFour2, View dividerView2, ProgressBar progressBar2, TextView labelOne2, TextView labelTwo2, TextView labelThree2, TextView labelFour2, TextView valueOne2, TextView valueTwo2, TextView valueThree2, TextView valueFour2) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne2;
        this.imageTwo = imageTwo2;
        this.imageThree = imageThree2;
        this.imageFour = imageFour2;
        this.dividerView = dividerView2;
        this.progressBar = progressBar2;
        this.labelOne = labelOne2;
        this.labelTwo = labelTwo2;
        this.labelThree = labelThree2;
        this.labelFour = labelFour2;
        this.valueOne = valueOne2;
        this.valueTwo = valueTwo2;
        this.valueThree = valueThree2;
        this.valueFour = valueFour2;
    }
}
