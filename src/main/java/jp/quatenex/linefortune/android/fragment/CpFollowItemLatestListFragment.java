/*
 * Shows the latest items from followed content providers in a paged list, or a no-follow panel
 * when the loaded list is empty. onCreate builds the paged session, onCreateView inflates the
 * layout once and binds views through the injector, and onActivityCreated calls reload the first
 * time, which needs both the session and mListView in place. Each page response is appended to the
 * adapter and then decides which container is visible, while errors are shown only for the first
 * page. The follow button opens the follow list activity for a result.
 */
package jp.quatenex.linefortune.android.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.mypage.FollowListActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.MemberFollowCpLatestResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpFollowItemLatestListFragment extends BaseFragment implements
		ErrorResponseListener, ResponseListener {

	public static final String TAG = "jp.quatenex.linefortune.android.fragment.CpFollowItemLatestListFragment";

	/**
	 * Set by the injector from the inflated layout; made visible whenever the adapter holds at
	 * least one item.
	 */
	ViewGroup mListViewContainer;

	AutoPageableListView mListView;

	/**
	 * Shown instead of the list when a response leaves the adapter empty.
	 */
	ViewGroup mNoFollowContainer;

	/**
	 * Kept across view re-creation so the same hierarchy, with its loaded rows, is returned again.
	 */
	private View mInflateView;

	private PageableSession mSession;

	private CpItemListAdapter mAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs only the first time, so later calls keep the existing adapter and its items instead
		// of reloading.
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
		silencer.addContentId(R.id.content_listview_container);
		mSession = FortuneClient.followCpLatest();
		mSession.setContext(mActivity);
		mSession.setSilencer(silencer);
		mSession.setActivity(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A reused view is still injected again so the bound fields point at it, but the list
		// styling below was already applied on first inflate.
		if (mInflateView != null) {
			ButterKnife.inject(this, mInflateView);
		} else {
			mInflateView = inflater.inflate(
					R.layout.follow_content_windowmode_split, container, false);
			ButterKnife.inject(this, mInflateView);
			mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			mListView.setFadingEdgeLength(0);
			mListView.setCacheColorHint(0x00000000);
			mListView.setSelector(new ColorDrawable(0x00000000));
		}

		return mInflateView;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		// Failures while fetching a later page are dropped silently; only a first-page failure
		// reaches the error display.
		if (!((PageableSession) session).isLoadingNextPage()) {
			FortuneUtils.showError(mActivity, status, error);
		}
	}

	public void onFollowButtonClick(View v) {
		Intent intent = new Intent(mActivity, FollowListActivity.class);
		// 117 is the request code passed along with the slide transition, and the result handling
		// has to match it.
		mActivity.startActivityForResult(intent,
				117,
				TransitionType.SLIDE);
	}

	@Override
	public void onResponse(Session session, Response response) {
		MemberFollowCpLatestResult follows = response.getResult(MemberFollowCpLatestResult.class);

		for (LFCpItemMinimum item : follows.items) {
			mAdapter.add(item);
		}

		// Checked after every page, so if the first page brings zero followed items the list
		// container is hidden and the no-follow panel shown.
		if (mAdapter.isEmpty()) {
			mListViewContainer.setVisibility(View.GONE);
			mNoFollowContainer.setVisibility(View.VISIBLE);
		} else {
			mListViewContainer.setVisibility(View.VISIBLE);
			mNoFollowContainer.setVisibility(View.GONE);
		}
	}

	public void reload() {
		mAdapter = new CpItemListAdapter(mActivity);
		mAdapter.setAnalyticsScreenName(GA.screenName(this));

		// Reset so paging starts again from the first page for the new, empty adapter.
		mSession.reset();
		mListView.setAdapterAndSession(mAdapter, mSession);
		// This fragment serves as both the response and the error listener.
		mSession.start(this, this);
	}

}
