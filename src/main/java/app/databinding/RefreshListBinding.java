/*
 * Abstract binding for a refreshable list screen with a container, a progress bar, a RecyclerView
 * and a FixedRefreshLayout. It is driven by one boolean loading variable whose setter the subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.widget.FixedRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView list;

  public final FixedRefreshLayout refreshLayout;

  /**
   * A primitive, so it starts false and cannot be null, unlike the boxed variables of other
   * bindings.
   */
  protected boolean loading;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, RecyclerView list,
      FixedRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setLoading(boolean loading);
}
