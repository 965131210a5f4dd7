/*
 * Declares the abstract binding for a unit offer. It holds an image, a layout guideline,
 * expiration and title text views, and one bindable offer.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;


/**
 * Base binding of the layout that UnitOfferBinding binds: its views and variables.
 */
public abstract class AuthenticUnitOfferBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView selriRoImage;
  /**
   * A ConstraintLayout Guideline never draws anything; it is exposed so code can read or change
   * its position at runtime.
   */
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final TextView expirationView;
  @NonNull
  public final TextView titleView;
  /**
   * The single bindable input; setUnitOffer also allows null.
   */
  @Bindable
  protected AuthenticUnitOffer mUnitOffer;

  /**
   * The two TextViews share a type, so swapping expirationView and titleView still compiles; the
   * argument order must match the field order.
   */
  protected AuthenticUnitOfferBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selriRoImage,
      Guideline guideline,
      TextView expirationView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selriRoImage = selriRoImage;
    this.guideline = guideline;
    this.expirationView = expirationView;
    this.titleView = titleView;
  }

  public abstract void setUnitOffer(@Nullable AuthenticUnitOffer unitOffer);
}
