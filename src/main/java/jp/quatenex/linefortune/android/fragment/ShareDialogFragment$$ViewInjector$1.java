/*
 * Forwards a debounced click on a share button to onShareClick, which picks the share target from
 * the view's id.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareDialogFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final ShareDialogFragment fragment;

  ShareDialogFragment$$ViewInjector$1(ShareDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View v) {
    fragment.onShareClick(v);
  }
}
