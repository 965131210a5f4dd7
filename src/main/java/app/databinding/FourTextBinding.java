/*
 * Binds a row of four TextViews, together with a no-argument click callback and a selected flag;
 * both setters are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class FourTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  protected Function0 onClick;

  /**
   * A boxed Boolean that starts as null; unboxing null throws, so a subclass checks for null
   * before using it.
   */
  protected Boolean selected;

  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setOnClick(Function0 onClick);

  public abstract void setSelected(Boolean selected);
}
