/*
 * Shows a ranking of free items for an optional category as an endlessly scrolling list. The
 * session is built in onCreate from the category id and the activity saved in onAttach. Each
 * successful response completes the current session and advances mSession to its next session. The
 * first response creates the adapter, and later ones append to it. The superclass's scroll
 * detection calls requestListData for each further page.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.CpRankedItemAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.result.CpItemRankingResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpFreeRankedItemListFragment extends AbstractListFragment implements ErrorResponseListener,
        ResponseListener {

    private PageableSession mSession;
    /**
     * A FragmentActivity field with the same name as the superclass's BaseActivity field. It hides
     * that field within this class and is set for any FragmentActivity host.
     */
    private FragmentActivity mActivity;
    private CpRankedItemAdapter mListAdapter;
    /**
     * Read from the "category_id" argument and stays null when the fragment has no arguments. It
     * is passed to the session factory as is.
     */
    private String mCategoryId;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests the first page only while there is no adapter. A re-created view that keeps its
        // adapter just gets a fresh empty view.
        if (mListAdapter == null) {
            requestListData();
        } else {
            setEmptyView(2131034598);
        }
        setListShown(true);
        getListView().setOnScrollListener(this);

        getListView().setDivider(null);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreate, so mActivity is already set when the session is built
        // there.
        mActivity = (FragmentActivity)activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryId = arguments.getString("category_id");
        }
        // Built once per fragment creation, before onActivityCreated issues the first load.
        mSession = FortuneClient.getCpFreeItemRankingSession(mCategoryId);
        mSession.setActivity(mActivity);
        mSession.setActivityTheme(mActivity, ThemeType.CP);
    }

    @Override
    public void onError(final Session session, final LFApiStatus status, final VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        // Ignores responses that arrive after the fragment is detached, without advancing the
        // session.
        if (isAdded()) {
            session.complete();
            // Replacing the session means the next scroll-triggered load asks for the following
            // page rather than repeating this one.
            mSession = mSession.nextSession();

            CpItemRankingResult result = response.getResult(CpItemRankingResult.class);
            List<LFCpRankedItem> rankedItems = result.ranked_items;
            if (mListAdapter == null) {
                // The first page seeds the adapter, tagged with "cp_menu_ranking_free". Here the
                // adapter is attached before the empty view is registered, the reverse of the
                // service ranking lists.
                mListAdapter = new CpRankedItemAdapter(getActivity(), rankedItems, "cp_menu_ranking_free");
                mListAdapter.setAnalyticsScreenName(GA.screenName(this));
                setListAdapter(mListAdapter);
                setEmptyView(2131034598);
                showContentView();
            } else {
                for (LFCpRankedItem item : rankedItems) {
                    mListAdapter.add(item);
                }
            }
        }
    }

    @Override
    public void requestListData() {
        // A null session makes the call a no-op.
        if (mSession != null) {
            mSession.load(this, this);
        }
    }
}
