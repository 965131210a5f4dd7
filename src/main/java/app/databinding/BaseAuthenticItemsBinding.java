/*
 * Abstract binding for a layout with a title text and a count text, driven by two variables, a
 * category and an item result. Each variable has its own abstract setter for a concrete binding to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticCategory;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;

public abstract class BaseAuthenticItemsBinding extends androidx.databinding.ViewDataBinding {
  protected AuthenticCategory category;

  protected AuthenticItemResult itemResult;

  public final TextView titleText;

  public final TextView countText;

  protected BaseAuthenticItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the concrete binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setCategory(AuthenticCategory category);

  public abstract void setItemResult(AuthenticItemResult itemResult);
}
