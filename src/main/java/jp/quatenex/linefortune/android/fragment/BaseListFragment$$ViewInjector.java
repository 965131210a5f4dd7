/*
 * Binds BaseListFragment's view fields by looking up three required views by id in the given
 * source and assigning them directly, which is why those fields are not private. findRequiredView
 * fails with the given field description when an id is missing. reset sets the same three fields
 * back to null.
 */
package jp.quatenex.linefortune.android.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class BaseListFragment$$ViewInjector implements butterknife.ButterKnife.Injector<BaseListFragment> {
    public void inject(Finder finder, final BaseListFragment target, Object source) {
        target.mListRootView = (FrameLayout) finder.findRequiredView(source, R.id.list_root, "field 'mListRootView'");
        target.mEmptyTextView = (TextView) finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'");
        target.mListView = (AutoPageableListView) finder.findRequiredView(source, R.id.auto_pageable_list_view, "field 'mListView'");
    }

    public void reset(BaseListFragment target) {
        target.mListRootView = null;
        target.mEmptyTextView = null;
        target.mListView = null;
    }
}
