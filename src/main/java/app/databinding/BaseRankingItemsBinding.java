/*
 * Abstract binding for a ranking block with a title text and a count text. It is driven by a
 * Category and a RankingAuthenticItemsCard, and concrete subclasses implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import jp.quatenex.linefortune.android.model.card.authentic.RankingAuthenticItemsCard;
import jp.quatenex.linefortune.android.model.remote.Category;

public abstract class BaseRankingItemsBinding extends androidx.databinding.ViewDataBinding {
  protected Category category;

  protected RankingAuthenticItemsCard rankingCard;

  public final TextView titleText;

  public final TextView countText;

  /**
   * The views come from the concrete binding's constructor and are final, so they stay fixed for
   * the life of the binding.
   */
  protected BaseRankingItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countText = countText;
  }

  public abstract void setCategory(Category category);

  public abstract void setRankingCard(RankingAuthenticItemsCard rankingCard);
}
