/*
 * Base binding that exposes one RecyclerView and holds two variables, an AuthenticExpertsUnitCard
 * and a click listener. Subclasses apply them through setCard and setClickListener.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.recyclerview.widget.RecyclerView;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertsUnitCard;

public abstract class AuthenticExpertsUnitBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  protected AuthenticExpertsUnitCard card;

  /**
   * A plain android View.OnClickListener, null until assigned, as is card.
   */
  protected OnClickListener clickListener;

  protected AuthenticExpertsUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setCard(AuthenticExpertsUnitCard card);

  public abstract void setClickListener(OnClickListener clickListener);
}
