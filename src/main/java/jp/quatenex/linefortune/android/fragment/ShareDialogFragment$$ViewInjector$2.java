/*
 * Forwards a debounced click on a share button to onShareClick, which chooses the activity by view
 * id.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareDialogFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final ShareDialogFragment fragment;

  ShareDialogFragment$$ViewInjector$2(ShareDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View v) {
    fragment.onShareClick(v);
  }
}
