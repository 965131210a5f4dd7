/*
 * Sends a click on the no-share purchase button to the activity's onPurchase, with
 * DebouncingOnClickListener dropping quick repeat taps before doClick runs.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FlowchartItemDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final FlowchartItemDetailActivity activity;

  FlowchartItemDetailActivity$$ViewInjector$1(FlowchartItemDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onPurchase(view);
  }
}
