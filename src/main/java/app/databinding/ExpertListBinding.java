/*
 * Data-binding base for a layout with three RecyclerView lists, each paired with a title TextView,
 * plus two dividers, a container and a footer TextView. It declares no bound variables or setters,
 * so callers fill the lists and texts through the public view fields themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpertListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final View topDivider;

  public final View bottomDivider;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final TextView firstTitle;

  public final TextView secondTitle;

  public final TextView thirdTitle;

  public final TextView footerText;

  /**
   * Passes component, root view and local field count straight to ViewDataBinding; every view
   * reference is final, so it stays fixed for the lifetime of this binding.
   */
  protected ExpertListBinding(Object component, View view, int localFieldCount,
      LinearLayout container, View topDivider, View bottomDivider, RecyclerView firstList,
      RecyclerView secondList, RecyclerView thirdList, TextView firstTitle, TextView secondTitle,
      TextView thirdTitle, TextView footerText) {
    super(component, view, localFieldCount);
    this.container = container;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.footerText = footerText;
  }
}
