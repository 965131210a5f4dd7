/*
 * Abstract binding for a single value TextView with one bindable String, mText, set through
 * setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @Bindable
  protected String mText;

  protected TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
  }

  /**
   * Nullable, so clearing the text means passing null.
   */
  public abstract void setText(@Nullable String Text);
}
