/*
 * Abstract binding for a layout whose one named view is a FrameLayout, exposed as the final field
 * layout, with no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout layout;

  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }
}
