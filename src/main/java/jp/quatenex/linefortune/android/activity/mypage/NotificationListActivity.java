/*
 * Lists the member's notifications page by page and opens one on tap. onCreate wires a pageable
 * session to the auto-paging list view and loads the first page. onResponse appends each page and
 * reveals the empty text when nothing has arrived. A tap opens either the notification's URI or a
 * detail screen, then calls markRead on the read-all session and flags every loaded row as read.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.adapter.NotificationAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFNotification;
import jp.quatenex.linefortune.android.model.result.NotificationListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.AutoPageableListView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class NotificationListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        Session.ErrorResponseListener, Session.ResponseListener {

    private NotificationAdapter mAdapter;
    /**
     * Set by ButterKnife.inject, which also wires the list's item clicks to onItemClick; that is
     * why onCreate sets no click listener.
     */
    TextView mEmptyTextView;

    private PageableSession mListSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        ButterKnife.inject(this);

        ActivityTitleView titleView = ButterKnife.findById(this, R.id.notification_list_title);
        titleView.setLeftActivity(this);

        mListSession = FortuneClient.notificationList();
        mListSession.attach(this);
        mListSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
        mListSession.setErrorTheme(this, ThemeType.AF);

        mAdapter = new NotificationAdapter(this);
        AutoPageableListView listView = ButterKnife.findById(this, R.id.list);
        listView.setAdapterAndSession(mAdapter, mListSession);

        mListSession.load(this, this);
    }

    @Override
    public void reloadContent() {
        mListSession.load(this, this);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        // Only the list session loads with this activity as error listener, so the cast holds. The
        // error is shown only when that session reports no next page.
        if (!((PageableSession)session).hasNext()) {
            FortuneUtils.showError(this, status, error);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LFNotification notification = mAdapter.getItem(position);

        GA.trackEvent(this, Category.NOTIFICATION_LINK, Action.TAP);

        if (notification.has_uri) {
            Uri uri = Uri.parse(notification.uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Links using the app's own scheme open for result with the modal transition. Any
            // other scheme goes to whatever activity handles it, with no result expected.
            if (uri.getScheme().equals(getString(R.string.header_url_scheme))) {
                startActivityForResult(intent, TransitionType.MODAL);
            } else {
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, NotificationDetailActivity.class);

            intent.putExtra("content", notification.detail);
            intent.putExtra("created_at", notification.created_at);

            // The detail screen receives the text and time as extras and opens with the slide
            // transition.
            startActivityForResult(intent, TransitionType.SLIDE);
        }

        // Runs after either branch, so one tap marks every notification read, not just the tapped
        // one. The local flags are set as well so the list redraws without reloading.
        FortuneClient.notificationReadAll().markRead();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            LFNotification n = mAdapter.getItem(i);
            n.is_read = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Session session, Response response) {
        NotificationListResult result = response.getResult(NotificationListResult.class);

        for (LFNotification notification : result.notifications) {
            mAdapter.add(notification);
        }

        // The empty text is shown only when the adapter is still empty after a response, and
        // nothing here hides it again.
        if (mAdapter.getCount() == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
    }
}
