/*
 * Abstract binding with no view fields that holds one AuthenticItemResult, set by a concrete
 * subclass through setItemResult.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class SelriRoBinding extends androidx.databinding.ViewDataBinding {
  protected AuthenticItemResult itemResult;

  protected SelriRoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemResult(AuthenticItemResult itemResult);
}
