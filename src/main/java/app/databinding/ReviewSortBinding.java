/*
 * Binds a sortable review list. The constructor keeps a container, a ProgressBar and a
 * RecyclerView. The abstract setters carry an AuthenticExpertViewModel as sortHandler and a
 * callback that receives the chosen ReviewSortRule.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.expert.AuthenticExpertViewModel;

import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;

import kotlin.jvm.functions.Function1;

public abstract class ReviewSortBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  protected AuthenticExpertViewModel sortHandler;

  /**
   * Takes the selected ReviewSortRule and returns Kotlin's Unit, so a Java lambda passed here
   * returns Unit.INSTANCE.
   */
  protected Function1<ReviewSortRule, Unit> onSortSelected;

  protected ReviewSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setSortHandler(AuthenticExpertViewModel sortHandler);

  public abstract void setOnSortSelected(Function1<ReviewSortRule, Unit> onSortSelected);
}
