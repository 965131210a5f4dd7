/*
 * Fills the activity's two view fields from views looked up by ID in the given source, and reset
 * clears them again.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import butterknife.ButterKnife;

public class FollowListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<jp.quatenex.linefortune.android.activity.mypage.FollowListActivity> {
  public void inject(ButterKnife.Finder finder, final jp.quatenex.linefortune.android.activity.mypage.FollowListActivity target, Object source) {
    // findRequiredView is given the field description so that its error can name the field when no
    // view has that ID.
    target.mListView = (jp.quatenex.linefortune.android.view.AutoPageableListView) finder.findRequiredView(source, 2131427621, "field 'mListView'");
    target.mEmptyTextView = (android.widget.TextView) finder.findRequiredView(source, 2131427622, "field 'mEmptyTextView'");
  }

  public void reset(jp.quatenex.linefortune.android.activity.mypage.FollowListActivity target) {
    target.mListView = null;
    target.mEmptyTextView = null;
  }
}
