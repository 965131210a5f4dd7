/*
 * Debounced click listener for the cancel button that forwards each click to
 * SearchFragment.onCancelClick, which hides the keyboard and clears the search text.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SearchFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final SearchFragment fragment;

  SearchFragment$$ViewInjector$3(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void doClick(View view) {
    fragment.onCancelClick(view);
  }
}
