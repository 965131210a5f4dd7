/*
 * Base binding for a unit card layout with a ConstraintLayout container, a title text and a
 * subtitle text. Its one layout variable is the unit card, set through setUnitCard, which a
 * subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard;

public abstract class AuthenticItemsUnitBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected AuthenticItemsUnitCard mUnitCard;

  /**
   * Stores the three views the subclass found as public final fields, and passes the
   * observed-field count on to ViewDataBinding.
   */
  protected AuthenticItemsUnitBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout container
    , android.widget.TextView titleText
    , android.widget.TextView subTitleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subTitleText;
  public abstract void setUnitCard(@Nullable jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticItemsUnitCard unitCard);
}
