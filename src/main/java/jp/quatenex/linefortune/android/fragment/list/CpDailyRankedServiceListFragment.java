/*
 * Shows a daily ranking of services as an endlessly scrolling list. A chain of sessions drives it.
 * Each response completes the current session and replaces mSession with nextSession(). The first
 * response creates the adapter, and later ones append to it. Scrolling to the bottom, detected by
 * the superclass, calls requestListData, which loads whatever session is current.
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

public class CpDailyRankedServiceListFragment extends AbstractListFragment implements ErrorResponseListener,
        ResponseListener {

    /**
     * Always the session for the next page to fetch. A null value stops further loading.
     */
    private PageableSession mSession;
    private CpRankedServiceAdapter mListAdapter;


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null adapter means no data has arrived yet, so the session chain is built and the
        // first page requested. If the adapter survived a view re-creation, only the empty view is
        // re-added to the new list view.
        if (mListAdapter == null) {
            mSession = FortuneClient.getCpDailyRankingSession();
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
        // Responses that arrive after the fragment has left its activity are ignored entirely, and
        // the session chain is not advanced.
        if (isAdded()) {
            session.complete();
            // The completed session is swapped for its successor, so the next requestListData
            // fetches the following page.
            mSession = mSession.nextSession();

            CpRankingResult result = response.getResult(CpRankingResult.class);
            List<LFCpRankedService> rankedServices = result.ranked_services;
            // The first page's list becomes the adapter's initial contents, tagged with
            // "cp_teller_ranking_daily". Later pages are added one by one below.
            if (mListAdapter == null) {
                mListAdapter =
                        new CpRankedServiceAdapter(getActivity(), rankedServices, "cp_teller_ranking_daily");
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
        // Does nothing when no session exists, for example when a response has not yet started the
        // chain.
        if (mSession != null) {
            mSession.load(this, this);
        }
    }
}
