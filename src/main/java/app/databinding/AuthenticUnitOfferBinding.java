/*
 * Abstract binding with no view fields that carries a single AuthenticUnitOffer variable, supplied
 * through the abstract setOffer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;

public abstract class AuthenticUnitOfferBinding extends ViewDataBinding {
  /**
   * Null by default; this class never assigns it.
   */
  protected AuthenticUnitOffer mOffer;

  protected AuthenticUnitOfferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOffer(AuthenticUnitOffer offer);

}
