/*
 * Abstract binding for a row driven by one AuthenticItemOffer. It exposes an icon, two text views
 * and a ConstraintLayout Guideline, all stored once by the constructor, while setOffer is
 * implemented by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemOffer;

/**
 * Binding of a limited-menu offer row: the expert's icon, the offer name and its expiration date.
 */
public abstract class OfferItemBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView iconView;

  /**
   * A Guideline only serves as an anchor for positioning other views in the ConstraintLayout and
   * draws nothing itself.
   */
  public final Guideline guideline;

  public final TextView expirationText;

  public final TextView nameText;

  protected AuthenticItemOffer offer;

  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Guideline guideline, TextView expirationText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.guideline = guideline;
    this.expirationText = expirationText;
    this.nameText = nameText;
  }

  public abstract void setOffer(AuthenticItemOffer offer);
}
