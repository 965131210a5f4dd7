/*
 * Abstract binding for one AuthenticSingleExpertUnitCard variable, held in the protected
 * expertUnit field. The concrete subclass supplies setExpertUnit, and the constructor only
 * forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticSingleExpertUnitCard;

public abstract class ExpertUnitBinding extends androidx.databinding.ViewDataBinding {

  protected AuthenticSingleExpertUnitCard expertUnit;

  protected ExpertUnitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExpertUnit(AuthenticSingleExpertUnitCard expertUnit);
}
