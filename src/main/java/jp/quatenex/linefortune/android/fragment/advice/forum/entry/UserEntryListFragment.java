/*
 * Lists the entries tied to a single entry id. Each page's entries are appended to the adapter and
 * then announced on the bus as an EntryListReceiveEvent, so other components receive the same
 * list. There is no first-page reset here, so every response simply adds to what is already shown.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.os.Bundle;

import java.util.List;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.event.EntryListReceiveEvent;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.result.ForumEntryAdvicedListResult;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class UserEntryListFragment extends EntryListBaseFragment {

    private int mEntryId;

    public static UserEntryListFragment newInstance(final int entryId) {
        UserEntryListFragment fragment = new UserEntryListFragment();

        Bundle args = new Bundle();
        args.putInt("entry_id", entryId);
        // Stores a false "move_to_user" flag that this class never reads; only entry_id is read
        // back in onCreate.
        args.putBoolean("move_to_user", false);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected PageableSession getSession() {
        PageableSession session = FortuneClient.getAdvicedEntryListSession(mEntryId);
        // Sets a silencer built from the activity and R.id.content, before the session is attached
        // to the activity.
        session.setSilencer(ActivityElementsSilencer.createWithContentId(mActivity, R.id.content));
        session.attachActivity(mActivity);
        return session;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so that getSession can use the id whenever the superclass asks
        // for a session.
        mEntryId = getArguments().getInt("entry_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        List<LFForumEntry> entries = response.getResult(ForumEntryAdvicedListResult.class).entries;

        for (LFForumEntry entry : entries) {
            mAdapter.addEntry(entry);
        }
        mAdapter.notifyEntriesChanged();
        // Posts the page's own entries, not the adapter's accumulated list. An empty page still
        // posts an event, carrying an empty list.
        BusHolder.post(new EntryListReceiveEvent(entries));
    }
}
