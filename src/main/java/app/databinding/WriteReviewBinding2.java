/*
 * Abstract binding for the review-writing screen. It holds six text views and two variables, the
 * WriteReviewViewModel and one of its ServiceType values, and leaves both setters to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.page.review.write.WriteReviewViewModel;

public abstract class WriteReviewBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView ratingLabelView;
    public final TextView submitView;
    public final TextView cancelView;
    public final TextView errorView;
    protected WriteReviewViewModel mViewModel;
    protected WriteReviewViewModel.ServiceType mItemViewModel;

    /**
     * Views are stored by position, and all six are TextView, so a swapped argument still
     * compiles.
     */
    protected WriteReviewBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, TextView descriptionView, TextView ratingLabelView, TextView submitView

 , TextView cancelView, TextView errorView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.ratingLabelView = ratingLabelView;
        this.submitView = submitView;
        this.cancelView = cancelView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(@Nullable WriteReviewViewModel viewModel);

    /**
     * Despite its name, the item variable holds a WriteReviewViewModel.ServiceType value, not a
     * view model.
     */
    public abstract void setItemViewModel(@Nullable WriteReviewViewModel.ServiceType itemViewModel);
}
