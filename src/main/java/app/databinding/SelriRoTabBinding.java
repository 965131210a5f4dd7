/*
 * Abstract binding for one tab: a plain View indicator and a label TextView, with the tab's
 * AuthenticSelriRoTabInfo as its single bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRoTabInfo;

public abstract class SelriRoTabBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so any view type in the layout can serve as the indicator, but only
   * View methods are available on it.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected AuthenticSelriRoTabInfo mTabInfo;

  protected SelriRoTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.labelText = labelText;
  }

  public abstract void setTabInfo(@Nullable AuthenticSelriRoTabInfo TabInfo);
}
