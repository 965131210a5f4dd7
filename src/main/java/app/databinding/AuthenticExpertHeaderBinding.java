/*
 * Abstract binding for an expert header layout that nests an included BaseExpertItemBinding and
 * carries five bindable variables: two booleans for loading and more-content state, two raw
 * Function2 click callbacks and the AuthenticExpert shown.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import kotlin.jvm.functions.Function2;

public abstract class AuthenticExpertHeaderBinding extends ViewDataBinding {
  /**
   * Binding of the included item layout, fixed at construction; this class declares no setter for
   * it, so its own variables are set through this field.
   */
  @NonNull
  public final BaseExpertItemBinding headerInclude;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mHasMore;

  /**
   * Function2 is raw here, so the compiler checks neither its two argument types nor its return
   * type; a caller must pass a lambda that matches what the layout invokes.
   */
  @Bindable
  protected Function2 mOnPrimaryClick;

  @Bindable
  protected Function2 mOnSecondaryClick;

  @Bindable
  protected AuthenticExpert mExpert;

  protected AuthenticExpertHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseExpertItemBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
  }

  public abstract void setLoading(boolean Loading);

  public abstract void setHasMore(boolean HasMore);

  public abstract void setOnPrimaryClick(@Nullable Function2 OnPrimaryClick);

  public abstract void setOnSecondaryClick(@Nullable Function2 OnSecondaryClick);

  public abstract void setExpert(@Nullable AuthenticExpert Expert);
}
