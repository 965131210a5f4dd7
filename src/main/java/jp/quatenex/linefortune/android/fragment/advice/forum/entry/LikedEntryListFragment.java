/*
 * Lists the forum entries the member has liked (favourite list), page by page.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.result.ForumEntryFavoriteListResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Fills the adapter from the favourite-list session. An answer for the first page replaces the
 * shown list, and an answer for a later page appends to it.
 */
public class LikedEntryListFragment extends EntryListBaseFragment {

    @Override
    protected PageableSession getSession() {
        PageableSession session = FortuneClient.forumEntryFavoriteList();
        session.attachActivity(mActivity);
        return session;
    }

    @Override
    public void onResponse(Session session, Response response) {
        ForumEntryFavoriteListResult result = response.getResult(ForumEntryFavoriteListResult.class);
        // On a first-page answer, such as a fresh load or a reload, old entries are cleared so
        // they don't appear twice.
        if (((PageableSession) session).isFirstPage()) {
            mAdapter.clearEntries();
        }
        for (LFForumEntry entry : result.entries) {
            mAdapter.addEntry(entry);
        }
        // Notifies once after the whole page is added, not once per entry.
        mAdapter.notifyEntriesChanged();
    }
}
