/*
 * Base class for paged list screens. onScroll calls requestGetListData once the last row is
 * visible and no request or final page is pending. Subclasses maintain the public flags
 * mIsRequesting and mIsCompleted around their requests, and nothing here reads mNextPage. The
 * error listener clears mIsRequesting so scrolling can retry, and shows a full error screen or
 * only a toast depending on whether rows are already loaded.
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.network.LFApiErrorListener;

public abstract class BaseListActivity extends TitleBarActivity implements AbsListView.OnScrollListener {

    public int mNextPage = 1;
    public boolean mIsRequesting = false;
    public boolean mIsCompleted = false;

    protected LFApiErrorListener getErrorListener(final ThemeType type) {
        return new LFApiErrorListener(this) {

            @Override
            public final void handleError(VolleyError volleyerror) {
                mIsRequesting = false;
                // With no rows loaded the error replaces the screen; otherwise a toast keeps the
                // rows already loaded visible.
                if(getListAdapter() == null || getListAdapter().getCount() == 0)
                    // 最初のデータ取得エラー
                    showErrorForType(type, volleyerror);
                else
                    showErrorToast(volleyerror);
            }
        };
    }

    protected abstract void requestGetListData();

    protected abstract ArrayAdapter<?> getListAdapter();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // For example, firstVisibleItem 10 with 5 visible rows and 15 total gives 15 == 15, so the
        // next page is requested.
        boolean isAlreadyLoaded = (firstVisibleItem + visibleItemCount == totalItemCount);
        // The totalItemCount check stops a request from firing on an empty list before the first
        // load.
        if (!mIsCompleted && !mIsRequesting && isAlreadyLoaded && totalItemCount > 0) {
            requestGetListData();
        }
    }

    @Override
    public void reloadContent() {
        // Asks for the list again; mNextPage is not reset here.
        requestGetListData();
    }
}
