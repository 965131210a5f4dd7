/*
 * Base binding for a recommendation list, with a RecyclerView, a progress bar and an empty-state
 * LinearLayout inside a FrameLayout. It holds a keyword string and a no-argument listener as
 * variables, which the subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public abstract class RecommendationListBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView recyclerView;

  /**
   * Typed IconTextBinding, so this is a nested binding and not a view; that binding's views are
   * reached through it.
   */
  public final IconTextBinding adapterHolder;

  public final ProgressBar progressBar;

  public final LinearLayout emptyContainer;

  protected String keyword;

  protected Function0 listener;

  protected RecommendationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView, IconTextBinding adapterHolder,
      ProgressBar progressBar, LinearLayout emptyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.adapterHolder = adapterHolder;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
  }

  public abstract void setKeyword(String keyword);

  public abstract void setListener(Function0 listener);
}
