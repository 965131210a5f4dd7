/*
 * Base binding that holds one AuthenticItemDetail for a single text view. The subclass
 * implementation of setDetail decides how the detail reaches textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class AuthenticItemDetailBinding5 extends androidx.databinding.ViewDataBinding {
  public final TextView textView;

  protected AuthenticItemDetail detail;

  protected AuthenticItemDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setDetail(AuthenticItemDetail detail);
}
