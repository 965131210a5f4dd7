/*
 * Base for the app's list screens. It handles activity wiring, list styling, screen tracking,
 * load-more on scroll and error routing. A subclass implements requestListData and manages the
 * mIsCompleted and mIsRequesting flags. onScroll calls requestListData whenever the last row comes
 * into view while neither flag is set. Errors go either to a full error screen supplied by the
 * host activity or to a toast, depending on whether any list adapter exists yet.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.util.ViewUtils;

public abstract class AbstractListFragment extends ListFragment implements OnScrollListener {

    /**
     * Set only when the host is a BaseActivity, and stays null for any other host.
     */
    protected BaseActivity mActivity;
    /**
     * Filled by a cast in onAttach, so every host activity must implement ErrorFragmentListener,
     * or attaching throws ClassCastException.
     */
    ErrorFragmentListener mErrorFragmentListener;

    protected int mNextPage = 1;
    protected boolean mIsCompleted = false;
    /**
     * Together with mIsCompleted, this flag gates onScroll. In the shown code, only the error
     * listener resets it to false.
     */
    protected boolean mIsRequesting = false;

    public interface ErrorFragmentListener {
        public void showErrorFragment(LFApiErrorListener retryListener, VolleyError error);
    }

    /**
     * Returns a new listener for each call. On failure it clears mIsRequesting. With no adapter
     * yet, meaning the first load failed, it hands itself to the host as the retry listener for an
     * error screen. Once a list exists, it shows only a toast, so the visible rows stay.
     */
    protected LFApiErrorListener getErrorListener() {
        return new LFApiErrorListener((BaseActivity)getActivity()) {
            @Override
            public final void handleError(final VolleyError error) {
                mIsRequesting = false;
                if (getListAdapter() == null) {
                    mErrorFragmentListener.showErrorFragment(this, error);
                } else {
                    showErrorToast(error);
                }
            }
        };
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setOverScrollMode(AbsListView.OVER_SCROLL_NEVER);
        getListView().setFadingEdgeLength(0);
        getListView().setCacheColorHint(0);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mErrorFragmentListener = (ErrorFragmentListener)activity;
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity)activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GA.trackScreen(this);
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
        // Fires when the last visible row is the last item. For example, with 20 items, a first
        // visible index of 12 and 8 visible rows, 12 + 8 = 20, so a load starts. The
        // totalItemCount > 0 check keeps an empty list from triggering loads.
        if (!mIsCompleted && !mIsRequesting
                && totalItemCount > 0
                && totalItemCount == (firstVisibleItem + visibleItemCount)) {
            requestListData();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {

    }

    public abstract void requestListData();

    /**
     * Adds a new centered TextView to the list view's parent and registers it as the empty view.
     * It starts GONE, and the ListView shows it only when the adapter is empty. Each call adds one
     * more view to the parent.
     */
    protected void setEmptyView(final int resId) {
        TextView empty = new TextView(getActivity());
        empty.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER_HORIZONTAL);
        empty.setPadding(0, ViewUtils.dpToPx(56), 0, 0);
        empty.setTextSize(14);
        empty.setTextColor(0x88FFFFFF);
        empty.setText(resId);
        empty.setVisibility(View.GONE);
        ((ViewGroup)getListView().getParent()).addView(empty);
        getListView().setEmptyView(empty);
    }

    /**
     * The null check covers a call made after the fragment has been detached.
     */
    protected void showContentView() {
        BaseActivity activity = (BaseActivity)getActivity();
        if (activity != null) {
            activity.showContentView();
        }
    }
}
