/*
 * Base binding for a coin entry. It exposes title, balance and date text views and holds one
 * AuthenticCoinItem variable, which a concrete subclass applies to those views through
 * setCoinItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem;

public abstract class AuthenticCoinBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final TextView balanceView;

  public final TextView dateView;

  /**
   * Holds the item passed in through setCoinItem, and is null until one is assigned.
   */
  protected AuthenticCoinItem coinItem;

  protected AuthenticCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView balanceView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.balanceView = balanceView;
    this.dateView = dateView;
  }

  public abstract void setCoinItem(AuthenticCoinItem coinItem);
}
