/*
 * Declares the abstract binding for a text card driven by an item result: one title view and one
 * bindable result with its setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult;


/**
 * Base binding of the layout that VhPopularityAuthnenticCardBinding binds: its views and variables.
 */
public abstract class AuthenticItemResultTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;
  @Bindable
  protected AuthenticItemResult itemResult;

  /**
   * The title view is supplied by the caller and kept in a final field for the life of the
   * binding.
   */
  protected AuthenticItemResultTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, so bound expressions have to handle a missing result.
   */
  public abstract void setItemResult(@Nullable AuthenticItemResult itemResult);
}
