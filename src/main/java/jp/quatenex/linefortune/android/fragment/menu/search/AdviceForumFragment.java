/*
 * Shows paged search results of forum entries in a staggered grid and opens a different screen
 * depending on which part of a grid item was tapped. search() resets the one shared
 * PageableSession with a keyword and executes it. onResponse appends each returned page to the
 * adapter and toggles the empty view, and onScrollToBottom fetches the next page through the same
 * callback. A search requested while a request is still loading is parked in mNewKeyword, and
 * onResponse then drops that response and restarts with the parked keyword. onAttach must run
 * before onCreate, because onCreate builds the silencer and the keyboard service from mActivity.
 */
package jp.quatenex.linefortune.android.fragment.menu.search;

import jp.quatenex.linefortune.android.view.grid.StaggeredGridView$OnItemClickListener;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView$OnScrollListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.CategoryEntryListActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.TellerIntroductionActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.UserForumEntryActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.model.result.ForumEntrySearchResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.grid.ForumEntryDetailRecyclerAdapter;
import jp.quatenex.linefortune.android.view.grid.StaggeredGridView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class AdviceForumFragment extends Fragment implements StaggeredGridView$OnItemClickListener, StaggeredGridView$OnScrollListener,
        Session.ErrorResponseListener, Session.ResponseListener {

    public static final String TAG = AdviceForumFragment.class.getName();

    /**
     * Bound from R.id.empty_view by the injector and set to null again in onDestroyView; it is
     * made visible only when a response leaves the adapter empty.
     */
    TextView mEmptyView;

    /**
     * Package-private so the injector can assign it; it is null after onDestroyView, which is why
     * clearResult checks it before use.
     */
    StaggeredGridView mGridView;

    /**
     * Set by a cast in onAttach, so a host activity that is not a BaseActivity fails there with a
     * ClassCastException.
     */
    private BaseActivity mActivity;

    private ActivityElementsSilencer mSilencer;

    private ForumEntryDetailRecyclerAdapter mAdapter;

    /**
     * One session serves every keyword: it is reset and given a new "keyword" parameter per
     * search, and next() yields the following page.
     */
    private PageableSession mSearchSession;

    /**
     * Keyword of the results on screen; it becomes part of the analytics label when an entry is
     * opened.
     */
    private String mKeyword;

    /**
     * Kept across onDestroyView, so later onCreateView calls return the same root with its adapter
     * and listeners already attached.
     */
    private View mInflateView;

    /**
     * Keyword queued while a request was loading; onResponse consumes it and sets it back to "".
     */
    private String mNewKeyword;

    private boolean mHasSearched = false;

    private InputMethodManager mInputMethodManager;

    /**
     * mAdapter exists only after onCreate, so calling this earlier throws a NullPointerException;
     * the grid is optional because it is null while no view exists.
     */
    public void clearResult() {
        if (mGridView != null) {
            mGridView.stopScroll();
        }
        mAdapter.clear();
        mHasSearched = false;
    }

    public boolean hasSearched() {
        return mHasSearched;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSilencer = new ActivityElementsSilencer(mActivity);
        mSilencer.addContentId(R.id.main_content);
        // Starts with an empty keyword; search() overwrites the "keyword" parameter before every
        // execute.
        mSearchSession = FortuneClient.searchForumEntry("");
        mAdapter = new ForumEntryDetailRecyclerAdapter();
        // Each scroll to the bottom asks for six more entries.
        mSearchSession.setPageSize(6);
        mInputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On re-creation only the fields are bound again; the retained grid already carries the
        // adapter, listeners and layout manager.
        if (mInflateView != null) {
            ButterKnife.inject(this, mInflateView);
        } else {
            mInflateView = inflater.inflate(R.layout.fragment_advice_forum, container, false);
            ButterKnife.inject(this, mInflateView);
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(this);
            mGridView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mGridView.setOnScrollListener(this);
        }
        return mInflateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mEmptyView and mGridView but leaves mInflateView, so the next onCreateView can
        // bind to the same view again.
        ButterKnife.reset(this);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
        // A keyword queued during the failed request still gets its own search.
        if (!TextUtils.isEmpty(mNewKeyword)) {
            String keyword = mNewKeyword;
            mNewKeyword = "";
            search(keyword, false);
        }
    }

    @Override
    public void onItemClick(StaggeredGridView parent, View view, int position, long id) {
        LFForumEntry entry;
        Intent intent;
        String serviceCode;
        // The grid reports the tapped area as id. 1 opens the entry's category list, 5 opens the
        // teller introduction, 6 opens the user's entry screen, and any other id opens the entry
        // detail. For example, id 5 at position 2 sends entry 2's service_code as "service_code".
        // Each branch logs an event first and passes the transition type as the request code.
        switch ((int)id) {
            case 1:
                entry = mAdapter.getEntry(position);
                GA.trackEventWithLabel(this, Category.SUB_CATEGORY, Action.TAP, entry.category.name);
                intent = new Intent(mActivity, CategoryEntryListActivity.class);
                intent.putExtra("category_key", entry.category.category_key);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                break;
            case 5:
                serviceCode = mAdapter.getEntry(position).service_code;
                GA.trackEventWithLabel(this, Category.TELLER_TAP, Action.TAP, serviceCode);
                intent = new Intent(mActivity, TellerIntroductionActivity.class);
                intent.putExtra("service_code", serviceCode);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
                break;
            case 6:
                entry = mAdapter.getEntry(position);
                GA.trackEventWithLabel(this, Category.USER_ICON, Action.TAP, entry.consultation.actor.name);
                intent = new Intent(mActivity, UserForumEntryActivity.class);
                intent.putExtra("entry_id", entry.entry_id);
                mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                break;
            default:
                launchDetailActivity(position);
                break;
        }
    }

    private void launchDetailActivity(int position) {
        int entryId = mAdapter.getEntry(position).entry_id;

        // For entry 42 and keyword "love" the label is "42,love"; before any search mKeyword is
        // null and the label becomes "42,null".
        String key = String.valueOf(entryId) + "," + mKeyword;
        GA.trackEventWithLabel(this, Category.CONSULTATION_CONTENT, Action.TAP, key);
        mInputMethodManager.hideSoftInputFromWindow(mInflateView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        Intent intent = new Intent(mActivity, ForumEntryDetailActivity.class);
        intent.putExtra("entry_id", entryId);
        mActivity.startActivityForResult(intent, LFIntent.TransitionType.MODAL);
    }

    @Override
    public void onResponse(Session session, Response result) {
        // A response can arrive after the fragment is detached, and the views must not be touched
        // then.
        if (!isAdded()) {
            return;
        }
        mHasSearched = true;

        // A keyword arrived while the previous search was running: start it now
        if (!TextUtils.isEmpty(mNewKeyword)) {
            // The queued keyword becomes current, and this response's entries are discarded in
            // favour of a fresh first page.
            mKeyword = mNewKeyword;
            mAdapter.clear();
            mSearchSession.reset();
            mSearchSession.putParam("keyword", mNewKeyword);
            // The restart always runs without silencers, whatever the silent flag was on the
            // search() call that queued it.
            mSearchSession.clearSilencers();
            mSearchSession.execute(this, this);
        } else {
            mSearchSession.setActivity(mActivity);
            // Captured before appending, so it is true only for the first page of a search.
            boolean isEmpty = mAdapter.isEmpty();
            ForumEntrySearchResult forumPageableResult = result.getResult(ForumEntrySearchResult.class);
            for (LFForumEntry entry : forumPageableResult.entries) {
                mAdapter.addEntry(entry);
            }

            // Only for the first page, a call on the grid's layout manager is posted to run after
            // the current work on the UI thread.
            final StaggeredGridView grid = mGridView;
            if (isEmpty && grid != null) { grid.post(new Runnable() { @Override public void run() { ((StaggeredGridLayoutManager) grid.getLayoutManager()).invalidateSpanAssignments();} }); }
            // The check covers all pages loaded so far, so a later empty page does not show the
            // empty view.
            if (mEmptyView != null) {
                if (mAdapter.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            }
            mAdapter.refresh();
        }
        // Cleared in both branches, so one queued keyword causes at most one restart.
        mNewKeyword = "";
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        // Every change of scroll state hides the soft keyboard.
        mInputMethodManager.hideSoftInputFromWindow(mInflateView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

    }

    @Override
    public void onScrollToBottom() {
        // The next page's response comes back through onResponse and is appended, because the
        // adapter is no longer empty.
        if (mSearchSession.hasNext()) {
            Session nextSession = mSearchSession.next();
            nextSession.execute(this, this);
        }
    }

    public void search(String keyword, boolean silent) {
        // Only the latest keyword is kept while loading: calls with "a", "b" and "c" during one
        // request leave only "c" to run.
        if (mSearchSession.isLoading()) {
            mNewKeyword = keyword;
            return;
        } else {
            mKeyword = keyword;
            mAdapter.clear();
            mAdapter.refresh();
            mSearchSession.reset();
            mSearchSession.putParam("keyword", keyword);
            // A silent search attaches the silencer for R.id.main_content, and a non-silent one
            // removes every silencer from the session.
            if (silent) {
                mSearchSession.setActivity(mActivity);
                mSearchSession.addSilencer(mSilencer);
            } else {
                mSearchSession.clearSilencers();
            }
            mSearchSession.execute(this, this);
        }
    }
}
