/*
 * Abstract binding for a talk expert list screen with a CoordinatorLayout and an app bar. It
 * exposes a RecyclerView, two ComposeView slots, a scroll view, a progress bar, a bottom bar and
 * three included bindings for the empty state, error state and toolbar. Seven bindable variables
 * feed it: a read-only LiveData scroll offset, refresh and load-more callbacks, an item click
 * callback, a scroll listener, a sort rule and a title. The constructor stores all twelve views in
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertSortRule;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class TalkExpertListBinding3 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Compose content slots inside the view layout; no variable here feeds them, so callers set
   * their content on these views directly.
   */
  @NonNull
  public final ComposeView bottomCompose;

  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The empty and error states share the ExpertSortBinding type but are distinct instances, so
   * each is configured on its own.
   */
  @NonNull
  public final ExpertSortBinding emptyStateBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExpertSortBinding errorStateBinding;

  @NonNull
  public final IconTextBinding toolbarBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * LiveData rather than MutableLiveData, so the layout can only observe the offset; the supplier
   * does any writing. The Float box may hold null.
   */
  @Bindable
  protected androidx.lifecycle.LiveData<Float> mScrollOffset;

  @Bindable
  protected Function0 mOnRefresh;

  @Bindable
  protected Function0 mOnLoadMore;

  /**
   * Raw Function1: argument and result types are unchecked, so a lambda with the wrong parameter
   * type fails only when it is invoked.
   */
  @Bindable
  protected Function1 mOnItemClick;

  /**
   * Named item decoration but typed RecyclerView.OnScrollListener; go by the type, since an
   * ItemDecoration cannot be passed.
   */
  @Bindable
  protected RecyclerView.OnScrollListener mItemDecoration;

  @Bindable
  protected TalkExpertSortRule mSortRule;

  @Bindable
  protected String mTitle;

  /**
   * Twelve views, each stored as given; the two ExpertSortBinding arguments arrive in
   * empty-then-error order, so swapping them would swap the states.
   */
  protected TalkExpertListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ComposeView bottomCompose, ComposeView headerCompose,
      FrameLayout container, RecyclerView recyclerView, ExpertSortBinding emptyStateBinding,
      ScrollView scrollView, ExpertSortBinding errorStateBinding, IconTextBinding toolbarBinding,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBar, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomCompose = bottomCompose;
    this.headerCompose = headerCompose;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyStateBinding = emptyStateBinding;
    this.scrollView = scrollView;
    this.errorStateBinding = errorStateBinding;
    this.toolbarBinding = toolbarBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.bottomBar = bottomBar;
  }

  public abstract void setScrollOffset(@Nullable androidx.lifecycle.LiveData<Float> ScrollOffset);

  public abstract void setOnRefresh(@Nullable Function0 OnRefresh);

  public abstract void setOnLoadMore(@Nullable Function0 OnLoadMore);

  public abstract void setOnItemClick(@Nullable Function1 OnItemClick);

  public abstract void setItemDecoration(@Nullable RecyclerView.OnScrollListener ItemDecoration);

  public abstract void setSortRule(@Nullable TalkExpertSortRule SortRule);

  public abstract void setTitle(@Nullable String Title);
}
