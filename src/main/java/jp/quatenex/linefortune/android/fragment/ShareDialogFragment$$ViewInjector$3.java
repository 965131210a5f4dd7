/*
 * Forwards a debounced click on a share button to onShareClick, where the view id selects the
 * share activity.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareDialogFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final ShareDialogFragment fragment;

  ShareDialogFragment$$ViewInjector$3(ShareDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View v) {
    fragment.onShareClick(v);
  }
}
