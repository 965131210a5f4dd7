/*
 * Abstract binding for one ProphecySection. It exposes a ConstraintLayout named root, a nested
 * ProphecyImageBinding as section and a label text view, all stored once by the constructor, while
 * setProphecy is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecySection;

public abstract class ProphecyBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout root;

  public final ProphecyImageBinding section;

  public final TextView label;

  protected ProphecySection prophecy;

  protected ProphecyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ProphecyImageBinding section, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.section = section;
    this.label = label;
  }

  public abstract void setProphecy(ProphecySection prophecy);
}
