/*
 * Abstract binding with no view fields that pairs a ProphecyImage with a checked flag, both
 * supplied through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecyImage;

public abstract class ProphecyImageBinding extends ViewDataBinding {
  protected ProphecyImage mImage;

  /**
   * Primitive, so unlike the image it is never null and reads false until it is assigned.
   */
  protected boolean mChecked;

  protected ProphecyImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(ProphecyImage image);

  public abstract void setChecked(boolean checked);

}
