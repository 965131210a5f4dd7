/*
 * Base binding for an item result row with an icon, a container layout and title, subtitle and
 * price texts. It carries two variables, the AuthenticItemResult to show and a click callback. The
 * subclass applies each of them through its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class AuthenticItemResultBinding3 extends androidx.databinding.ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  /**
   * A raw kotlin Function0, that is, a callback with no arguments whose result type is not checked
   * at compile time.
   */
  protected Function0 clickListener;

  protected AuthenticItemResult result;

  protected AuthenticItemResultBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout container, TextView titleView, TextView subtitleView,
      TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  public abstract void setResult(AuthenticItemResult result);

  public abstract void setClickListener(Function0 clickListener);
}
