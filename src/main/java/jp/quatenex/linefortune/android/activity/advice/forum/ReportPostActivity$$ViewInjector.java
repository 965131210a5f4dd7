/*
 * Connects and disconnects ReportPostActivity's list and title bar views. inject looks up each
 * required view by its numeric id, casts it and assigns it. reset sets both fields back to null.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.widget.ListView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class ReportPostActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ReportPostActivity> {

	public void inject(ButterKnife.Finder finder, final ReportPostActivity target, Object source) {
		target.mListView = (ListView) finder.findRequiredView(source, 2131427357, "field 'mListView'");
		target.mActivityTitleView = (ActivityTitleView) finder.findRequiredView(source, 2131427491, "field 'mActivityTitleView'");
	}

	public void reset(ReportPostActivity target) {
		target.mListView = null;
		target.mActivityTitleView = null;
	}
}
