/*
 * Lists groups that content can be shared with, using the same keyword queueing as the friend
 * list, but handles server errors itself. One error code makes the server ask for approval. The
 * fragment then shows a dialog, listens for the answer on the event bus while resumed, and on
 * consent repeats the request with "approved" set. Other first-page failures hide the activity's
 * content and hand the error to NetworkErrorTransitions. reloadContent shows the content again and
 * retries.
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
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ShareFriendActivity;
import jp.quatenex.linefortune.android.adapter.ShareFriendListAdapter;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.event.ShareTargetClickEvent;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFGroupWithSharable;
import jp.quatenex.linefortune.android.model.result.GroupSharableListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.NetworkErrorTransitions;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ShareGroupListFragment extends BaseListFragment implements OnTouchListener,
		OnItemClickListener, ErrorResponseListener, ResponseListener {
	final static public String TAG = ShareGroupListFragment.class.getName();

	/**
	 * The host must be a ShareFriendActivity, or the cast in onAttach fails. A declined approval
	 * calls its showFriendListTab.
	 */
	private ShareFriendActivity mActivity;
	private PageableSession mSession;
	private ShareFriendListAdapter mAdapter;
	private boolean mHasSearched;
	private InputMethodManager mInputMethodManager;
	private ActivityElementsSilencer mSilencer;
	/**
	 * Held so that onAlertDialogClick can ignore answers from any other dialog.
	 */
	private AlertDialogFragment mApproveDialog;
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

		// The adapter is created in onCreate, so emptiness, not null, decides whether to attach
		// it. No request is sent here; none goes out until search or reloadContent is called.
		if (mAdapter.isEmpty()) {
			mListView.setAdapterAndSession(mAdapter, mSession);
		}
	}

	@Subscribe
	public void onAlertDialogClick(AlertDialogEvent event) {
		if (event.isFromDialog(mApproveDialog)) {
			if (event.isPositive()) {
				// When offline, a toast is shown and mHasSearched is set to false to report that
				// no search has run.
				if (!NetworkUtils.isConnected(mActivity)) {
					Toast.makeText(mActivity, R.string.error_check_network,
							Toast.LENGTH_SHORT).show();
					mHasSearched = false;
				}
				else {
					mSession.reset();
					mSession.putParam("approved", "1");
					// Binding the activity makes this retry visible rather than quiet, even when
					// the failed request was a quiet search.
					mSession.setActivity(mActivity);
					mSession.request(this, this);
				}
			} else {
				// Declining the approval leaves the group list and switches the host to its friend
				// list tab.
				mActivity.showFriendListTab();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		mActivity = (ShareFriendActivity) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mInputMethodManager = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		new ActivityElementsSilencer(mActivity).addContentId(R.id.placeholder);

		mAdapter = new ShareFriendListAdapter(mActivity,
				new ArrayList<LFFriend>());

		LFServiceType serviceType = (LFServiceType) getArguments()
				.getSerializable("service_type");
		if (serviceType != null) {
			switch (serviceType) {
			case cp:
				mSession = FortuneClient.groupCpSharableList();
				break;
			case onestep:
				mSession = FortuneClient.groupOnestepSharableList();
				break;
			case star:
				mSession = FortuneClient.groupStarSharableList();
				break;
			case flowchart :
			case psychology_free:
				// flowchart and psychology_free share one group list endpoint.
				mSession = FortuneClient.groupFlowchartSharableList();
				break;
			case feature:
				mSession = FortuneClient.groupFeatureSharableList();
				break;
			case forum:
				mSession = FortuneClient.groupForumSharableList();
				break;
			default:
				break;
			}

			mSilencer = ActivityElementsSilencer.create(mActivity);
			mSilencer.addContentId(R.id.placeholder);
			mSession.setSilencer(mSilencer);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		if (!alreadyCreatedView()) {
			mListView.setOnItemClickListener(this);

			mListView.setOnTouchListener(this);
			mEmptyTextView.setText(R.string.share_no_results_group);
		}

		return v;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		// The approval case is checked first, so it applies even while loading more. status may be
		// null, hence the null check before reading its code.
		if (status != null && status.error_code == 92000) {
			// Ask for approval; a positive answer repeats the request with "approved"
			mApproveDialog = AlertDialogFragment.newInstance(null, status.error_message,
					getString(R.string.profile_ok), getString(R.string.common_cancel));
			FragmentUtils.showDialog(getFragmentManager(),mApproveDialog);
		} else if (session.isLoadingMore()) {
			FortuneUtils.showError(mActivity, status, error);
		} else {
			NetworkErrorTransitions transitions = new NetworkErrorTransitions(
					mActivity, android.R.id.content);
			// The content's first child is hidden while the error is handled; reloadContent makes
			// it visible again.
			final View view = ((ViewGroup) mActivity.getWindow()
					.getDecorView().findViewById(android.R.id.content))
					.getChildAt(0);
			view.setVisibility(View.GONE);
			transitions.handleError(error, null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LFFriend group = mAdapter.getItem(position);
		// Posts true where the friend list posts false, so subscribers can tell a group from a
		// friend.
		BusHolder.post(new ShareTargetClickEvent(group, true));
	}

	@Override
	public void onPause(){
		super.onPause();
		// Paired with the registration in onResume, so approval answers are received only while
		// the fragment is resumed.
		BusHolder.getBus().unregister(this);
	}

	@Override
	public void onResponse(Session session, Response response) {
		mHasSearched = true;

		// Same queueing as in ShareFriendListFragment: results for a superseded keyword are
		// dropped, and the newest keyword is sent quietly.
		if (mNewKeyword != null) {
			// Perform a new search
			mSession.reset();
			mSession.putParam("keyword", mNewKeyword);
			mSession.setQuiet();
			mSession.request(this, this);
		} else {
			mSession.setActivity(mActivity);

			// Only the first page clears the list, so further pages append.
			if (((PageableSession) session).isFirstPage()) {
				mAdapter.clear();
			}

			GroupSharableListResult result = response.getResult(GroupSharableListResult.class);

			for (LFGroupWithSharable groupWithSharable : result.groups) {
				mAdapter.add(groupWithSharable);
			}
		}

		// Cleared in both branches, so the keyword just sent is not sent again when its own
		// response arrives.
		mNewKeyword = null;
	}

	@Override
	public void onResume(){
		super.onResume();
		BusHolder.getBus().register(this);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mInputMethodManager.hideSoftInputFromWindow(mInflateView.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		// Returning false lets the list keep scrolling and taking item clicks after the keyboard
		// is hidden.
		return false;
	}

	public void reloadContent() {
		final View view = ((ViewGroup) mActivity.getWindow().getDecorView()
				.findViewById(android.R.id.content)).getChildAt(0);
		// Undoes the hiding done in onError before retrying.
		view.setVisibility(View.VISIBLE);

		mSession.request(this,this);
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

			// isReset true restores visible loading with the activity and silencer; false sends
			// the search quietly.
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
