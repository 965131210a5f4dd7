/*
 * Shows one recommendation unit's entries through a RecommendationEntryListFragment built from the
 * "recommendation_unit_id" extra, which defaults to 0 when absent. The title bar starts out
 * hidden. onResponse fills it with the recommendation's name and shows the title and the fragment
 * container together. The activity joins the shared event bus in onResume and leaves it in
 * onPause, so it only gets bus events while in the foreground. Each resume also logs a page view
 * labelled with the unit id.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.RecommendationEntryListFragment;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.result.RecommendationUnitResult;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class ForumRecommendationUnitListActivity extends BaseActivity
  implements Session.ResponseListener
{

  ActivityTitleView mActivityTitle;
  private RecommendationEntryListFragment mEntryFragment;

  ViewGroup mContainer;
  private int mUnitId;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903056);
    ButterKnife.inject(this);
    this.mActivityTitle.setLeftActivity(this);
    // The title stays hidden until onResponse has a name to put in it.
    this.mActivityTitle.setVisibility(View.GONE);
    this.mUnitId = getIntent().getIntExtra("recommendation_unit_id", 0);
    if (bundle != null) {
      this.mEntryFragment = (RecommendationEntryListFragment) getSupportFragmentManager().findFragmentById(2131427445);
    }
    if (this.mEntryFragment == null) {
      this.mEntryFragment = RecommendationEntryListFragment.newInstance(this.mUnitId);
      this.mEntryFragment.setResponseListener(this);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(2131427445, this.mEntryFragment);
      transaction.commit();
    }
    this.mEntryFragment.setResponseListener(this);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    BusHolder.getBus().unregister(this);
  }

  @Override
  public void onResponse(Session session, Response response)
  {
    // This runs on every response, so the title follows the latest recommendation name.
    LFRecommendation recommendation = response.getResult(RecommendationUnitResult.class).recommendation;
    this.mActivityTitle.setTitle(recommendation.name);
    this.mActivityTitle.setVisibility(View.VISIBLE);
    this.mContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    GA.trackEventWithLabel(this, Category.PAGE_VIEW, Action.VIEW, String.valueOf(this.mUnitId));
    BusHolder.getBus().register(this);
  }

  @Override
  public void reloadContent()
  {
    // Reload goes through the fragment's list session.
    this.mEntryFragment.reloadByListSession();
  }
}
