/*
 * Runs keyword searches for LFCpItemMinimum items and shows them in the list inherited from
 * BaseListFragment. search() updates the list's visibility from network availability, then resets
 * the shared paged session and executes it, and onResponse appends the returned items to the
 * adapter. In onCreateView the list view is handed both the adapter and the session. As in the
 * forum fragment, a keyword arriving during a load is queued in mNewKeyword and restarted from
 * onResponse.
 */
package jp.quatenex.linefortune.android.fragment.menu.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.BaseListFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpItemSearchResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.NetworkUtils;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class MenuListFragment extends BaseListFragment implements View.OnTouchListener, Session.ErrorResponseListener,
        Session.ResponseListener {

    public static final String TAG = MenuListFragment.class.getName();

    private CpItemListAdapter mAdapter;

    private PageableSession mSearchSession;

    private String mNewKeyword;

    /**
     * Attached to the session only for silent searches.
     */
    private ActivityElementsSilencer mSilencer;

    private InputMethodManager mInputMethodManager;

    private boolean mHasSearched = false;

    /**
     * The session is left untouched, so a response already in flight still appends its items and
     * sets mHasSearched to true again.
     */
    public void clearResult() {
        mAdapter.clear();
        mHasSearched = false;
    }

    public boolean hasSearched() {
        return mHasSearched;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // mActivity is inherited and must be set before this runs, because the silencer, the
        // adapter and the keyboard service are all built from it.
        mSilencer = new ActivityElementsSilencer(mActivity);
        mSilencer.addContentId(R.id.main_content);
        // Starts with an empty keyword, which search() replaces before every execute.
        mSearchSession = FortuneClient.searchCpItem("");
        mAdapter = new CpItemListAdapter(mActivity, new ArrayList<LFCpItemMinimum>());
        mAdapter.setAnalyticsScreenName(GA.screenName(this));
        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // When the base class reports an existing view, it is returned without wiring the adapter,
        // session and touch listener a second time.
        if (alreadyCreatedView()) return v;
        getListView().setAdapterAndSession(mAdapter, mSearchSession);
        getListView().setOnTouchListener(this);
        return v;
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        mNewKeyword = "";
        FortuneUtils.showError(mActivity, status, error);
    }
    
    @Override
    public void onResponse(Session session, Response result) {
        // A late response after the fragment is detached is ignored.
        if (!isAdded()) {
            return;
        }

        mHasSearched = true;

        // A keyword arrived while the previous search was running: start it now
        if (!TextUtils.isEmpty(mNewKeyword)) {
            // This response's items are dropped and the first page is requested again with the
            // queued keyword, always without silencers.
            mAdapter.clear();
            mAdapter.setAnalyticsLabel(mNewKeyword);
            mSearchSession.reset();
            mSearchSession.putParam("keyword", mNewKeyword);
            mSearchSession.clearSilencers();
            mSearchSession.execute(this, this);
        } else {
            mSearchSession.setActivity(mActivity);
            CpItemSearchResult cpItemSearchResult = result.getResult(CpItemSearchResult.class);
            // Items are appended in the order returned; no empty state is handled here.
            for (LFCpItemMinimum item : cpItemSearchResult.items) {
                mAdapter.add(item);
            }
        }
        // Reset in both branches, so a queued keyword restarts only once.
        mNewKeyword = "";
    }

    public void search(String keyword, boolean silent) {
        // Runs before the loading check, so visibility follows the network state even when the
        // keyword is only queued.
        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
            mListRootView.setVisibility(View.GONE);
        } else {
            mListRootView.setVisibility(View.VISIBLE);
        }

        // Only the last keyword queued during a load survives.
        if (mSearchSession.isLoading()) {
            mNewKeyword = keyword;
            return;
        } else {
            mAdapter.clear();
            mAdapter.setAnalyticsLabel(keyword);
            mSearchSession.reset();
            mSearchSession.putParam("keyword", keyword);
            // A silent search adds the silencer, and a non-silent one clears all silencers.
            if (silent) {
                mSearchSession.setActivity(mActivity);
                mSearchSession.addSilencer(mSilencer);
            } else {
                mSearchSession.clearSilencers();
            }
            mSearchSession.execute(this, this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The soft keyboard is hidden on every touch event; returning false leaves the event
        // unconsumed, so the list still scrolls and handles taps.
        mInputMethodManager.hideSoftInputFromWindow(mInflateView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        return false;
    }
}
