/*
 * Debounced click listener for the terms row. doClick passes the tapped view to
 * AboutAppActivity.onClickMenu, which opens the terms page by id.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutAppActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final AboutAppActivity activity;

  AboutAppActivity$$ViewInjector$4(AboutAppActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(android.view.View v) {
    activity.onClickMenu(v);
  }
}
