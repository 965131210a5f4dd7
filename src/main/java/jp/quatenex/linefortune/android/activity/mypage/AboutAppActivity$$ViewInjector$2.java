/*
 * Debounced click listener for the follow-on-Twitter row. doClick passes the view to onClickMenu,
 * which opens the OAuth screen with request code 119.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutAppActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final AboutAppActivity activity;

  AboutAppActivity$$ViewInjector$2(AboutAppActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(android.view.View v) {
    activity.onClickMenu(v);
  }
}
