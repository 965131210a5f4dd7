/*
 * Base binding for a bottom action layout. Its only named view is an included IconTextBinding,
 * exposed as container. It takes three variables: a no-argument Kotlin function as click listener,
 * an AppBarState and a ZenbeviaResultViewModel.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.error3.AppBarState;

import zenbevia.result.ZenbeviaResultViewModel;

public abstract class BottomActionBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Function0 is used raw, so any no-argument Kotlin function fits whatever its return type.
   */
  @Bindable
  protected kotlin.jvm.functions.Function0 mClickListener;
  @Bindable
  protected AppBarState mActionHandler;
  @Bindable
  protected ZenbeviaResultViewModel mBottomSheet;

  protected BottomActionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , IconTextBinding container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
  public final IconTextBinding container;
  public abstract void setClickListener(@Nullable kotlin.jvm.functions.Function0 clickListener);
  public abstract void setActionHandler(@Nullable app.error3.AppBarState actionHandler);
  public abstract void setBottomSheet(@Nullable ZenbeviaResultViewModel bottomSheet);
}
