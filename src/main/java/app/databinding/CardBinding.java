/*
 * Abstract binding for a small banner unit card with no view fields; it holds the card and a
 * callback, each set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSmallBannerUnitCard;
import kotlin.jvm.functions.Function1;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Raw Function1, so invoke takes and returns Object and argument types are not checked at
   * compile time.
   */
  protected Function1 callback;

  protected AuthenticSmallBannerUnitCard bannerCard;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBannerCard(AuthenticSmallBannerUnitCard bannerCard);

  public abstract void setCallback(Function1 callback);
}
