/*
 * Base binding for an offer row. It exposes a ConstraintLayout and six text views for title,
 * price, discount, original price, description and tag. It keeps the same four variables as
 * AuthenticUnitBaseBinding, an offer and three boolean flags, and subclass setters apply them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;

public abstract class AuthenticUnitOfferBinding4 extends androidx.databinding.ViewDataBinding {
  /**
   * Not the same parameter as _root: this field takes the ConstraintLayout argument, while _root
   * goes to the superclass.
   */
  public final ConstraintLayout root;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView discountView;

  public final TextView originalPriceView;

  public final TextView descriptionView;

  public final TextView tagView;

  protected AuthenticUnitOffer offer;

  /**
   * Each of the three flags is a primitive boolean and defaults to false until set.
   */
  protected boolean showBadge;

  protected boolean showDiscount;

  protected boolean showTag;

  protected AuthenticUnitOfferBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleView, TextView priceView, TextView discountView,
      TextView originalPriceView, TextView descriptionView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.originalPriceView = originalPriceView;
    this.descriptionView = descriptionView;
    this.tagView = tagView;
  }

  public abstract void setOffer(AuthenticUnitOffer offer);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setShowDiscount(boolean showDiscount);

  public abstract void setShowTag(boolean showTag);
}
