/*
 * A Scroller whose startScroll stretches or shrinks every requested duration by a settable factor,
 * which defaults to 1 and leaves durations unchanged.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller
{
  private double durationScale = 1.0D;

  public CustomDurationScroller(Context paramContext, Interpolator paramInterpolator)
  {
    super(paramContext, paramInterpolator);
  }

  public final void setDurationScale(double paramDouble)
  {
    this.durationScale = paramDouble;
  }

  public void startScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5)
  {
    // Example: scale 2.0 turns a 250 ms scroll into 500 ms; the int cast truncates the product
    // toward zero.
    super.startScroll(paramInt1, paramInt2, paramInt3, paramInt4, (int)(paramInt5 * this.durationScale));
  }
}
