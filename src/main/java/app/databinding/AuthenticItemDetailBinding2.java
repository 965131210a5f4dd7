/*
 * Abstract binding with no view fields that carries a single AuthenticItemDetail variable,
 * supplied through the abstract setDetail.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class AuthenticItemDetailBinding2 extends ViewDataBinding {
  /**
   * Null by default; this class never assigns it.
   */
  protected AuthenticItemDetail mDetail;

  protected AuthenticItemDetailBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetail(AuthenticItemDetail detail);

}
