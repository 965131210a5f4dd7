/*
 * Binds a list screen with loading and empty states. The constructor keeps a container, the
 * RecyclerView, a nested loading binding, a ProgressBar and an empty-state LinearLayout. The
 * abstract setters carry a LiveData progress value, load-more and refresh callbacks, a scroll
 * listener and a keyword string.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  public final IconTextBinding loading;

  public final ProgressBar progressBar;

  public final LinearLayout emptyContainer;

  /**
   * A LiveData value reads as null until something posts to it. The binding reacts to its changes
   * only after a lifecycle owner has been set on the binding.
   */
  protected LiveData<Float> progress;

  protected Function0 onLoadMore;

  protected Function0 onRefresh;

  protected RecyclerView.OnScrollListener itemDecoration;

  protected String keyword;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, IconTextBinding loading,
      ProgressBar progressBar, LinearLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
  }

  public abstract void setProgress(LiveData<Float> progress);

  public abstract void setOnLoadMore(Function0 onLoadMore);

  public abstract void setOnRefresh(Function0 onRefresh);

  public abstract void setItemDecoration(RecyclerView.OnScrollListener itemDecoration);

  public abstract void setKeyword(String keyword);
}
