/*
 * Abstract binding that exposes an icon view and a label view; it declares no variables, so there
 * is nothing to set beyond these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseSearchKeywordBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected BaseSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
