/*
 * Shows a paged list of forum entries for one teller service and one list type. newInstance packs
 * the arguments, and onCreate reads the service code and list type back out before the superclass
 * runs. getSession builds each page's session from those two values. onResponse treats the first
 * page specially: it either rebuilds the adapter from scratch or drops the page, while later pages
 * are always appended.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.os.Bundle;

import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class TellerTopEntryListFragment extends EntryListBaseFragment {

    private LFListType mListType;
    private String mServiceCode;

    /**
     * Only the service code and list type are read back in this class. The result, the raw JSON
     * and the false "move_to_teller_top" flag are stored for whatever else reads these arguments.
     */
    public static TellerTopEntryListFragment newInstance(final String serviceCode, final LFListType listType,
            final ForumEntryListResult result, final String rawJson) {
        TellerTopEntryListFragment fragment = new TellerTopEntryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("service_code", serviceCode);
        args.putSerializable("forum_entry_list_type", listType);
        args.putSerializable("forum_entry_list_result", result);
        args.putString("forum_entry_list_raw", rawJson);
        args.putSerializable("move_to_teller_top", false);
        fragment.setArguments(args);
        return fragment;
    }

    public LFListType getListType() {
        return mListType;
    }

    @Override
    protected PageableSession getSession() {
        // Dereferences mListType, so it relies on onCreate having already filled that field from
        // the arguments.
        PageableSession session = FortuneClient.getTellerEntryListSession(mServiceCode, mListType.list_type);
        session.attachActivity(mActivity);
        return session;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Both fields are set before super.onCreate, so they are ready before the superclass's own
        // onCreate logic runs.
        mListType = (LFListType)args.getSerializable("forum_entry_list_type");
        mServiceCode = args.getString("service_code");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(final Session session, final Response response) {
        ForumEntryListResult postListResult = response.getResult(ForumEntryListResult.class);
        PageableSession pageableSession = (PageableSession)session;
        // On the first page, an empty result clears the adapter and sets the banners, and the loop
        // below then adds nothing. A non-empty page is shown only when resetSessionIfHasNewEntries
        // returns true. Otherwise the method returns, and the current list stays exactly as it
        // was.
        if (pageableSession.isFirstPage()) {
            if (postListResult.entries.isEmpty()
                    || resetSessionIfHasNewEntries(true, pageableSession.getCursor(), response.getRawJson())) {
                mAdapter.clearAll();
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
