/*
 * Binds one purchase row. The constructor receives the layout's views and keeps each in a public
 * final field. Eight abstract setters carry the purchase model, four state flags and three
 * callbacks. The views are fixed at construction, while the variables can change at any time, so a
 * subclass reads the fields whenever it refreshes.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPurchase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AuthenticPurchaseBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that moves to the outer edge of the views it references, so views
   * constrained to it shift as those views grow.
   */
  public final Barrier priceBarrier;

  public final CheckBox checkBox;

  public final ConstraintLayout layout;

  public final ImageView thumbnail;

  public final View divider;

  public final RatingBar ratingBar;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView reviewCountText;

  public final TextView saleText;

  public final TextView sellerText;

  public final TextView statusText;

  public final TextView dateText;

  /**
   * Primitive booleans default to false, so a row whose setters are never called reads as
   * unselected, not purchased, collapsed and not free.
   */
  protected boolean selected;

  protected AuthenticItemPurchase purchase;

  protected boolean purchased;

  protected boolean expanded;

  protected boolean free;

  /**
   * Raw Function1 callbacks take one argument, and its type is unchecked at compile time.
   */
  protected Function1 onCouponClick;

  protected Function1 onRatingChange;

  protected Function2 onPurchaseClick;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable local fields it
   * tracks; the fourteen views are then stored exactly as passed.
   */
  protected AuthenticPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier priceBarrier, CheckBox checkBox, ConstraintLayout layout, ImageView thumbnail,
      View divider, RatingBar ratingBar, TextView titleText, TextView priceText,
      TextView discountText, TextView reviewCountText, TextView saleText, TextView sellerText,
      TextView statusText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceBarrier = priceBarrier;
    this.checkBox = checkBox;
    this.layout = layout;
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.reviewCountText = reviewCountText;
    this.saleText = saleText;
    this.sellerText = sellerText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setPurchase(AuthenticItemPurchase purchase);

  public abstract void setPurchased(boolean purchased);

  public abstract void setExpanded(boolean expanded);

  public abstract void setFree(boolean free);

  public abstract void setOnCouponClick(Function1 onCouponClick);

  public abstract void setOnRatingChange(Function1 onRatingChange);

  public abstract void setOnPurchaseClick(Function2 onPurchaseClick);
}
