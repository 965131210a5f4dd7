/*
 * Declares the abstract binding for a search result list. It holds an app bar whose toolbar row
 * carries recommend, popular, latest and action text views, plus a category strip, a progress
 * frame and the RecyclerView. Five bindable inputs drive it: a LiveData scroll offset, an
 * action-state function, a one-argument function, a scroll listener and a SearchViewModel. Because
 * one input is LiveData, a data binding only follows its updates once a lifecycle owner is set on
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.search.SearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base binding of fr_search_items: the collapsing sort bar (recommend, popular, latest and an
 * action) above the result list.
 */
public abstract class ExpertListBinding3 extends ViewDataBinding {
  @NonNull public final FrameLayout offsetFrame;
  @NonNull public final FrameLayout rootFrame;
  @NonNull public final LinearLayout frProgress;
  /**
   * The result list; its scroll listener arrives as a bound value rather than being attached in
   * this class.
   */
  @NonNull public final RecyclerView rvList;
  @NonNull public final LinearLayout llCategory;
  @NonNull public final RelativeLayout toolbarLayout;
  @NonNull public final AppBarLayout appBar;
  /**
   * The four toolbar TextViews share a type, so each must be passed in the matching constructor
   * slot.
   */
  @NonNull public final TextView tvSortPopular;
  @NonNull public final TextView tvAction;
  @NonNull public final TextView tvSortLatest;
  @NonNull public final TextView tvSortRecommend;

  /**
   * A Float offset held in LiveData; without a lifecycle owner on the binding, changes to it are
   * not observed.
   */
  @Bindable protected LiveData<Float> scrollOffset;
  /**
   * A raw Function0 taking no arguments; its return type is not checked at compile time.
   */
  @Bindable protected Function0 actionState;
  /**
   * A raw Function1 taking one argument, with types not checked at compile time.
   */
  @Bindable protected Function1 sortRuleListener;
  @Bindable protected RecyclerView.OnScrollListener scrollListener;
  /**
   * Same SearchViewModel type that DetailBinding binds as its view model, bound here under the
   * name pager.
   */
  @Bindable protected SearchViewModel pager;

  /**
   * Eleven views, several of the same type; swapping two FrameLayouts or TextViews still compiles,
   * so the argument order must follow the field order.
   */
  protected ExpertListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout offsetFrame, FrameLayout rootFrame, LinearLayout frProgress, RecyclerView rvList,
      LinearLayout llCategory, RelativeLayout toolbarLayout, AppBarLayout appBar,
      TextView tvSortPopular, TextView tvAction, TextView tvSortLatest, TextView tvSortRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offsetFrame = offsetFrame;
    this.rootFrame = rootFrame;
    this.frProgress = frProgress;
    this.rvList = rvList;
    this.llCategory = llCategory;
    this.toolbarLayout = toolbarLayout;
    this.appBar = appBar;
    this.tvSortPopular = tvSortPopular;
    this.tvAction = tvAction;
    this.tvSortLatest = tvSortLatest;
    this.tvSortRecommend = tvSortRecommend;
  }

  /**
   * Accepts null, in which case there is no LiveData for the binding to observe.
   */
  public abstract void setScrollOffset(@Nullable LiveData<Float> scrollOffset);

  public abstract void setActionState(@Nullable Function0 actionState);

  public abstract void setTitleText(@Nullable Function1 titleText);

  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  public abstract void setPager(@Nullable SearchViewModel pager);
}
