/*
 * Forwards clicks on the purchase history row to CpItemDetailActivity.onPurchaseHistoryClick,
 * through ButterKnife's debouncing click listener base class.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CpItemDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CpItemDetailActivity activity;

  CpItemDetailActivity$$ViewInjector$2(CpItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onPurchaseHistoryClick(view);
  }
}
