/*
 * Abstract binding over three TextViews (title, subtitle and detail) that takes a single String
 * variable through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  /**
   * One string serves three views, and this class does not route it to any of them; the binding
   * expressions decide where it appears.
   */
  protected String mText;

  protected ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
  }

  public abstract void setText(String text);

}
