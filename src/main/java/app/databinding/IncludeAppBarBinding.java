/*
 * Declares the views and variables of an app bar layout: two image views, two text views, an
 * AppBarHeaderItem and a title string. A concrete subclass passes in the views it has found in the
 * inflated layout and implements the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import app.profile.ui.AppBarHeaderItem;


/**
 * Base binding of the layout that ImageTextBinding2 binds: its views and variables.
 */
public abstract class IncludeAppBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView badge;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitle;
  @Bindable
  protected AppBarHeaderItem mData;
  @Bindable
  protected String mTitle;

  /**
   * The views arrive already located in the inflated hierarchy, and _localFieldCount is handed
   * unchanged to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected IncludeAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ImageView badge,
      TextView titleView,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.badge = badge;
    this.titleView = titleView;
    this.subtitle = subtitle;
  }

  public abstract void setUser(@Nullable AppBarHeaderItem user);

  public abstract void setTitle(@Nullable String title);
}
