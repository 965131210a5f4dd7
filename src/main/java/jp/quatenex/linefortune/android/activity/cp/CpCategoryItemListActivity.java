/*
 * Lists the items of one category, whose id comes from the intent, one page at a time. onCreate
 * styles the base list layout, registers this activity as scroll listener, sets an empty-list
 * message and asks for the first page. requestGetListData sends a request only when none is in
 * flight and the last page has not been reached. The $1 listener builds or extends mListAdapter
 * and advances mNextPage or sets mIsCompleted.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.network.LFApiClient;

public class CpCategoryItemListActivity extends BaseListActivity {

	ListView mListView;
	CpItemListAdapter mListAdapter;
	private String mCategoryId;

    @Override
	protected ArrayAdapter<?> getListAdapter() {
		return mListAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is absent the id is null and is passed to the request unchanged.
		mCategoryId = getIntent().getStringExtra("category_id");
		setContentView(R.layout.activity_list_base);
		setTitleBarTheme(TitleBarActivity.ThemeType.CP);

		View listBase = findViewById(R.id.list_base);
		listBase.setBackgroundColor(getResources().getColor(R.color.cp_bg_grayish));
		mListView = listBase.findViewById(2131427383);
		mListView.setDivider(getResources().getDrawable(R.drawable.list_divider_cp));
		mListView.setOnScrollListener(this);
		TextView emptyView = findViewById(2131427565);
		emptyView.setText(R.string.empty_message_cp_category_item_list);
        mListView.setEmptyView(emptyView);

        requestGetListData();
	}

	@Override
	protected void requestGetListData() {
		// The listener is created on every call, even when the guard below sends nothing.
		CpCategoryItemListActivity$1 listener = new CpCategoryItemListActivity$1(this, this);

		if (!mIsCompleted && !mIsRequesting) {
			// Set before the request so repeated calls skip until handleResponse clears it.
			mIsRequesting = true;
			LFApiClient.getInstance().getCategoryItems(mCategoryId, mNextPage, listener, getErrorListener(TitleBarActivity.ThemeType.CP));
		}
    }

}
