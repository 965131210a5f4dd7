/*
 * Abstract binding for an icon beside a text with five variables: a Function0 meta, a label string
 * and three descriptions of the icon, namely a resource id, a Drawable and a tint. The constructor
 * stores the two views as final fields. Every setter is abstract, so the subclass decides how
 * these values combine on the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView icon;

  public final TextView text;

  /**
   * Holds the kotlin.jvm.functions.Function0 meta variable as given.
   */
  protected kotlin.jvm.functions.Function0 meta;

  protected String label;

  /**
   * Boxed Integer, so unlike a primitive it can also hold null, as iconTint can.
   */
  protected Integer iconRes;

  protected Drawable iconDrawable;

  protected Integer iconTint;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setMeta(kotlin.jvm.functions.Function0 meta);

  public abstract void setLabel(String label);

  public abstract void setIconRes(Integer iconRes);

  public abstract void setIconDrawable(Drawable iconDrawable);

  public abstract void setIconTint(Integer iconTint);
}
