/*
 * Focus listener for the search field that passes every focus change to
 * SearchFragment.onFocusChange, which toggles the keyboard and the cancel button.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;

final class SearchFragment$$ViewInjector$2 implements View.OnFocusChangeListener {
  final SearchFragment fragment;

  SearchFragment$$ViewInjector$2(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusChange(view, hasFocus);
  }
}
