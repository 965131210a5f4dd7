/*
 * Declares the abstract binding for an expert summary. It holds a new-badge image, an avatar
 * image, subtitle text and name text, all fed by one bindable expert.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;


/**
 * Base binding of the layout that ExpertSummaryBinding binds: its views and variables.
 */
public abstract class BaseExpertSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newBadge;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView name;
  /**
   * Same AuthenticExpert type that BaseExpertItemBinding binds, so one expert object can fill both
   * layouts.
   */
  @Bindable
  protected AuthenticExpert expert;

  /**
   * The argument order (badge, avatar, subtitle, name) must match the fields; swapping the two
   * ImageViews or the two TextViews still compiles, so a mistake shows only at runtime.
   */
  protected BaseExpertSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newBadge,
      ImageView avatar,
      TextView subtitle,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newBadge = newBadge;
    this.avatar = avatar;
    this.subtitle = subtitle;
    this.name = name;
  }

  public abstract void setExpert(@Nullable AuthenticExpert expert);
}
