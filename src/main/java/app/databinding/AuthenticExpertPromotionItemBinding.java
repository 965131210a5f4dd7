/*
 * Declares the abstract binding for one promotion item. It holds no view references and exposes a
 * single bindable promotion value, whose setter a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;



/**
 * Base binding of the layout that AuthenticExpertPromotionBinding4 binds: its views and variables.
 */
public abstract class AuthenticExpertPromotionItemBinding extends ViewDataBinding {
  @Bindable
  protected jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion promotion;

  /**
   * Holds no views, so the constructor only forwards its arguments to ViewDataBinding.
   */
  protected AuthenticExpertPromotionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPromotion(@Nullable jp.quatenex.linefortune.android.model.card.authentic.unit.AuthenticExpertPromotion promotion);
}
