/*
 * Binds one card layout. The constructor keeps a title, a message and two icon views, and setCard
 * carries the card model for a subclass to show.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard;

public abstract class FortuneNullCardBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * An AppCompatImageView rather than a plain ImageView, which adds tint and vector drawable
   * support on older platform versions.
   */
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TextView messageText;

  protected FortuneOfTheDayNullCard card;

  protected FortuneNullCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.messageText = messageText;
  }

  public abstract void setCard(FortuneOfTheDayNullCard card);
}
