/*
 * Shows the latest content-provider items in a paged list. onCreate builds the session, and
 * onActivityCreated calls reload once, which binds a fresh adapter and the session to mListView
 * from the base list fragment and starts loading. Each page response appends its items to the
 * adapter; first-page errors are shown and later-page errors are ignored.
 */
package jp.quatenex.linefortune.android.fragment;

import android.os.Bundle;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpItemLatestResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpItemLatestListFragment extends BaseListFragment implements
		ErrorResponseListener, ResponseListener {

	public static final String TAG = "jp.quatenex.linefortune.android.fragment.CpItemLatestListFragment";

	private PageableSession mSession;

	private CpItemListAdapter mAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only when no adapter exists yet, so later calls keep the loaded items instead of
		// starting over.
		if (mAdapter == null) {
			reload();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setup session
		ActivityElementsSilencer silencer = new ActivityElementsSilencer(
				mActivity);
		// The list container id is registered with the silencer before the session receives it.
		silencer.addContentId(R.id.content_listview_container);
		mSession = FortuneClient.cpItemLatest();
		mSession.setContext(mActivity);
		mSession.setSilencer(silencer);
		mSession.setActivity(mActivity);
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		// isLoadingNextPage separates first-page failures, which are shown, from later-page
		// failures, which are dropped.
		if (!((PageableSession) session).isLoadingNextPage()) {
			FortuneUtils.showError(mActivity, status, error);
		}
	}

	@Override
	public void onResponse(Session session, Response response) {
		CpItemLatestResult latest = response.getResult(CpItemLatestResult.class);
		// Each page only appends, so items from earlier pages stay in the adapter.
		for (LFCpItemMinimum item : latest.items) {
			mAdapter.add(item);
		}
	}

	public void reload() {
		mAdapter = new CpItemListAdapter(mActivity);
		mAdapter.setAnalyticsScreenName(GA.screenName(this));

		// mListView comes from the base list fragment and must already be bound when this runs.
		mListView.setAdapterAndSession(mAdapter, mSession);
		mSession.start(this, this);
	}

}
