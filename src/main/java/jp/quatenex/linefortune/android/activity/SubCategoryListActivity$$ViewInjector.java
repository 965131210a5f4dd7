/*
 * Binds SubCategoryListActivity's list and title bar to the views of activity_subcategory_list (the
 * ButterKnife injector that the first commit lacked; served ButterKnife 6.1.0 looks it up by this name).
 */
package jp.quatenex.linefortune.android.activity;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class SubCategoryListActivity$$ViewInjector implements ButterKnife.Injector<SubCategoryListActivity> {
  public void inject(ButterKnife.Finder finder, SubCategoryListActivity target, Object source) {
    target.mListView = (AutoPageableListView) finder.findRequiredView(source, R.id.activiy_pageable_list_view, "field 'mListView'");
    target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, R.id.view_title_bar, "field 'mActivityTitleView'");
  }

  public void reset(SubCategoryListActivity target) {
    target.mListView = null;
    target.mActivityTitleView = null;
  }
}
