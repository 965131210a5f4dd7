/*
 * Abstract binding for a card layout that exposes five views: two text views, two icon images and
 * an action label. It holds one FortuneOfTheDayCard variable. The constructor stores each view it
 * is handed as a final field so callers reach them without lookups, and setCard is left to the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayCard;

public abstract class FortuneOfTheDayBinding extends androidx.databinding.ViewDataBinding {

  public final TextView titleText;

  public final TextView bodyText;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatTextView actionText;

  /**
   * Protected, so only subclass code reads or writes it; it is null until setCard runs.
   */
  protected FortuneOfTheDayCard card;

  protected FortuneOfTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView bodyText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionText = actionText;
  }

  public abstract void setCard(FortuneOfTheDayCard card);
}
