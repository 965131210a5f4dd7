/*
 * Abstract binding for a card that lists online experts: one title TextView, plus a Category and
 * an OnlineTalkExpertsCard, each supplied through its own abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.talk.OnlineTalkExpertsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class OnlineTalkExpertsBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Both variables start null, and nothing in this class requires one to be set before the other.
   */
  protected Category mCategory;

  protected OnlineTalkExpertsCard mCard;

  protected OnlineTalkExpertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
  }

  public abstract void setCategory(Category category);

  public abstract void setCard(OnlineTalkExpertsCard card);

}
