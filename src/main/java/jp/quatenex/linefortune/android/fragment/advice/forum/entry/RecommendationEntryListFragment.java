/*
 * Lists the forum entries of one recommendation unit, page by page, and hands each response on to
 * an optional listener (the hosting screen titles itself from it).
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.os.Bundle;

import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFRecommendationContent;
import jp.quatenex.linefortune.android.model.result.RecommendationUnitResult;
import jp.quatenex.linefortune.client.EndPoints;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Shows the forum entries of the recommendation unit whose id is kept in the fragment arguments.
 */
public class RecommendationEntryListFragment extends EntryListBaseFragment {

    private Session.ResponseListener mResponseListener;
    private int mUnitId;

    /**
     * The unit id goes in the arguments, not a field, so it survives when the system re-creates
     * the fragment and onCreate reads it back.
     */
    public static RecommendationEntryListFragment newInstance(int unitId) {
        RecommendationEntryListFragment fragment = new RecommendationEntryListFragment();
        Bundle args = new Bundle();
        args.putInt("recommendation_unit_id", unitId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mUnitId is already set while the base class's onCreate
        // runs.
        mUnitId = getArguments().getInt("recommendation_unit_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PageableSession getSession() {
        // The paged form of FortuneClient.recommendationUnit(id).
        PageableSession session = new PageableSession(EndPoints.RECOMMENDATION_UNIT.getUrl());
        // The unit id is sent as the "id" parameter of every page request this session makes.
        session.addParam("id", String.valueOf(mUnitId));
        session.attachActivity(mActivity);
        return session;
    }

    /**
     * Pass null to stop forwarding; onResponse then only fills the list.
     */
    public void setResponseListener(Session.ResponseListener listener) {
        mResponseListener = listener;
    }

    @Override
    public void onResponse(Session session, Response response) {
        LFRecommendation recommendation = response.getResult(RecommendationUnitResult.class).recommendation;
        // On a first-page answer the list is cleared before the new page is added, so a reload
        // starts from an empty list.
        if (((PageableSession) session).isFirstPage()) {
            mAdapter.clearEntries();
        }
        // A unit with null contents adds nothing, but the adapter is still notified and the
        // listener still called.
        if (recommendation.contents != null) {
            for (LFRecommendationContent content : recommendation.contents) {
                // Each content keeps its own JSON, and toForumEntry reads that JSON as a forum
                // entry.
                mAdapter.addEntry(content.toForumEntry());
            }
        }
        mAdapter.notifyEntriesChanged();
        // The listener hears the same session and response, and only after the adapter already
        // shows the page.
        if (mResponseListener != null) {
            mResponseListener.onResponse(session, response);
        }
    }
}
