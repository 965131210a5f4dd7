/*
 * Shows the question items of one forum entry, chosen by the `entry_id` extra, in an auto-paging
 * list, and lets the user open unanswered items to answer them. onCreate builds a pageable list
 * session and hands it, with the adapter, to the list view. It also registers this activity as the
 * session's response and error listener, so each page of results is appended to the adapter in
 * onResponse. Tapping an unanswered item stores its position in mItemIndex and starts the answer
 * screen. When that screen returns OK, the answered count rises and a detail request for the
 * returned `qa_id` feeds TellerQuestionListActivity$1, which swaps the row at mItemIndex.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.TellerQuestionListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumQa;
import jp.quatenex.linefortune.android.model.result.ForumEntryQaListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class TellerQuestionListActivity
    extends BaseActivity
    implements View.OnClickListener, AdapterView.OnItemClickListener,
               Session.ErrorResponseListener, Session.ResponseListener
{

    AutoPageableListView mListView;
    TellerQuestionListAdapter mAdapter;
    private int mEntryId;
    /**
     * Position of the last tapped unanswered row, starting at 0. It is package-visible so
     * TellerQuestionListActivity$1 can replace the row at this index.
     */
    int mItemIndex = 0;
    private PageableSession mListSession;
    /**
     * Counts OK results received since creation; onClick sends this count back to the caller as
     * `answered_count`.
     */
    private int mAnsweredCount = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is not checked, so any started activity that returns RESULT_OK raises the
        // count and triggers a reload.
        if (resultCode == RESULT_OK)
        {
            mAnsweredCount++;
            // reload the answered question and replace it in the list
            Session session = FortuneClient.forumEntryQaDetail(mEntryId, data.getIntExtra("qa_id", 0));
            session.execute(new TellerQuestionListActivity$1(this));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Wired only to the title's left item. It always returns RESULT_OK, even when the count is
        // 0.
        Intent intent = new Intent();
        intent.putExtra("answered_count", mAnsweredCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        ((ActivityTitleView) ButterKnife.findById(this, R.id.teller_question_list_title_view)).setOnLeftItemClickListener(this);
        mAdapter = new TellerQuestionListAdapter(this);
        mEntryId = getIntent().getIntExtra("entry_id", 0);
        mListSession = FortuneClient.forumEntryQaList(mEntryId);
        mListSession.setActivity((FragmentActivity) this);
        mListSession.setSilencer(ActivityElementsSilencer.createWithContentId(this, R.id.list));
        mListSession.setFragmentActivity((FragmentActivity) this);
        mListView.setAdapterAndSession(mAdapter, mListSession);
        mListView.setOnItemClickListener(this);
        mListSession.setListeners(this, this);
        int notificationId = getIntent().getIntExtra("notification_id", 0);
        // Only positive ids are marked read; the default 0 from a plain launch skips the call.
        if (notificationId > 0)
            FortuneClient.readNotification(notificationId).execute();
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error)
    {
        // Errors with a null status are always shown. A status with error code 45300 is dropped
        // without any message.
        if (status == null || status.error_code != 45300)
            FortuneUtils.showError(this, status, error);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        LFForumQa qa = mAdapter.getItem(position);
        // Taps on answered items do nothing and leave mItemIndex unchanged.
        if (qa.unanswered())
        {
            GA.trackEvent(this, Category.SELECT_ITEM, Action.TAP);
            mItemIndex = position;
            Intent intent = new Intent(this, AnswerTellerQuestionActivity.class);
            intent.putExtra("entry_id", mEntryId);
            intent.putExtra("qa_id", qa.qa_id);
            // The transition type constant is passed as the request code.
            startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
        }
    }

    @Override
    public void onResponse(Session session, Response response)
    {
        // Items are only appended, never cleared, so the rows from every response accumulate in
        // arrival order.
        for (LFForumQa qa : response.getResult(ForumEntryQaListResult.class).qas)
        {
            mAdapter.add(qa);
        }
    }

    @Override
    public void reloadContent()
    {
        // Puts this activity back as the list session's response listener.
        mListSession.setResponseListener((Session.ResponseListener) this);
    }
}
