/*
 * Abstract binding with no exposed views and three variables: a sort rule, a selected flag and a
 * callback taking a ReviewSortRule. The subclass implements each setter.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ReviewSortDialogBinding extends androidx.databinding.ViewDataBinding {

  protected Function1<ReviewSortRule, Unit> sortListener;

  /**
   * A primitive, so it is false until setSelected runs.
   */
  protected boolean selected;

  protected ReviewSortRule sortRule;

  protected ReviewSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSortListener(Function1<ReviewSortRule, Unit> sortListener);

  public abstract void setSortRule(ReviewSortRule sortRule);

  public abstract void setSelected(boolean selected);
}
