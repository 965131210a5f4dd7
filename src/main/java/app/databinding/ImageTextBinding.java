/*
 * Binds an image-and-text row. The constructor keeps an icon and three TextViews. The abstract
 * setters carry a subtitle string, an EditMode item and three click callbacks, and each callback
 * receives the clicked View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

import app.edit.EditMode;

import kotlin.jvm.functions.Function1;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView actionText;

  protected String subtitle;

  protected EditMode item;

  /**
   * Three separate Function1 fields give each of up to three click targets its own handler; a
   * field stays null until its setter stores a handler.
   */
  protected Function1<View, Unit> onPrimaryClick;

  protected Function1<View, Unit> onSecondaryClick;

  protected Function1<View, Unit> onTertiaryClick;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView descriptionText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setItem(EditMode item);

  public abstract void setOnPrimaryClick(Function1<View, Unit> onPrimaryClick);

  public abstract void setOnSecondaryClick(Function1<View, Unit> onSecondaryClick);

  public abstract void setOnTertiaryClick(Function1<View, Unit> onTertiaryClick);
}
