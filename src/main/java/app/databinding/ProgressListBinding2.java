/*
 * Base binding for a list screen: a FrameLayout holding a progress bar and a RecyclerView. It
 * takes a LiveData of Float progress, a no-argument listener and a scroll listener as variables,
 * each set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public abstract class ProgressListBinding2 extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Progress is a Float wrapped in androidx.lifecycle.LiveData. Adapter and listener are separate
   * variables.
   */
  protected androidx.lifecycle.LiveData<Float> progress;

  /**
   * Typed RecyclerView.OnScrollListener, so whatever is set here must be a scroll listener and not
   * an adapter.
   */
  protected RecyclerView.OnScrollListener adapterHolder;

  /**
   * A raw Function0, that is, a callback with no arguments.
   */
  protected Function0 listener;

  protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setProgress(androidx.lifecycle.LiveData<Float> progress);

  public abstract void setListener(Function0 listener);

  public abstract void setAdapterHolder(RecyclerView.OnScrollListener adapterHolder);
}
