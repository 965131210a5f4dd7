/*
 * Declares a prophecy item's two layouts and title view plus one bindable Prophecy, whose setter
 * the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy;


/**
 * Base binding of the layout that ProphecyItemBinding binds: its views and variables.
 */
public abstract class ProphecyBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Protected and without a getter; the subclass reads it while binding.
   */
  @Bindable
  protected jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy prophecy;

  protected ProphecyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container,
      android.widget.LinearLayout contentLayout,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; how a null prophecy is shown is decided by the concrete binding.
   */
  public abstract void setProphecy(@Nullable jp.quatenex.linefortune.android.model.remote.authentic.item.result.Prophecy prophecy);
}
