/*
 * Base binding for a counseling inventory entry, with a container, a layout Placeholder and title,
 * count, price and status texts. Besides the inventory it keeps header, footer and divider flags
 * and a column count, all applied by subclass setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;

import jp.quatenex.linefortune.android.model.remote.talk.CounselingInventory;

public abstract class CounselingInventoryBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  /**
   * A ConstraintLayout Placeholder, which can show another view of the same ConstraintLayout in
   * its own position.
   */
  public final Placeholder placeholder;

  public final TextView titleView;

  public final TextView countView;

  public final TextView priceView;

  public final TextView statusView;

  protected CounselingInventory inventory;

  /**
   * These variables are boxed Boolean and Integer, so they can be null as well as holding a value.
   * Any code that reads them must handle null before unboxing, because unboxing null throws a
   * NullPointerException.
   */
  protected Boolean showHeader;

  protected Boolean showFooter;

  protected Integer columnCount;

  protected Boolean showDivider;

  protected CounselingInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Placeholder placeholder, TextView titleView, TextView countView,
      TextView priceView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.placeholder = placeholder;
    this.titleView = titleView;
    this.countView = countView;
    this.priceView = priceView;
    this.statusView = statusView;
  }

  public abstract void setInventory(CounselingInventory inventory);

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setShowFooter(Boolean showFooter);

  public abstract void setColumnCount(Integer columnCount);

  public abstract void setShowDivider(Boolean showDivider);
}
