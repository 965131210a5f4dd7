/*
 * Declares the views and variables of a card layout: an icon, two text views, and three nullable
 * variables, a Long expertId, a label and an image URL. A concrete subclass passes in the located
 * views and implements the three setters that feed the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;


/**
 * Base binding of the layout that SelriRoHeaderBinding binds: its views and variables.
 */
public abstract class IncludeAuthenticSelriRoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView secondaryText;
  @Bindable
  protected Long expertId;
  @Bindable
  protected String label;
  @Bindable
  protected String imageUrl;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected IncludeAuthenticSelriRoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView tvDesc,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tvDesc = tvDesc;
    this.secondaryText = secondaryText;
  }

  public abstract void setExpertId(@Nullable Long expertId);

  public abstract void setLabel(@Nullable String label);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
