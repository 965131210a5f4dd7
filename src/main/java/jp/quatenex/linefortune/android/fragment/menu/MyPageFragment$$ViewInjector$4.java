/*
 * Forwards each debounced click on the view it is attached to into MyPageFragment.onClickMenu,
 * using the fragment passed at construction.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyPageFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final MyPageFragment fragment;

  MyPageFragment$$ViewInjector$4(MyPageFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onClickMenu(view);
  }
}
