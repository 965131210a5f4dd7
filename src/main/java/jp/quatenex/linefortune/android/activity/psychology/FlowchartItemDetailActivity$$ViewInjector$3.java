/*
 * Sends a click on the purchase view that has no field of its own to the activity's onPurchase,
 * with quick repeat taps dropped by DebouncingOnClickListener.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FlowchartItemDetailActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final FlowchartItemDetailActivity activity;

  FlowchartItemDetailActivity$$ViewInjector$3(FlowchartItemDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onPurchase(view);
  }
}
