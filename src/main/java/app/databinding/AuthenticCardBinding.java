/*
 * Declares the layout variables and named views for a card layout with a title text and a subtitle
 * text. A concrete subclass implements the two setters and the binding logic.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.quatenex.linefortune.android.model.card.authentic.NewAuthenticItemsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class AuthenticCardBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected Category mCategory;
  @Bindable
  protected NewAuthenticItemsCard mCard;

  /**
   * Stores the two text views the subclass found as public final fields. _localFieldCount tells
   * the base class how many observable fields it has to track.
   */
  protected AuthenticCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView titleText
    , android.widget.TextView subTitleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }
  public final android.widget.TextView titleText;
  public final android.widget.TextView subTitleText;
  public abstract void setCard(@Nullable jp.quatenex.linefortune.android.model.card.authentic.NewAuthenticItemsCard card);
  public abstract void setCategory(@Nullable jp.quatenex.linefortune.android.model.remote.Category category);
}
