/*
 * Shows the list of categories, paged, in one of two modes read from the intent. In search mode a
 * tap opens a subcategory or item list. In ranking-selection mode a tap returns the chosen
 * category to the caller. requestGetListData guards on mIsCompleted and mIsRequesting. The $2
 * listener builds the adapter with a leading total entry and advances mNextPage.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.CpCategoryListAdapter;
import jp.quatenex.linefortune.android.network.LFApiClient;

public class CpCategoryListActivity extends BaseListActivity {

	ListView mListView;
	CpCategoryListAdapter mListAdapter;
    String mCategoryId;
	/**
	 * This class's own page counter, sent by requestGetListData and advanced by $2. It starts at
	 * page 1.
	 */
	int mNextPage = 1;
    /**
     * Replaced by the intent extra in onCreate.
     */
    CpCategoryListActivity$CategoryViewType mType = CpCategoryListActivity$CategoryViewType.SEARCH_CP_ITEM_FROM_CATEGORY;

    @Override
	protected ArrayAdapter<?> getListAdapter() {
		return mListAdapter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The extra must be present: a null mType makes the switch below throw
        // NullPointerException.
        mType = (CpCategoryListActivity$CategoryViewType) getIntent().getSerializableExtra("category_view_type");
        mCategoryId = getIntent().getStringExtra("category_id");

		setContentView(R.layout.activity_cp_category_list);
		setTitleBarTheme(TitleBarActivity.ThemeType.CP);

        // Any mode other than search, currently only ranking selection, gets the ranking title.
        switch (mType) {
            case SEARCH_CP_ITEM_FROM_CATEGORY:
                setTitleBarText(getString(R.string.cp_search_category));
                break;
            default:
                setTitleBarText(getString(R.string.ranking));
                break;
        }

		View listBase = findViewById(R.id.list_base);
		mListView = listBase.findViewById(2131427383);
		mListView.setDivider(getResources().getDrawable(R.drawable.list_divider_cp));
		mListView.setOnScrollListener(this);

        // The listener reads mType on each tap, so click behavior follows the mode set above.
        mListView.setOnItemClickListener(new CpCategoryListActivity$1(this));

        requestGetListData();
	}

	@Override
	protected void requestGetListData() {
		CpCategoryListActivity$2 listener = new CpCategoryListActivity$2(this, this);

		if (!mIsCompleted && !mIsRequesting) {
			// Cleared by $2 when the response arrives, which prevents duplicate page requests
			// while scrolling.
			mIsRequesting = true;
			LFApiClient.getInstance().getCategories(mNextPage, listener, getErrorListener(TitleBarActivity.ThemeType.CP));
		}
    }

}
