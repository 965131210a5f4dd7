/*
 * Abstract binding with no view fields that takes a Category and a TalkFeaturedExpertsCard through
 * two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.talk.TalkFeaturedExpertsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class TalkFeaturedExpertsBinding extends ViewDataBinding {
  /**
   * Both start null, and nothing in this class requires one to be set before the other.
   */
  protected Category mCategory;

  protected TalkFeaturedExpertsCard mCard;

  protected TalkFeaturedExpertsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCategory(Category category);

  public abstract void setCard(TalkFeaturedExpertsCard card);

}
