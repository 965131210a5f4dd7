/*
 * Debounced click listener for the search field that forwards each click to
 * SearchFragment.onSearchClick, which shows the cancel button.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final SearchFragment fragment;

  SearchFragment$$ViewInjector$1(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onSearchClick(view);
  }
}
