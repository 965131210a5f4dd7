/*
 * Sends a click on the confirm-text container to the activity's onPurchase, with
 * DebouncingOnClickListener dropping quick repeat taps before doClick runs.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FlowchartItemDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final FlowchartItemDetailActivity activity;

  FlowchartItemDetailActivity$$ViewInjector$2(FlowchartItemDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onPurchase(view);
  }
}
