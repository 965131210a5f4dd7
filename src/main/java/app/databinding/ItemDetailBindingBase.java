/*
 * Abstract binding for an item detail layout with thumbnail, icon and badge images, a title, price
 * and count texts, and a container. A concrete subclass implements setItemDetail to supply the
 * AuthenticItemDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.clova.ecd.toolbox.widget.NumberTextView;

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public abstract class ItemDetailBindingBase extends androidx.databinding.ViewDataBinding {
  protected AuthenticItemDetail itemDetail;

  public final ImageView thumbnail;

  public final ImageView icon;

  public final ImageView badge;

  public final TextView titleText;

  /**
   * priceText and countText are NumberTextView instead of TextView, so code that treats them as
   * plain TextViews must go through that type.
   */
  public final NumberTextView priceText;

  public final NumberTextView countText;

  public final LinearLayout container;

  protected ItemDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView icon, ImageView badge, TextView titleText,
      NumberTextView priceText, NumberTextView countText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.badge = badge;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
    this.container = container;
  }

  public abstract void setItemDetail(AuthenticItemDetail itemDetail);
}
