/*
 * ButterKnife binder that looks up KeywordCategoryView's tag cloud and category container by id
 * and fails if either is missing. reset nulls both fields.
 */
package jp.quatenex.linefortune.android.view;

import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;

public class KeywordCategoryView$$ViewInjector implements butterknife.ButterKnife.Injector<KeywordCategoryView> {

    public void inject(Finder finder, KeywordCategoryView target, Object source) {
        target.keywordCloud = (TagCloudLayout) finder.findRequiredView(source, R.id.keyword_cloud_layout, "field 'mKeywordCloud'");
        target.categoryContainer = (ViewGroup) finder.findRequiredView(source, R.id.category_container, "field 'mCategoryContainer'");
    }

    public void reset(KeywordCategoryView target) {
        target.keywordCloud = null;
        target.categoryContainer = null;
    }
}
