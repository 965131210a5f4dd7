/*
 * Binds the auto-paging list view field by id for ForumTellerRankingActivity, and reset sets it
 * back to null.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.AutoPageableListView;

public class ForumTellerRankingActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ForumTellerRankingActivity>
{
  public void inject(ButterKnife.Finder finder, ForumTellerRankingActivity activity, Object source)
  {
    activity.mListView = ((AutoPageableListView)finder.findRequiredView(source, 2131427447, "field 'mListView'"));
  }

  public void reset(ForumTellerRankingActivity activity)
  {
    activity.mListView = null;
  }
}
