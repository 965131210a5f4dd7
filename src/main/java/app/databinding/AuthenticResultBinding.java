/*
 * Binds one result view. The constructor keeps the layout's single TextView as resultText, and the
 * abstract setResult carries the result model for a subclass to render.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class AuthenticResultBinding extends ViewDataBinding {
  public final TextView resultText;

  protected AuthenticItemResult result;

  protected AuthenticResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultText = resultText;
  }

  public abstract void setResult(AuthenticItemResult result);
}
