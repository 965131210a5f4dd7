/*
 * Abstract base that holds a recycler view, three text views and a SearchViewModel variable.
 * ExpertReviewsBinding extends it, stores the model from setViewModel in mListener, and drives the
 * recycler, count text and subtitle from that model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;
    @Bindable
    protected SearchViewModel mListener;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    /**
     * ExpertReviewsBinding maps this view only by id and never sets it during binding.
     */
    @NonNull
    public final TextView titleText;

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    protected RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView2, TextView countText2, TextView subtitleText2, TextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView2;
        this.countText = countText2;
        this.subtitleText = subtitleText2;
        this.titleText = titleText2;
    }
}
