/*
 * Abstract binding that exposes no views and holds a single bindable Prophecy in mProphecy, set by
 * subclasses through setProphecy, whose parameter accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy;

public abstract class ProphecyBinding3 extends ViewDataBinding {
  @Bindable
  protected Prophecy mProphecy;

  protected ProphecyBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProphecy(@Nullable Prophecy Prophecy);
}
