/*
 * Declares the abstract binding for a card title bar. It holds icon, title and subtitle views, and
 * its bindable inputs are a click listener, a title, a subtitle and an enabled flag.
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
 * Base binding of the layout that ExpertCardBinding2 binds: its views and variables.
 */
public abstract class CardTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  /**
   * A plain View.OnClickListener rather than a Kotlin function type, so Java callers can pass a
   * lambda or an existing listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;
  @Bindable
  protected java.lang.String mSubtitle;
  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mEnabled;
  @Bindable
  protected java.lang.String mTitle;

  /**
   * The title and subtitle TextViews share a type, so the argument order must match the fields; a
   * swap still compiles.
   */
  protected CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setSubtitle(@Nullable java.lang.String subtitle);

  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

  public abstract void setTitle(@Nullable java.lang.String title);
}
