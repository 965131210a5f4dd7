/*
 * Declares a binding contract for a refreshable list with header, footer and empty containers, a
 * progress bar and a RecyclerView inside a content layout. A refresh callback, a scroll listener
 * and a shared fortune view model are bindable variables. A subclass implements the three abstract
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import follow.SharedFortuneViewModel;
import kotlin.jvm.functions.Function0;

public abstract class RefreshableListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The content layout is a separate field from the containers, so each can be shown or hidden
     * apart.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected Function0 mOnRefresh;
    /**
     * Typed as SharedFortuneViewModel; null until assigned.
     */
    @Bindable
    protected SharedFortuneViewModel mSortOption;
    /**
     * Null until assigned; the base class does not add it to the RecyclerView.
     */
    @Bindable
    protected RecyclerView.OnScrollListener mScrollListener;

    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headerContainer, FrameLayout footerContainer, FrameLayout emptyContainer
        , ProgressBar progressBar, ConstraintLayout contentLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.emptyContainer = emptyContainer;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setOnRefresh(@Nullable Function0 OnRefresh);
    public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener ScrollListener);
    /**
     * Takes the same type as mSortOption. Which field it writes is decided by the implementation.
     */
    public abstract void setSelection(@Nullable SharedFortuneViewModel Selection);
}
