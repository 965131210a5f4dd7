/*
 * Declares a binding contract for a list with a progress overlay. It has a progress container, bar
 * and RecyclerView, and binds a progress LiveData, a scroll listener, retry, refresh and item
 * click callbacks and a holder. Every variable has its own abstract setter, so a subclass decides
 * how each reaches the views.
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

import ui.filter.CategoryState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Progress arrives as LiveData of Float rather than a plain value; the binding itself does not
     * read it here.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<java.lang.Float> mProgressLiveData;
    @Bindable
    protected RecyclerView.OnScrollListener mScrollListener;
    /**
     * mOnRetry and mOnRefresh are separate no-argument callbacks and are set independently.
     */
    @Bindable
    protected Function0 mOnRetry;
    @Bindable
    protected Function0 mOnRefresh;
    /**
     * A raw one-argument Kotlin function; the item type passed is unchecked at compile time.
     */
    @Bindable
    protected Function1 mOnItemClick;
    /**
     * Typed as CategoryState; null until assigned.
     */
    @Bindable
    protected CategoryState mAdapterHolder;

    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout progressContainer, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Each setter accepts null.
     */
    public abstract void setProgressLiveData(@Nullable androidx.lifecycle.LiveData<java.lang.Float> ProgressLiveData);
    public abstract void setOnRetry(@Nullable Function0 OnRetry);
    public abstract void setOnRefresh(@Nullable Function0 OnRefresh);
    public abstract void setOnItemClick(@Nullable Function1 OnItemClick);
    public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener ScrollListener);
    public abstract void setAdapterHolder(@Nullable CategoryState AdapterHolder);
}
