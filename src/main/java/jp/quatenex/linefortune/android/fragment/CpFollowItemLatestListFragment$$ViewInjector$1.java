/*
 * Click listener on the follow button that forwards each click to the fragment's
 * onFollowButtonClick, with the debouncing base class dropping repeated clicks in quick
 * succession.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CpFollowItemLatestListFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final CpFollowItemLatestListFragment fragment;

  CpFollowItemLatestListFragment$$ViewInjector$1(CpFollowItemLatestListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onFollowButtonClick(view);
  }
}
