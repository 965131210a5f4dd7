/*
 * Declares the seven views of an offer history row and four bindable values, the offer plus three
 * flags. The setters are abstract, so the concrete binding decides how each value reaches the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticUnitOffer;


/**
 * Base binding of the layout that OfferHistoryItemBinding binds: its views and variables.
 */
public abstract class OfferHistoryItemBindingBase extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the views the subclass
   * maps.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView priceView;
  @NonNull
  public final android.widget.TextView discountView;
  @NonNull
  public final android.widget.TextView originalPriceView;
  @NonNull
  public final android.widget.TextView descriptionView;
  @NonNull
  public final android.widget.TextView tagView;
  /**
   * None of the four bindable values has a getter here; they are protected so the subclass can
   * read them while binding.
   */
  @Bindable
  protected AuthenticUnitOffer offer;
  /**
   * The three flags are primitives, so they read false until they are set.
   */
  @Bindable
  protected boolean showBadge;
  @Bindable
  protected boolean showDiscount;
  @Bindable
  protected boolean showTag;

  protected OfferHistoryItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.TextView titleView,
      android.widget.TextView priceView,
      android.widget.TextView discountView,
      android.widget.TextView originalPriceView,
      android.widget.TextView descriptionView,
      android.widget.TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.originalPriceView = originalPriceView;
    this.descriptionView = descriptionView;
    this.tagView = tagView;
  }

  /**
   * Null is allowed for the offer, while the three boolean setters cannot take null.
   */
  public abstract void setOffer(@Nullable AuthenticUnitOffer offer);

  public abstract void setShowBadge(boolean showBadge);

  public abstract void setShowDiscount(boolean showDiscount);

  public abstract void setShowTag(boolean showTag);
}
