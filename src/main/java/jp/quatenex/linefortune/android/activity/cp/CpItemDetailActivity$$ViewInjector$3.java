/*
 * Forwards clicks on the teller button to CpItemDetailActivity.onTellerButtonClick, through
 * ButterKnife's debouncing click listener base class.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CpItemDetailActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final CpItemDetailActivity activity;

  CpItemDetailActivity$$ViewInjector$3(CpItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onTellerButtonClick(view);
  }
}
