/*
 * Holds direct references to a list layout's views: a LinearLayout root, two divider Views, a
 * RecyclerView and four TextViews. It declares no binding variables or setters, so callers set the
 * texts and give the RecyclerView its content through these fields themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  public final LinearLayout root;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * A RecyclerView shows no items until it has both an adapter and a layout manager, and this
   * class sets neither.
   */
  public final RecyclerView list;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView countText;

  public final TextView footerText;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, View topDivider, View bottomDivider, RecyclerView list, TextView titleText,
      TextView subtitleText, TextView countText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
      this.root = root;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.list = list;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.footerText = footerText;
  }

}
