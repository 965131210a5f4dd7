/*
 * Abstract binding for a list with a sort label. It holds a header string, the current
 * ReviewSortRule and a Kotlin callback that takes a ReviewSortRule, and all three setters are
 * abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ReviewSortBinding2 extends androidx.databinding.ViewDataBinding {

  public final RecyclerView list;

  public final TextView sortLabel;

  /**
   * From Java, a Kotlin lambda that returns nothing appears as a Function1 returning Unit.
   */
  protected Function1<ReviewSortRule, Unit> sortListener;

  protected ReviewSortRule sortRule;

  protected String header;

  protected ReviewSortBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView sortLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.sortLabel = sortLabel;
  }

  public abstract void setSortListener(Function1<ReviewSortRule, Unit> sortListener);

  public abstract void setHeader(String header);

  public abstract void setSortRule(ReviewSortRule sortRule);
}
