/*
 * Debounced click listener for the line business row. doClick passes the tapped view to
 * AboutAppActivity.onClickMenu, which switches on its id.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutAppActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final AboutAppActivity activity;

  AboutAppActivity$$ViewInjector$1(AboutAppActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(android.view.View v) {
    activity.onClickMenu(v);
  }
}
