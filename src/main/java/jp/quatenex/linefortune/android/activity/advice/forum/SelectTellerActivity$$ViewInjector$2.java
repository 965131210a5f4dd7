/*
 * Routes taps on the mask view to SelectTellerActivity.onTutorialClick, through ButterKnife's
 * debouncing click listener base class.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectTellerActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final SelectTellerActivity target;
  SelectTellerActivity$$ViewInjector$2(SelectTellerActivity target) {
    this.target = target;
  }

  @Override public final void doClick(View view) {
    target.onTutorialClick(view);
  }
}
