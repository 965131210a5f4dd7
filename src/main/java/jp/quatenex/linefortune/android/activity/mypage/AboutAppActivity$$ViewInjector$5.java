/*
 * Debounced click listener for the privacy row. doClick passes the tapped view to
 * AboutAppActivity.onClickMenu, which opens the privacy page by id.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutAppActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  final AboutAppActivity activity;

  AboutAppActivity$$ViewInjector$5(AboutAppActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(android.view.View v) {
    activity.onClickMenu(v);
  }
}
