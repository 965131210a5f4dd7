/*
 * Base binding for a single title text view, exposed as titleView, with one variable: an
 * ExpertViewModel set through setTitleHandler, which a subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import viewmodel.ExpertViewModel;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected ExpertViewModel mTitleHandler;

  protected TitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
  public final android.widget.TextView titleView;
  public abstract void setTitleHandler(@Nullable viewmodel.ExpertViewModel titleHandler);
}
