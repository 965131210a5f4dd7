/*
 * Binds a unit card layout that exposes no view references. setUnitCard carries the
 * SimplifiedAuthenticItemUnitCard model, and a subclass applies it to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.card.authentic.unit.SimplifiedAuthenticItemUnitCard;

public abstract class SimplifiedUnitCardBinding extends ViewDataBinding {
  protected SimplifiedAuthenticItemUnitCard unitCard;

  protected SimplifiedUnitCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUnitCard(SimplifiedAuthenticItemUnitCard unitCard);
}
