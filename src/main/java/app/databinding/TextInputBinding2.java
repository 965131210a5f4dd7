/*
 * Abstract binding for one TextView driven by a text string and a callback that receives a String.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TextInputBinding2 extends androidx.databinding.ViewDataBinding {
  protected String text;

  /**
   * Typed as Function1 from String to Unit, so invoking it yields only Unit.
   */
  protected Function1<String, Unit> callback;

  public final TextView textView;

  protected TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(String text);

  public abstract void setCallback(Function1<String, Unit> callback);
}
