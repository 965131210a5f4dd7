/*
 * Lists reviews for a whole service or for a single item, a page at a time. onCreate reads the
 * service code, item code and clickability from the intent, prepares the list view with its empty
 * view and sends the first request. requestGetListData sends one page request at a time, guarded
 * by the mIsRequesting and mIsCompleted flags it shares with its response listener, which creates
 * or extends mListAdapter and advances mNextPage.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.CpReviewListAdapter;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiListener;

public class CpReviewListActivity extends BaseListActivity {

    ListView mListView;
    /**
     * Null until the response listener handles the first page; that null is how the listener tells
     * the first page from later ones.
     */
    CpReviewListAdapter mListAdapter;

    private String mServiceCode;
    private String mItemCode;

    /**
     * Read by the response listener when it builds the adapter; true when the extra is absent.
     */
    boolean mIsClickable;

    @Override
    protected ArrayAdapter<?> getListAdapter() {
        return mListAdapter;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mServiceCode = getIntent().getStringExtra("service_code");
        mItemCode = getIntent().getStringExtra("item_code");
        mIsClickable = getIntent().getBooleanExtra("is_clickable", true);

        setContentView(R.layout.activity_cp_review_list);

        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        setTitleBarText(getString(R.string.cp_title_review));

        ViewGroup mMainContainer = findViewById(R.id.main_container);
        mMainContainer.setBackgroundColor(getResources().getColor(R.color.view_background));
        mListView = mMainContainer.findViewById(R.id.list);
        mListView.setDivider(getResources().getDrawable(R.drawable.divider_gray));
        // Scroll events go to this activity, which BaseListActivity makes an OnScrollListener.
        mListView.setOnScrollListener(this);

        TextView emptyView = findViewById(R.id.empty_view);
        emptyView.setText(R.string.cp_message_no_reviews);
        // The list shows this view while it has no adapter or the adapter is empty.
        mListView.setEmptyView(emptyView);

        requestGetListData();
    }

    @Override
    protected void requestGetListData() {
        LFApiListener listener = new CpReviewListActivity$1(this, this);
        // Allows only one request at a time, and none once the last page has arrived; the listener
        // clears mIsRequesting and may set mIsCompleted.
        if (mIsCompleted || mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        // Reviews of a single item when an item code was given, otherwise of the whole service.
        if (mItemCode == null) {
            LFApiClient.getInstance().getReviewList(mServiceCode, mNextPage, listener,
                    getErrorListener(TitleBarActivity.ThemeType.CP));
        } else {
            LFApiClient.getInstance().getItemReviewList(mItemCode, mNextPage, listener,
                    getErrorListener(TitleBarActivity.ThemeType.CP));
        }
    }
}
