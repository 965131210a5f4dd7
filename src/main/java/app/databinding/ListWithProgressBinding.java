/*
 * Binds a list screen with a progress bar. The constructor keeps two FrameLayout containers, the
 * ProgressBar, a ConstraintLayout and the RecyclerView. The abstract setters carry a
 * CouponViewModel, a scroll listener and a no-argument load-more callback, which a subclass
 * connects to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnovia.CouponViewModel;

import kotlin.jvm.functions.Function0;

public abstract class ListWithProgressBinding extends ViewDataBinding {
  public final FrameLayout topContainer;

  public final FrameLayout bottomContainer;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  protected CouponViewModel couponModel;

  /**
   * Holds a RecyclerView.OnScrollListener, whose callbacks a RecyclerView fires as it scrolls and
   * whenever its scroll state changes.
   */
  protected RecyclerView.OnScrollListener itemDecoration;

  protected Function0 onLoadMore;

  protected ListWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topContainer, FrameLayout bottomContainer, ProgressBar progressBar,
      ConstraintLayout contentLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setCouponModel(CouponViewModel couponModel);

  public abstract void setItemDecoration(RecyclerView.OnScrollListener itemDecoration);

  public abstract void setOnLoadMore(Function0 onLoadMore);
}
