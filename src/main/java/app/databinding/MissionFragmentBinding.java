/*
 * Holds the mission screen's views as public final fields plus one bindable view model; a concrete
 * subclass maps the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mission.MissionContract;

/**
 * Base binding of fr_mission: the reward header (toolbar), the mission list, its loading and error
 * views, and the pull-to-refresh around the scroll content.
 */
public abstract class MissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  /**
   * This is an included layout's binding rather than a plain view, so its own variables are set
   * through it.
   */
  @NonNull
  public final RecyclerListBinding2 toolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final View divider;

  /**
   * Protected so a subclass can fill and read it while binding; outside code reads it only through
   * getViewModel.
   */
  @Bindable
  protected MissionContract mViewModel;

  protected MissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RecyclerListBinding2 toolbar, ProgressBar progress, RecyclerView recycler,
      NestedScrollView scrollView, SwipeRefreshLayout refresh, FrameLayout errorFrame, View divider) {
    // The local field count tells the base class how many observable values the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
    this.progress = progress;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.refresh = refresh;
    this.errorFrame = errorFrame;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable MissionContract viewModel);

  /**
   * Returns mViewModel as it stands, which is null until a subclass fills it.
   */
  @Nullable
  public MissionContract getViewModel() {
    return mViewModel;
  }
}
