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

  public CustomDurationScroller(Context context, Interpolator interpolator)
  {
    super(context, interpolator);
  }

  public final void setDurationScale(double scale)
  {
    this.durationScale = scale;
  }

  public void startScroll(int startX, int startY, int dx, int dy, int duration)
  {
    // Example: scale 2.0 turns a 250 ms scroll into 500 ms; the int cast truncates the product
    // toward zero.
    super.startScroll(startX, startY, dx, dy, (int)(duration * this.durationScale));
  }
}
