/*
 * Binds SearchFragment's view fields and listeners from an inflated layout. inject finds each
 * required view by id, casts it into the matching package-private field, and attaches click and
 * focus listeners that forward to the fragment. If a view is missing, findRequiredView fails and
 * names the affected field and methods. reset nulls every field so the fragment stops holding
 * views after onDestroyView; SearchFragment's null checks cover that window.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.view.View;

import butterknife.ButterKnife;

public class SearchFragment$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.fragment.menu.SearchFragment> {
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.fragment.menu.SearchFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.search_edittext, "field 'mSearchEditText', method 'onSearchClick', and method 'onFocusChange'");
    target.mSearchEditText = (android.widget.EditText) view;
    view.setOnClickListener(new SearchFragment$$ViewInjector$1(target));
    view.setOnFocusChangeListener(new SearchFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.keyword_category_view, "field 'mKeywordCategoryView'");
    target.mKeywordCategoryView = (jp.quatenex.linefortune.android.view.KeywordCategoryView) view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = (android.support.v4.app.FragmentTabHost) view;
    view = finder.findRequiredView(source, jp.quatenex.linefortune.android.R.id.cancel_button, "field 'mCancelButton' and method 'onCancelClick'");
    target.mCancelButton = (android.widget.TextView) view;
    view.setOnClickListener(new SearchFragment$$ViewInjector$3(target));
  }

  public void reset(jp.quatenex.linefortune.android.fragment.menu.SearchFragment target) {
    target.mSearchEditText = null;
    target.mKeywordCategoryView = null;
    target.mTabHost = null;
    target.mCancelButton = null;
  }
}
