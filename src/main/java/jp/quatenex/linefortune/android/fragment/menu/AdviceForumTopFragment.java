/*
 * The forum tab of the older main screen (BootActivity). Its first request (the forum entry list
 * with no list type) brings the list types; one TopEntryListFragment page is made per list type in a
 * LoopViewPager under an AnimationTabStripView, and the page of the server's current list type is
 * handed that first result. The pager's movements are passed on to the host (OnPageChangeListener),
 * which locks its own tabs while the pager moves. updateTab selects a list type's page,
 * showSelectionBox opens the entry-type action sheet for a context code, and the reload calls load
 * the current page (or everything) again.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.adapter.AdviceForumFragmentPagerAdapter;
import jp.quatenex.linefortune.android.fragment.BaseFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.SelectEntryTypeFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.entry.EntryListBaseFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFListType;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.view.AnimationTabStripView;
import jp.quatenex.linefortune.android.view.loopviewpager.LoopViewPager;
import android.support.v4.view.ViewPager;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

public class AdviceForumTopFragment extends BaseFragment implements Session.ResponseListener,
        Session.ErrorResponseListener, AnimationTabStripView.OnTabChangeListener {

    /** The host hears the forum pager's movements. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener mPageChangeListener;
    private LinearLayout mRootView;
    private AnimationTabStripView mTabStripView;
    private LoopViewPager mPager;
    private AdviceForumFragmentPagerAdapter mAdapter;
    private PageableSession mListTypeSession;
    /** A list type asked for by updateTab before the pages exist. */
    private String mPendingListType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnPageChangeListener) {
            mPageChangeListener = (OnPageChangeListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = new LinearLayout(mActivity);
            mRootView.setOrientation(LinearLayout.VERTICAL);
            mTabStripView = new AnimationTabStripView(mActivity, null);
            mRootView.addView(mTabStripView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPager = new LoopViewPager(mActivity);
            mPager.setId(R.id.forum_view_pager);
            mRootView.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mAdapter == null) {
            reloadContentView();
        }
    }

    /** Loads the list types and builds the pages again. */
    public void reloadContentView() {
        if (mListTypeSession != null && mListTypeSession.isLoading()) {
            return;
        }
        mListTypeSession = FortuneClient.forumEntryList("");
        mListTypeSession.attachActivity(mActivity);
        mListTypeSession.execute(this, this);
    }

    /** Loads the page on screen again from its first page. */
    public void reloadCurrentTab() {
        EntryListBaseFragment current = getCurrentFragment();
        if (current != null) {
            current.reloadByListSession();
        }
    }

    /** Shows the page of the list type named (e.g. from a link to the forum tab). */
    public void updateTab(String listType) {
        if (mAdapter == null) {
            mPendingListType = listType;
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (listType.equals(mAdapter.getListType(i).list_type)) {
                mPager.setCurrentItem(i);
                return;
            }
        }
    }

    /** Opens the action sheet that starts an entry for the context code. */
    public void showSelectionBox(String contextCode) {
        SelectEntryTypeFragment f = SelectEntryTypeFragment.newInstance(contextCode);
        f.setTargetFragment(this, 0);
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, f, SelectEntryTypeFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private EntryListBaseFragment getCurrentFragment() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return null;
        }
        Fragment f = mAdapter.getItem(mPager.getCurrentItem());
        return f instanceof EntryListBaseFragment ? (EntryListBaseFragment) f : null;
    }

    @Override
    public void onResponse(Session session, Response response) {
        if (!isAdded()) {
            return;
        }
        ForumEntryListResult result = response.getResult(ForumEntryListResult.class);
        mAdapter = new AdviceForumFragmentPagerAdapter(getChildFragmentManager());
        int current = 0;
        if (result.list_types != null) {
            for (LFListType listType : result.list_types) {
                if (listType.list_type.equals(result.current_list_type)) {
                    current = mAdapter.getCount();
                    mAdapter.addTop(listType, result, response.getRawJson());
                } else {
                    mAdapter.addTop(listType);
                }
            }
        }
        mPager.setAdapter(mAdapter);
        mTabStripView.setViewPager(mPager, current);
        mTabStripView.setOnTabChangeListener(this);
        if (mPendingListType != null) {
            updateTab(mPendingListType);
            mPendingListType = null;
        }
        // the lists are in place and the pager at rest: the host takes tab taps again (it locks them while the forum loads)
        onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onError(Session session, LFApiStatus status, VolleyError error) {
        FortuneUtils.showError(mActivity, status, error);
        onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position, AnimationTabStripView.SwitchType type) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
