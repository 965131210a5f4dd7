/*
 * Sends a click on the share view to the activity's onShare, with DebouncingOnClickListener
 * dropping quick repeat taps so the chooser is not opened twice.
 */
package jp.quatenex.linefortune.android.activity.psychology;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FlowchartItemDetailActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final FlowchartItemDetailActivity activity;

  FlowchartItemDetailActivity$$ViewInjector$4(FlowchartItemDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view)
  {
    activity.onShare(view);
  }
}
