/*
 * Shows a ranking of paid items for an optional category, with paging driven by a chain of
 * sessions. onAttach saves the activity, and onCreate then builds the first session from the
 * category id. Each response completes the current session, moves mSession to its successor, and
 * either creates the adapter or appends to it. When the last row becomes visible, the superclass
 * calls requestListData to load the current session.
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

public class CpPaidRankedItemListFragment extends AbstractListFragment implements ErrorResponseListener,
        ResponseListener {

    private PageableSession mSession;
    /**
     * Hides the superclass's BaseActivity-typed mActivity inside this class and accepts any
     * FragmentActivity host.
     */
    private FragmentActivity mActivity;
    private CpRankedItemAdapter mListAdapter;
    /**
     * Null when no arguments were supplied, and handed unchanged to the session factory.
     */
    private String mCategoryId;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a fragment without an adapter starts loading. When an existing adapter is kept, its
        // new list view just gets an empty view.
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
        // This cast needs a FragmentActivity host, and it has to happen before onCreate uses
        // mActivity.
        mActivity = (FragmentActivity)activity;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryId = arguments.getString("category_id");
        }
        // The session is created here and not in onActivityCreated, so it already exists when the
        // first requestListData runs.
        mSession = FortuneClient.getCpPaidItemRankingSession(mCategoryId);
        mSession.setActivity(mActivity);
        mSession.setActivityTheme(mActivity, ThemeType.CP);
    }

    @Override
    public void onError(final Session session, final LFApiStatus status, final VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        // A response that arrives after the fragment is removed is dropped, and the chain stays on
        // the same session.
        if (isAdded()) {
            session.complete();
            // Advancing here is what makes each later load fetch a new page.
            mSession = mSession.nextSession();

            CpItemRankingResult result = response.getResult(CpItemRankingResult.class);
            List<LFCpRankedItem> rankedItems = result.ranked_items;
            if (mListAdapter == null) {
                // The first response becomes the adapter's initial data, tagged with
                // "cp_menu_ranking_pay". Later responses append their items one at a time.
                mListAdapter = new CpRankedItemAdapter(getActivity(), rankedItems, "cp_menu_ranking_pay");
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
        // Skips loading while there is no session.
        if (mSession != null) {
            mSession.load(this, this);
        }
    }
}
