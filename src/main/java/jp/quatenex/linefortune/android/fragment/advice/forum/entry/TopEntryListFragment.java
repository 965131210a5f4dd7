/*
 * Shows the top forum entry list for one list type. It can also show a tappable header holding a
 * condition text sent by the server. onResponse updates or hides that header on every first page.
 * It then either replaces the entries or ignores the page, and later pages are simply appended.
 * Tapping the header logs an analytics event and posts a ForumEntryConditionNotificationEvent on
 * the bus for other components to handle.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.ForumEntryConditionNotificationEvent;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class TopEntryListFragment extends EntryListBaseFragment implements View.OnClickListener {

    private LFListType mListType;

    /**
     * Unlike the teller variant, no service code and no "move_to_teller_top" flag are stored. Only
     * the list type is read back, in onCreate.
     */
    public static TopEntryListFragment newInstance(final LFListType listType, final ForumEntryListResult result,
            final String rawJson) {
        TopEntryListFragment fragment = new TopEntryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("forum_entry_list_type", listType);
        args.putSerializable("forum_entry_list_result", result);
        args.putString("forum_entry_list_raw", rawJson);
        fragment.setArguments(args);
        return fragment;
    }

    public LFListType getListType() {
        return mListType;
    }

    @Override
    protected PageableSession getSession() {
        PageableSession session = FortuneClient.getEntryListSession(mListType.list_type);
        session.attachActivity(mActivity);
        return session;
    }

    @Override
    public void onClick(final View v) {
        GA.trackEvent(this, Category.CONDITION_NOTIFICATION_BANNER, Action.TAP);
        BusHolder.post(new ForumEntryConditionNotificationEvent());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Must run before super.onCreate, because getSession dereferences mListType.
        mListType = (LFListType)getArguments().getSerializable("forum_entry_list_type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        ForumEntryListResult postListResult = response.getResult(ForumEntryListResult.class);
        PageableSession pageableSession = (PageableSession)session;
        if (pageableSession.isFirstPage()) {
            // 条件通知設置
            if (!TextUtils.isEmpty(postListResult.condition)) {
                // An existing header view is reused, and a new one is inflated only when the
                // adapter has none.
                View conditionView = mAdapter.getHeaderView();
                if (conditionView == null) {
                    conditionView = View.inflate(mActivity, 2130903133, null);
                }
                TextView conditionText = ButterKnife.findById(conditionView, R.id.condition_text);
                // The view is updated only when the text differs from what it already shows, and
                // shown either way, so a condition that comes back after a page without one shows
                // its header again.
                if (!conditionText.getText().toString().equals(postListResult.condition)) {
                    conditionText.setText(postListResult.condition);
                    conditionView.setOnClickListener(this);
                    mAdapter.setHeaderView(conditionView);
                }
                mAdapter.showHeaderView();
            } else {
                // A null or empty condition hides the header but keeps the view in the adapter for
                // later reuse.
                mAdapter.hideHeaderView();
            }
            // The same first-page rule as the teller list, except that clearEntries is used
            // instead of clearAll, so the header set just above is not wiped. A non-empty page
            // that resetSessionIfHasNewEntries rejects is discarded unchanged.
            if (postListResult.entries.isEmpty()
                    || resetSessionIfHasNewEntries(true, pageableSession.getCursor(), response.getRawJson())) {
                mAdapter.clearEntries();
                mAdapter.setBanners(postListResult.banners);
            } else {
                return;
            }
        }
        for (LFForumEntry entry : postListResult.entries) {
            mAdapter.addEntry(entry);
        }
    }
}
