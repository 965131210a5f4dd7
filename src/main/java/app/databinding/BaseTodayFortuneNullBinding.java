/*
 * Abstract binding with no view fields that holds one FortuneOfTheDayNullCard, set through
 * setNullCard by a concrete subclass.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.card.home.FortuneOfTheDayNullCard;

public abstract class BaseTodayFortuneNullBinding extends androidx.databinding.ViewDataBinding {
  protected FortuneOfTheDayNullCard nullCard;

  protected BaseTodayFortuneNullBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNullCard(FortuneOfTheDayNullCard nullCard);
}
