/*
 * Shows the teller services a member can follow as a selectable list, and turns following on or
 * off with each tap. onCreate builds a pageable list session, hands it with the adapter to the
 * auto-paging list view, then starts the first load. Every page arrives in onResponse, which
 * appends the tellers and pre-selects those already followed. A tap flips the row's selection and
 * sends a one-off enable or disable request; its errors come back through the same onError.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.FollowListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFCpService;
import jp.quatenex.linefortune.android.model.LFCpServiceWithFollow;
import jp.quatenex.linefortune.android.model.result.MemberFollowCpListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class FollowListActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, Session.ErrorResponseListener, Session.ResponseListener {

    /**
     * Bound by ButterKnife.inject in onCreate, so both views are null until that call has run.
     */
    AutoPageableListView mListView;
    TextView mEmptyTextView;

    private FollowListAdapter mAdapter;

    private PageableSession mListSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_follow_list is the current follow list's (data-bound) layout; this screen has its own.
        setContentView(R.layout.activity_old_follow_list);
        ButterKnife.inject(this);

        mEmptyTextView.setText(R.string.myprofile_follow_empty_r1);

        mAdapter = new FollowListAdapter(this);
        mAdapter.setSelectionMode(true);

        mListSession = FortuneClient.followCpList();
        mListSession.attach(this);
        mListSession.setSilencer(ActivityElementsSilencer.createWithContentId(this, R.id.list_checkable));
        mListSession.detach(this);

        mListView.setAdapterAndSession(mAdapter, mListSession);
        mListView.setOnItemClickListener(this);
        mListView.setEmptyView(mEmptyTextView);

        // The first page is requested with this activity as both response and error listener, and
        // reloadContent repeats exactly the same call.
        mListSession.load(this, this);
    }

    @Override
    public void reloadContent() {
        mListSession.load(this, this);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        // Errors from follow toggles always reach the user because their sessions are never
        // mListSession. Errors from the list session are shown only when it reports no next page.
        if (session != mListSession || !mListSession.hasNext()) {
            FortuneUtils.showError(this, status, error);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LFCpService cpService = mAdapter.getItem(position);
        Session session;
        // The request follows the value returned by toggleSelection. True sends enableFollowCp and
        // false sends disableFollowCp, both keyed by the tapped row's service_code.
        if (mAdapter.toggleSelection(position)) {
            GA.trackEvent(this, Category.SETTING_OFF, Action.TAP);
            session = FortuneClient.enableFollowCp(cpService.service_code);
        } else {
            GA.trackEvent(this, Category.SETTING_ON, Action.TAP);
            session = FortuneClient.disableFollowCp(cpService.service_code);
        }
        session.attach(this);
        // A null response listener means success is not handled here, so onResponse only ever
        // receives list pages while failures still go to onError.
        session.load(null, this);
    }

    @Override
    public void onResponse(Session session, Response response) {
        MemberFollowCpListResult result = response.getResult(MemberFollowCpListResult.class);
        for (LFCpServiceWithFollow cpService : result.tellers) {
            mAdapter.add(cpService);
            if (cpService.is_follow) {
                // The row just appended sits at getCount() - 1. With 20 rows already present, a
                // followed teller added as the 21st is selected at position 20.
                mAdapter.selectPosition(mAdapter.getCount() - 1);
            }
        }
    }
}
