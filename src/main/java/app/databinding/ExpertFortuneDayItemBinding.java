/*
 * Base binding for one expert fortune of the day item. It has an image view and a text view, and
 * holds the ExpertFortuneOfTheDayItem and a click callback as variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem;

public abstract class ExpertFortuneDayItemBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView imageView;

  public final TextView textView;

  protected ExpertFortuneOfTheDayItem item;

  /**
   * A raw Function1: it takes one argument, and neither the argument type nor the result type is
   * checked at compile time.
   */
  protected Function1 clickListener;

  protected ExpertFortuneDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setItem(ExpertFortuneOfTheDayItem item);

  public abstract void setClickListener(Function1 clickListener);
}
