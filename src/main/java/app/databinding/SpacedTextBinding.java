/*
 * Base binding for a Space and a text view, driven by five variables: a click callback returning
 * Unit, visible and enabled flags, the label text and a nullable label color.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class SpacedTextBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> mClickListener;
  /**
   * visibleFlag and enabledFlag are primitive booleans, so each defaults to false until it is set
   * and cannot take null.
   */
  @Bindable
  protected boolean mVisibleFlag;
  @Bindable
  protected CharSequence mLabelText;
  @Bindable
  protected Integer mLabelColor;
  @Bindable
  protected boolean mEnabledFlag;

  protected SpacedTextBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Space spacer
    , android.widget.TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.textView = textView;
  }
  public final android.widget.Space spacer;
  public final android.widget.TextView textView;
  public abstract void setVisibleFlag(boolean visibleFlag);
  public abstract void setEnabledFlag(boolean enabledFlag);
  public abstract void setClickListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> clickListener);
  public abstract void setLabelText(@Nullable java.lang.CharSequence labelText);
  public abstract void setLabelColor(@Nullable java.lang.Integer labelColor);
}
