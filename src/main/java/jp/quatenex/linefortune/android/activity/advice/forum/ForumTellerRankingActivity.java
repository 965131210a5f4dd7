/*
 * Lists ranked forum tellers and opens a teller's introduction when one is tapped. onCreate builds
 * the ranking session and hands it, with the adapter, to the auto-paging list view. It then sets
 * the session's activity, silencer and theme, and only after that runs it with this activity as
 * listener. Each response appends its ranked services to the adapter, so pages build up in order.
 * A tap reads the tapped row's service code, logs it and starts TellerIntroductionActivity with it
 * as "service_code".
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.RankingTellerAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFForumRankedService;
import jp.quatenex.linefortune.android.model.result.ForumRankingServiceListResult;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class ForumTellerRankingActivity extends BaseActivity
  implements AdapterView.OnItemClickListener, Session.ResponseListener
{
  private RankingTellerAdapter mAdapter;

  AutoPageableListView mListView;
  private PageableSession mRankingSession;

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903057);
    ButterKnife.inject(this);
    this.mListView.setOnItemClickListener(this);
    this.mRankingSession = FortuneClient.forumRankingServiceList();
    this.mAdapter = new RankingTellerAdapter(this);
    this.mListView.setAdapterAndSession(this.mAdapter, this.mRankingSession);
    // The session is fully set up before execute, so its first request already uses these
    // settings.
    this.mRankingSession.setActivity((FragmentActivity) this);
    this.mRankingSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
    this.mRankingSession.setThemeType(this, TitleBarActivity.ThemeType.AF);
    this.mRankingSession.execute((Session.ResponseListener) this);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // Rows are LFForumRankedService items, as added in onResponse.
    String serviceCode = ((LFForumRankedService)this.mAdapter.getItem(position)).service_code;
    GA.trackEventWithLabel(this, Category.SERVICE_TAP, Action.TAP, serviceCode);
    Intent intent = new Intent(this, TellerIntroductionActivity.class);
    intent.putExtra("service_code", serviceCode);
    // The transition type is passed in the request-code argument.
    startActivityForResult(intent, LFIntent.TransitionType.MODAL);
  }

  @Override
  public void onResponse(Session session, Response response)
  {
    for (LFForumRankedService service : response.getResult(ForumRankingServiceListResult.class).ranked_services)
    {
      this.mAdapter.add(service);
    }
  }

  @Override
  public void reloadContent()
  {
    // Reload runs the same session again; rows already in the adapter are not cleared first.
    this.mRankingSession.execute((Session.ResponseListener) this);
  }
}
