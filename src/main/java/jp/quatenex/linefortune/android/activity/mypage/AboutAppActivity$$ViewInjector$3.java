/*
 * Debounced click listener for the help row. doClick passes the tapped view to
 * AboutAppActivity.onClickMenu, which selects the help page by id.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutAppActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final AboutAppActivity activity;

  AboutAppActivity$$ViewInjector$3(AboutAppActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(android.view.View v) {
    activity.onClickMenu(v);
  }
}
