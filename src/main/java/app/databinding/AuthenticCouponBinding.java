/*
 * Data-binding base for a coupon row that exposes an icon ImageView and a LinearLayout container
 * and holds one coupon variable. setCoupon is abstract, so a concrete subclass decides how the
 * coupon reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon;

public abstract class AuthenticCouponBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  protected AuthenticItemCoupon coupon;

  protected AuthenticCouponBinding(Object component, View view, int localFieldCount,
      ImageView icon, LinearLayout container) {
    super(component, view, localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setCoupon(AuthenticItemCoupon coupon);
}
