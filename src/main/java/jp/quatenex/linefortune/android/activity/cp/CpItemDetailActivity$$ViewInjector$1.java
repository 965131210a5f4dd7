/*
 * Forwards clicks on the purchase button to CpItemDetailActivity.onPurchaseButtonClick, through
 * ButterKnife's debouncing click listener base class.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CpItemDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final CpItemDetailActivity activity;

  CpItemDetailActivity$$ViewInjector$1(CpItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onPurchaseButtonClick(view);
  }
}
