/*
 * Binds the follow fragment's views from a layout: inject looks up the list container, list view
 * and no-follow container by id and attaches the follow-button listener, and reset clears the
 * three fields so the fragment stops referring to the old views.
 */
package jp.quatenex.linefortune.android.fragment;

import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class CpFollowItemLatestListFragment$$ViewInjector implements butterknife.ButterKnife.Injector<CpFollowItemLatestListFragment> {
  public void inject(Finder finder, final CpFollowItemLatestListFragment target, Object source) {
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout.
    target.mListViewContainer = (ViewGroup) finder.findRequiredView(source, R.id.content_listview_container, "field 'mListViewContainer'");
    target.mListView = (AutoPageableListView) finder.findRequiredView(source, R.id.content_listview, "field 'mListView'");
    target.mNoFollowContainer = (ViewGroup) finder.findRequiredView(source, R.id.content_no_follow_container, "field 'mNoFollowContainer'");
    finder.<android.view.View>findRequiredView(source, R.id.button_right, "method 'onFollowButtonClick'").setOnClickListener(
      new CpFollowItemLatestListFragment$$ViewInjector$1(target));
  }

  public void reset(CpFollowItemLatestListFragment target) {
    target.mListViewContainer = null;
    target.mListView = null;
    target.mNoFollowContainer = null;
  }
}
