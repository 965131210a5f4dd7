/*
 * The delivery tab of the favourite-service settings: the member's favourite services whose
 * results are delivered, with each one's latest result, from the favourite service list request
 * (page by page as the list reaches its end). reset empties it so it loads again when next shown;
 * reloadContent loads it again at once.
 */
package jp.quatenex.linefortune.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.adapter.MemberFavoriteServiceListAdapter;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.result.MemberFavoriteServiceListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Rows come from one PageableSession. It is replaced on each reload and cleared by reset, and
 * onScroll asks for the next page.
 */
public class MemberFavoriteServiceDeliveryListFragment extends BaseFragment implements Session.ResponseListener,
        Session.ErrorResponseListener, AbsListView.OnScrollListener {

    private ListView mListView;
    /**
     * The adapter outlives the view: onCreateView makes it only once, so rows survive when the
     * view is recreated.
     */
    private MemberFavoriteServiceListAdapter mAdapter;
    private PageableSession mSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new ListView is made on every onCreateView and is attached to the kept adapter.
        mListView = new ListView(getActivity());
        if (mAdapter == null) {
            mAdapter = new MemberFavoriteServiceListAdapter(getActivity());
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        return mListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list loads when there is no session yet (the first time, or after reset) or when
        // nothing is shown.
        if (mSession == null || mAdapter.isEmpty()) {
            reloadContent();
        }
    }

    public void reset() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        // With no session, onScroll stops paging until a reload, and the next onActivityCreated
        // loads again.
        mSession = null;
    }

    public void reloadContent() {
        // Each reload makes a new session, which starts at the first page.
        mSession = FortuneClient.favoriteServiceList();
        mSession.attachActivity(getActivity());
        mSession.execute(this, this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        // Responses that arrive after the fragment left its host are dropped before the adapter is
        // touched.
        if (!isAdded()) {
            return;
        }
        MemberFavoriteServiceListResult result = response.getResult(MemberFavoriteServiceListResult.class);
        // A first page replaces the rows, so a reload does not append duplicates. Later pages are
        // added after the rows already there.
        if (((PageableSession) session).isFirstPage()) {
            mAdapter.clear();
        }
        // A response with no items adds nothing.
        if (result.items != null) {
            for (LFItemMinimum item : result.items) {
                mAdapter.add(item);
            }
        }
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(getActivity(), status, error);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The next page loads when the last row comes into view. For example, first 15 plus 5
        // visible reaches a total of 20. A total of 0 never pages, and isLoading stops the
        // repeated onScroll calls from sending the same request twice.
        if (mSession != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && mSession.hasNext() && !mSession.isLoading()) {
            // next moves the session to the following page, and execute sends it with this
            // fragment receiving both the response and the error.
            mSession.next().execute(this, this);
        }
    }
}
