/*
 * Base binding for an icon view and a title view, with two nullable String variables, first text
 * and second text, whose setters a subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TextPairBinding2 extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected String mFirstText;
  @Bindable
  protected String mSecondText;

  /**
   * Only the two views are stored here. How the two strings reach them is decided by the
   * subclass's bindings.
   */
  protected TextPairBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.ImageView iconView
    , android.widget.TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }
  public final android.widget.ImageView iconView;
  public final android.widget.TextView titleView;
  public abstract void setFirstText(@Nullable java.lang.String firstText);
  public abstract void setSecondText(@Nullable java.lang.String secondText);
}
