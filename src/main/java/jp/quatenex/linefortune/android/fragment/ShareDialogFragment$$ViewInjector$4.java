/*
 * Forwards a debounced click to OnCancelButtonClick, which logs a cancel event and then dismisses
 * the dialog.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ShareDialogFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final ShareDialogFragment fragment;

  ShareDialogFragment$$ViewInjector$4(ShareDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View v) {
    fragment.OnCancelButtonClick(v);
  }
}
