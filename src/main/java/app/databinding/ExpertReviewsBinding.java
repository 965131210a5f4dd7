/*
 * Shows a search view model's keyword history as a list. setViewModel stores the model;
 * executeBindings reads the model's keyword-history LiveData, feeds the strings to the recycler,
 * toggles the list, count text and subtitle by whether any entries exist, and wires the count text
 * to the delete-all action. The LiveData is registered as observed field 0, so each new value sets
 * dirty bit 1 and schedules another pass. Bit 2 marks a new view model and bit 4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.search.SearchViewModel;
import app.ui.dimen.BindingItem;
import app.ui.dimen.RecyclerBindingAdapters;
import app.ui.dimen.ViewBindingAdapter;
import jp.quatenex.linefortune.android.R;

public class ExpertReviewsBinding extends RecyclerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title view to slot 5 so that mapBindings picks it up even though no expression
     * binds it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public ExpertReviewsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object: the keyword-history LiveData registered in
        // executeBindings.
        if (localFieldId == 0) {
            return onReviewsChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onReviewsChange(androidx.lifecycle.MutableLiveData<List<String>> Reviews, int fieldId) {
        // LiveData changes are reported with field id 0, so only that case marks the list dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (183 != variableId) {
            return false;
        }
        setViewModel((SearchViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.mListener = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int emptyVisibility;
        int listVisibility;
        long dirtyFlags;
        List<String> reviews = null;
        kotlin.jvm.functions.Function1 clickAction;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.mListener;
        BindingItem bindingItem = null;
        int count = 0;
        int branchFlags = 0;
        if ((7 & dirtyFlags) != 0) {
            // The click action is re-read only when the model changed or on a full pass (mask 6).
            // A history-only change leaves it null here, but the mask-6 block below is then
            // skipped, so the current listener stays.
            clickAction = (dirtyFlags & 6) != 0 && viewModel != null ? viewModel.getDeleteAllClickListener() : null;
            LiveData<List<String>> reviewsLiveData = viewModel != null ? viewModel.getKeywordHistory() : null;
            // Replaces any earlier registration, so switching view models stops watching the old
            // model's history; with a null model the registration is cleared.
            updateLiveDataRegistration(0, reviewsLiveData);
            if (reviewsLiveData != null) {
                reviews = reviewsLiveData.getValue();
            }
            // Called even when reviews is null; count then stays 0, the same as for an empty list.
            bindingItem = BindingItem.fromKeywordStrings(reviews);
            if (reviews != null) {
                count = reviews.size();
            }
            // For example, a history of two strings gives count 2, so the recycler and count text
            // become VISIBLE and the subtitle GONE.
            boolean hasReviews = count > 0;
            if ((7 & dirtyFlags) != 0) {
                if (hasReviews) {
                    dirtyFlags |= 16;
                    branchFlags = 64;
                } else {
                    dirtyFlags |= 8;
                    branchFlags = 32;
                }
                dirtyFlags |= (long) branchFlags;
            }
            // With reviews the list and count are shown and the subtitle hidden; with none it is the
            // reverse.
            if (hasReviews) {
                emptyVisibility = View.GONE;
            } else {
                emptyVisibility = View.VISIBLE;
            }
            listVisibility = hasReviews ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because every block that reads them is guarded by
            // a mask inside 7.
            clickAction = null;
            emptyVisibility = View.VISIBLE;
            listVisibility = View.VISIBLE;
        }
        if ((4 & dirtyFlags) != 0) {
            // Runs only on a full pass, since the touch behaviour depends on no variable.
            ViewBindingAdapter.bindTouchPerformClick(this.contentLayout, true);
        }
        if ((7 & dirtyFlags) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            RecyclerBindingAdapters.setItems(this.recyclerView, bindingItem);
            this.countText.setVisibility(listVisibility);
            this.subtitleText.setVisibility(emptyVisibility);
        }
        if ((6 & dirtyFlags) != 0) {
            ViewBindingAdapter.setOnClickAction(this.countText, clickAction);
        }
    }

    private ExpertReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 go to the inherited count, recycler, subtitle and title views.
        // localFieldCount 1 reserves room for the one observed LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, leaving the tag free.
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
