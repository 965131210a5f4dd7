/*
 * Declares a binding contract for a sortable review list with a sort container, a progress bar and
 * a RecyclerView. It binds a sort callback, a sort label and a sort view model. Getters return the
 * stored variables so callers can read back what was last set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.expert.ReviewSortViewModel;
import kotlin.jvm.functions.Function1;
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;

public abstract class ReviewSortBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout sortContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as a function from ReviewSortRule to Unit, so the rule passed on a sort choice is
     * checked at compile time.
     */
    @Bindable
    protected Function1<ReviewSortRule, Unit> mSortCallback;
    /**
     * The displayed sort label; it may be null.
     */
    @Bindable
    protected String mSortLabel;
    @Bindable
    protected ReviewSortViewModel mSortOption;

    protected ReviewSortBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout sortContainer, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortContainer = sortContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Each setter accepts null.
     */
    public abstract void setSortCallback(@Nullable Function1<ReviewSortRule, Unit> SortCallback);
    public abstract void setSortLabel(@Nullable String SortLabel);
    public abstract void setSortOption(@Nullable ReviewSortViewModel SortOption);
    /**
     * Each getter returns the field as it stands, null before any value is set.
     */
    @Nullable
    public Function1<ReviewSortRule, Unit> getSortCallback() {
        return mSortCallback;
    }
    @Nullable
    public String getSortLabel() {
        return mSortLabel;
    }
    @Nullable
    public ReviewSortViewModel getSortOption() {
        return mSortOption;
    }
}
