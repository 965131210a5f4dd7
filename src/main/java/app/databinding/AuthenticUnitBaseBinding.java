/*
 * Base binding with no view fields, only variables: an AuthenticUnitOffer and three flags for
 * badge, discount and tag. The subclass setters apply them.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;

public abstract class AuthenticUnitBaseBinding extends androidx.databinding.ViewDataBinding {
  protected AuthenticUnitOffer offer;

  /**
   * These are primitive booleans, so each flag reads false until its setter runs.
   */
  protected boolean showBadge;

  protected boolean showDiscount;

  protected boolean showTag;

  protected AuthenticUnitBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOffer(AuthenticUnitOffer offer);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setShowDiscount(boolean showDiscount);

  public abstract void setShowTag(boolean showTag);
}
