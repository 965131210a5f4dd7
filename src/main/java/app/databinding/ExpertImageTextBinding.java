/*
 * Declares the abstract binding for an image-and-text title row: an icon image and a subtitle
 * view, with title, image and subtitle variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Base binding of the layout that ItemTitleBinding2 binds: its views and variables.
 */
public abstract class ExpertImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView subtitleView;
  /**
   * The title has a variable but no exposed view field, unlike the subtitle.
   */
  @Bindable
  protected String mTitle;
  /**
   * Supplied as a Drawable object rather than a URL or a resource id.
   */
  @Bindable
  protected Drawable mImage;
  @Bindable
  protected String mSubtitle;

  /**
   * Keeps the icon and subtitle views after the base constructor receives the field count.
   */
  protected ExpertImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setImage(@Nullable Drawable image);

  public abstract void setSubtitle(@Nullable String subtitle);
}
