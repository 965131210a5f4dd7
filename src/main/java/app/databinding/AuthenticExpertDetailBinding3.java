/*
 * Abstract data binding for a layout whose only bound variable is an AuthenticExpert, kept in
 * mExpert and supplied by subclasses through setExpert.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;

public abstract class AuthenticExpertDetailBinding3 extends ViewDataBinding {
  @Bindable
  protected AuthenticExpert mExpert;

  protected AuthenticExpertDetailBinding3(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parameter is nullable, so a caller may clear the expert by passing null.
   */
  public abstract void setExpert(@Nullable AuthenticExpert Expert);
}
