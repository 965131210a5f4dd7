package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

/**
 * Binding whose only state is the bound offer; no view fields are exposed.
 */
public abstract class OfferItemBinding extends androidx.databinding.ViewDataBinding {

  protected AuthenticItemOffer offer;

  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOffer(AuthenticItemOffer offer);
}
