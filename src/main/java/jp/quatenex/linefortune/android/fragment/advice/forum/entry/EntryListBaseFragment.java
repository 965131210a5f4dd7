/*
 * Base of the forum entry lists (top, teller, category, user, liked, recommendation): a two-column
 * StaggeredGridView fed by a ForumEntryDetailRecyclerAdapter. The subclass names the paged request
 * in getSession and fills mAdapter in onResponse; this class runs the first page when the view first
 * appears, the next page when the grid reaches its bottom, reports scrolling to a host that listens,
 * and opens the screen of the tapped part of a tile (category, teller, user, or the entry itself).
 * A first page handed over in the arguments ("forum_entry_list_result" and its raw JSON) is shown at
 * once, and a later first page with the same raw JSON is dropped by resetSessionIfHasNewEntries.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.advice.forum.CategoryEntryListActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.TellerIntroductionActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.UserForumEntryActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.BaseFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.grid.ForumEntryDetailRecyclerAdapter;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView$OnItemClickListener;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView$OnScrollListener;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public abstract class EntryListBaseFragment extends BaseFragment implements Session.ResponseListener,
        Session.ErrorResponseListener, StaggeredGridView$OnItemClickListener, StaggeredGridView$OnScrollListener {

    /** Told of the grid's scrolling, e.g. by a host that slides a cover away. */
    public interface OnAdviceForumScrollListener {
        void onAdviceForumScrolled(EntryListBaseFragment base, int lastItem, int curPos);

        void onAdviceForumScrollStateChanged(EntryListBaseFragment base, int newState);
    }

    protected ForumEntryDetailRecyclerAdapter mAdapter;
    protected PageableSession mSession;
    private StaggeredGridView mGridView;
    private OnAdviceForumScrollListener mScrollListener;
    /** Raw JSON of the first page on screen. */
    private String mFirstPageRaw;

    /** The paged request of this list; called once the subclass has read its arguments. */
    protected abstract PageableSession getSession();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnAdviceForumScrollListener) {
            mScrollListener = (OnAdviceForumScrollListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ForumEntryDetailRecyclerAdapter();
        mSession = getSession();
        Bundle args = getArguments();
        if (args != null && args.getSerializable("forum_entry_list_result") instanceof ForumEntryListResult) {
            ForumEntryListResult first = (ForumEntryListResult) args.getSerializable("forum_entry_list_result");
            mFirstPageRaw = args.getString("forum_entry_list_raw");
            mAdapter.setBanners(first.banners);
            if (first.entries != null) {
                for (LFForumEntry entry : first.entries) {
                    mAdapter.addEntry(entry);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mGridView == null) {
            mGridView = new StaggeredGridView(mActivity, null);
            mGridView.setId(R.id.entryListView);
            mGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(this);
            mGridView.setOnScrollListener(this);
        } else if (mGridView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mGridView.getParent()).removeView(mGridView);
        }
        return mGridView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mAdapter.isEmpty() && !mSession.isLoading()) {
            mSession.execute(this, this);
        }
    }

    public StaggeredGridView getGridView() {
        return mGridView;
    }

    /** Loads the list again from its first page. */
    public void reloadByListSession() {
        if (mSession.isLoading()) {
            return;
        }
        mSession.reset();
        mSession.execute(this, this);
    }

    /**
     * Decides whether a first page replaces what is shown: true when its raw JSON differs from the
     * first page on screen (and is kept as the new one), false when it brings nothing new.
     */
    protected boolean resetSessionIfHasNewEntries(boolean firstPage, Object cursor, String rawJson) {
        if (firstPage && rawJson != null && rawJson.equals(mFirstPageRaw) && !mAdapter.isEmpty()) {
            return false;
        }
        if (firstPage) {
            mFirstPageRaw = rawJson;
        }
        if (mGridView != null) {
            mGridView.post(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) mAdapter.notifyEntriesChanged();
                }
            });
        }
        return true;
    }

    /** Logs the tap on an entry; lists with their own label override it. */
    protected void sendConsultationTapEvent(LFForumEntry entry) {
        GA.trackEventWithLabel(this, Category.CONSULTATION_CONTENT, Action.TAP, String.valueOf(entry.entry_id));
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
    }

    @Override
    public void onItemClick(StaggeredGridView parent, View view, int position, long id) {
        LFForumEntry entry = mAdapter.getEntry(position);
        if (entry == null) {
            return;
        }
        Intent intent;
        // The tile reports the tapped area as id: 1 category, 5 teller, 6 user, else the entry.
        switch ((int) id) {
            case 1:
                GA.trackEventWithLabel(this, Category.SUB_CATEGORY, Action.TAP, entry.category.name);
                intent = new Intent(mActivity, CategoryEntryListActivity.class);
                intent.putExtra("category_key", entry.category.category_key);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                break;
            case 5:
                GA.trackEventWithLabel(this, Category.TELLER_TAP, Action.TAP, entry.service_code);
                intent = new Intent(mActivity, TellerIntroductionActivity.class);
                intent.putExtra("service_code", entry.service_code);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
                break;
            case 6:
                GA.trackEventWithLabel(this, Category.USER_ICON, Action.TAP, entry.consultation.actor.name);
                intent = new Intent(mActivity, UserForumEntryActivity.class);
                intent.putExtra("entry_id", entry.entry_id);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                break;
            default:
                sendConsultationTapEvent(entry);
                intent = new Intent(mActivity, ForumEntryDetailActivity.class);
                intent.putExtra("entry_id", entry.entry_id);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                break;
        }
    }

    @Override
    public void onScrollToBottom() {
        if (mSession.hasNext() && !mSession.isLoading()) {
            mSession.next().execute(this, this);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView r, int newState) {
        if (mScrollListener != null) {
            mScrollListener.onAdviceForumScrollStateChanged(this, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView r, int dx, int dy) {
        if (mScrollListener != null) {
            int[] last = ((StaggeredGridLayoutManager) mGridView.getLayoutManager()).findLastVisibleItemPositions(null);
            int lastItem = last.length > 0 ? last[last.length - 1] : 0;
            mScrollListener.onAdviceForumScrolled(this, lastItem, mGridView.getScrollPositionY());
        }
    }
}
