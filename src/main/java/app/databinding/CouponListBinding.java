/*
 * Binds a list of coupons. The constructor keeps the layout's RecyclerView, and setCoupons carries
 * the coupon list; how that list reaches the RecyclerView is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon;

public abstract class CouponListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected List<AuthenticItemCoupon> coupons;

  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setCoupons(List<AuthenticItemCoupon> coupons);
}
