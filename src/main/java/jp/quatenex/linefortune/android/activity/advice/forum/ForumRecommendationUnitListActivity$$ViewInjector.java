/*
 * Binds the title view and the entry container fields by id for
 * ForumRecommendationUnitListActivity, and reset clears both to null. The container uses the same
 * id the activity adds its fragment into.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.view.ActivityTitleView;

public class ForumRecommendationUnitListActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ForumRecommendationUnitListActivity>
{
  public void inject(ButterKnife.Finder finder, ForumRecommendationUnitListActivity activity, Object source)
  {
    activity.mActivityTitle = ((ActivityTitleView)finder.findRequiredView(source, 2131427444, "field 'mActivityTitle'"));
    activity.mContainer = ((ViewGroup)finder.findRequiredView(source, 2131427445, "field 'mContainer'"));
  }

  public void reset(ForumRecommendationUnitListActivity activity)
  {
    activity.mActivityTitle = null;
    activity.mContainer = null;
  }
}
