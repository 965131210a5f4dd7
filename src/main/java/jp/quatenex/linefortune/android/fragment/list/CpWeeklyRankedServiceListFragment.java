/*
 * Shows a weekly ranking of services that loads more pages as the user scrolls. The session chain
 * is created the first time the activity is ready. Each response completes the current session and
 * replaces it with nextSession(), so the next load fetches the next page. The first page creates
 * the adapter, and later pages are appended. The superclass triggers requestListData when the end
 * of the list is reached.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.os.Bundle;

import com.android.volley.VolleyError;

import java.util.List;

import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.CpRankedServiceAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.result.CpRankingResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class CpWeeklyRankedServiceListFragment extends AbstractListFragment implements ErrorResponseListener,
        ResponseListener {

    /**
     * Holds the session to load next, and is replaced after every handled response.
     */
    private PageableSession mSession;
    private CpRankedServiceAdapter mListAdapter;


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The chain is built only while no adapter exists. A re-created view with a surviving
        // adapter just gets a new empty view and does not reload.
        if (mListAdapter == null) {
            mSession = FortuneClient.getCpWeeklyRankingSession();
            mSession.setActivity(getActivity());
            mSession.setActivityTheme(getActivity(), ThemeType.CP);
            requestListData();
        } else {
            setEmptyView(2131034598);
        }
        setListShown(true);
        getListView().setOnScrollListener(this);

        getListView().setDivider(null);
    }

    @Override
    public void onError(final Session session, final LFApiStatus status, final VolleyError error) {
        FortuneUtils.showError(getActivity(), status, error);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        // Late responses for a detached fragment are dropped, and the chain is not advanced.
        if (isAdded()) {
            session.complete();
            // Moving to the successor session keeps repeated loads from asking for the same page.
            mSession = mSession.nextSession();

            CpRankingResult result = response.getResult(CpRankingResult.class);
            List<LFCpRankedService> rankedServices = result.ranked_services;
            // The first page builds the adapter, tagged with "cp_teller_ranking_weekly". Each
            // following page is added to the adapter service by service.
            if (mListAdapter == null) {
                mListAdapter =
                        new CpRankedServiceAdapter(getActivity(), rankedServices, "cp_teller_ranking_weekly");
                mListAdapter.setAnalyticsScreenName(GA.screenName(this));
                setEmptyView(2131034598);
                setListAdapter(mListAdapter);
                showContentView();
            } else {
                for (LFCpRankedService service : rankedServices) {
                    mListAdapter.add(service);
                }
            }
        }
    }

    @Override
    public void requestListData() {
        // A missing session leaves the call without effect.
        if (mSession != null) {
            mSession.load(this, this);
        }
    }
}
