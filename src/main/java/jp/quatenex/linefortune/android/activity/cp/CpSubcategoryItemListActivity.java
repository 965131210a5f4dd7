/*
 * Lists the items of the subcategory named by the "subcategory_id" extra, a page at a time.
 * onCreate prepares the list view and its empty view and sends the first request.
 * requestGetListData is guarded by mIsRequesting and mIsCompleted, and its response listener
 * builds the adapter, sets the title and advances mNextPage.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiListener;

public class CpSubcategoryItemListActivity extends BaseListActivity {
	
	ListView mListView;
	
	CpItemListAdapter mListAdapter;

	private String mSubcategoryId;

	/**
	 * Starts at 1, so the first request asks for page 1; the response listener increments it after
	 * each page that reports has_next.
	 */
	int mNextPage = 1;
	
	@Override
	protected ArrayAdapter<?> getListAdapter() {
		return mListAdapter;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSubcategoryId = getIntent().getStringExtra("subcategory_id");
		setContentView(R.layout.activity_cp_subcategory_item_list);
		
		// No title text is set here; the listener sets it from the subcategory name in the first
		// response.
		setTitleBarTheme(TitleBarActivity.ThemeType.CP);
		LinearLayout mMainContainer = findViewById(R.id.main_container);
		mMainContainer.setBackgroundColor(getResources().getColor(R.color.view_background));
		mListView = findViewById(R.id.list);
		mListView.setDivider(getResources().getDrawable(R.drawable.divider_gray));
		mListView.setOnScrollListener(this);
		TextView emptyView = findViewById(R.id.empty_view);
		emptyView.setText(R.string.cp_message_no_items_of_subcategory);
		mListView.setEmptyView(emptyView);
		
		requestGetListData();
	}
	
	@Override
	protected void requestGetListData() {
		LFApiListener listener = new CpSubcategoryItemListActivity$1(this, this);
		
		// Allows only one request at a time, and none after the last page; the listener clears
		// mIsRequesting and sets mIsCompleted.
		if (mIsCompleted || mIsRequesting) {
			return;
		}
		mIsRequesting = true;
		LFApiClient.getInstance().getSubcategoryItems(mSubcategoryId, mNextPage, listener, getErrorListener(TitleBarActivity.ThemeType.CP));
	}
}
