/*
 * Lists friends that content can be shared with, loaded page by page from a server session chosen
 * by the service type in the arguments, and filters them by keyword. search and onResponse share
 * mNewKeyword so that only one request runs at a time. A keyword typed during a request is held
 * and sent once the running request answers. Tapping a friend posts it on the event bus as a share
 * target.
 */
package jp.quatenex.linefortune.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.ShareFriendListAdapter;
import jp.quatenex.linefortune.android.event.ShareTargetClickEvent;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFFriendWithSharable;
import jp.quatenex.linefortune.android.model.result.FriendSharableListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ShareFriendListFragment extends BaseListFragment implements
		OnTouchListener, OnItemClickListener, ErrorResponseListener,
		ResponseListener {
	final static public String TAG = ShareFriendListFragment.class.getName();

	/**
	 * The arguments must carry a service type, because onActivityCreated and search use this
	 * session without a null check.
	 */
	private PageableSession mSession;
	private ShareFriendListAdapter mAdapter;
	/**
	 * True once any response has arrived; clearResult resets it.
	 */
	private boolean mHasSearched;
	private InputMethodManager mInputMethodManager;
	private ActivityElementsSilencer mSilencer;
	/**
	 * The latest keyword typed while a request was running. Only the last one is kept, and
	 * onResponse sends it and then clears it.
	 */
	private String mNewKeyword;

	public void clearResult() {
		mAdapter.clear();
		mHasSearched = false;
	}

	public boolean hasSearched() {
		return mHasSearched;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The null check makes the adapter and the first, keyword-less request happen once per
		// fragment instance, not again each time the view is rebuilt.
		if (mAdapter == null) {
			mAdapter = new ShareFriendListAdapter(mActivity,
					new ArrayList<LFFriend>());
			mListView.setAdapterAndSession(mAdapter, mSession);

			mSession.request(this, this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mInputMethodManager = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		new ActivityElementsSilencer(mActivity).addContentId(R.id.placeholder);

		LFServiceType serviceType = (LFServiceType) getArguments()
				.getSerializable("service_type");
		if (serviceType != null) {
			switch (serviceType) {
			case cp:
				mSession = FortuneClient.friendCpSharableList();
				break;
			case onestep:
				mSession = FortuneClient.friendOnestepSharableList();
				break;
			case star:
				mSession = FortuneClient.friendStarSharableList();
				break;
			case flowchart:
			case psychology_free:
				// flowchart and psychology_free share one friend list endpoint.
				mSession = FortuneClient.friendFlowchartSharableList();
				break;
			case feature:
				mSession = FortuneClient.friendFeatureSharableList();
				break;
			case forum:
				mSession = FortuneClient.friendForumSharableList();
				break;
			default:
				break;
			}

			// Kept so that search(keyword, true) can reattach it after quiet searches have run.
			mSilencer = ActivityElementsSilencer.create(mActivity);
			mSession.setSilencer(mSilencer);
			mSession.bindActivity(mActivity);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		// The guard keeps listeners and the empty text from being set again when
		// alreadyCreatedView reports an existing view.
		if (!alreadyCreatedView()) {
			mListView.setOnItemClickListener(this);

			mListView.setOnTouchListener(this);
			mEmptyTextView.setText(R.string.share_no_results);
		}

		return v;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		// Only errors while loading a further page are shown here; a failed first-page load gets
		// no message from this method.
		if (session.isLoadingMore()) {
			FortuneUtils.showError(mActivity, status, error);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LFFriend friend = mAdapter.getItem(position);
		BusHolder.post(new ShareTargetClickEvent(friend, false));
	}

	@Override
	public void onResponse(Session session, Response response) {
		// Set even when the results are dropped in favour of a pending keyword.
		mHasSearched = true;

		// Example: "a" is searched, then "ab" and "abc" are typed while it runs. mNewKeyword ends
		// as "abc", the results for "a" are never added, and one quiet request for "abc" follows.
		if (mNewKeyword != null) {
			// Perform a new search
			mSession.reset();
			mSession.putParam("keyword", mNewKeyword);
			mSession.setQuiet();
			mSession.request(this, this);
		} else {
			mSession.setActivity(mActivity);

			// Only the first page clears the list, so later pages append to what is already shown.
			if (((PageableSession) session).isFirstPage()) {
				mAdapter.clear();
			}

			FriendSharableListResult result = response
					.getResult(FriendSharableListResult.class);

			for (LFFriendWithSharable friendWithSharable : result.friends) {
				mAdapter.add(friendWithSharable);
			}
		}

		// Cleared in both branches, so the keyword just sent is not sent again when its own
		// response arrives.
		mNewKeyword = null;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mInputMethodManager.hideSoftInputFromWindow(mInflateView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// Returning false lets the list still handle the touch for scrolling and item clicks after
		// the keyboard is hidden.
		return false;
	}

	public void reloadContent() {
		// Unlike search, this does not reset the session or change its parameters first.
		mSession.request(this, this);
	}

	public void search(String keyword) {
		search(keyword, false);
	}

	public void search(String keyword, boolean isReset) {
		if (mSession.isRequesting()) {
			// There is a request.
			// The next search will be invoked after it has been finished.
			mNewKeyword = keyword;
		} else {
			mSession.reset();
			mSession.putParam("keyword", keyword);

			// isReset true brings back the activity and silencer bindings; false runs the request
			// quietly, as keyword searches do by default.
			if (isReset) {
				mSession.setActivity(mActivity);
				mSession.setSilencer(mSilencer);
			} else {
				mSession.setQuiet();
			}

			mSession.request(this, this);
		}
	}
}
