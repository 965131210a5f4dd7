/*
 * Lists the forum entries of one category. The category key travels in the fragment arguments, is
 * read in onCreate, and is used by getSession to build the paged search request. Each response
 * appends its entries to the shared adapter and is then passed to an optional outside listener.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.os.Bundle;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.result.ForumEntryCategoryKeySearchResult;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class CategoryEntryListFragment extends EntryListBaseFragment {

    public static final String TAG = CategoryEntryListFragment.class.getName();

    private Session.ResponseListener mResponseListener;

    private String mCategoryKey;

    public static CategoryEntryListFragment newInstance(String categoryKey) {
        CategoryEntryListFragment entryListFragment = new CategoryEntryListFragment();
        entryListFragment.setCategory(categoryKey);
        return entryListFragment;
    }

    @Override
    protected PageableSession getSession() {
        // The silencer is tied to the entryListView content, and the session is bound to the
        // activity before it is returned.
        PageableSession session = FortuneClient.searchForumEntriesByCategory(mCategoryKey);
        session.setSilencer(ActivityElementsSilencer.createWithContentId(mActivity, R.id.entryListView));
        session.bindActivity(mActivity);
        return session;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Reads the key before super.onCreate so it is already set if the base class builds the
        // session there; the arguments must exist, which newInstance ensures through setCategory.
        final Bundle args = getArguments();
        mCategoryKey = args.getString("category_key");

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(Session session, Response response) {
        ForumEntryCategoryKeySearchResult result = response.getResult(ForumEntryCategoryKeySearchResult.class);

        // Entries are appended, not replaced, so each page adds to what is already listed; the
        // adapter is notified once after the loop.
        for (LFForumEntry entry : result.entries) {
            mAdapter.addEntry(entry);
        }
        mAdapter.notifyEntriesChanged();

        // The outside listener sees the response only after the adapter has been updated.
        if (mResponseListener != null) {
            mResponseListener.onResponse(session, response);
        }
    }

    @Override
    protected void sendConsultationTapEvent(LFForumEntry entry) {
        // The label joins the entry id and category name with a comma: id 42 in category Love
        // gives "42,Love".
        GA.trackEventWithLabel(this, Category.CONSULTATION_TAP, Action.TAP, String.valueOf(entry.entry_id) + "," + entry.category.name);
    }

    protected void setCategory(String categoryKey) {
        // Builds a new bundle, so any earlier arguments are replaced.
        Bundle args = new Bundle();
        args.putString("category_key", categoryKey);
        args.putBoolean("move_to_category", false);
        setArguments(args);
    }

    public void setResponseListener(Session.ResponseListener listener) {
        mResponseListener = listener;
    }
}
