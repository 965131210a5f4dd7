/*
 * Lists the paid-item records for one item code, page by page, in a ListView with a header that
 * shows the item's name. onCreate builds the list, header, empty view and click handling, then
 * calls requestGetListData for the first page; the activity is also the list's scroll listener.
 * The base-class fields mIsRequesting, mIsCompleted and mNextPage gate and number the requests.
 * Each response creates the adapter on the first page and appends to it on later ones. It sets the
 * header title once, then either advances the page number or marks the list complete.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.adapter.CpItemPaidItemListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFPaidItem;
import jp.quatenex.linefortune.android.model.result.CpItemPaidItemListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

public class CpItemPaidItemListActivity extends BaseListActivity {
	
	/**
	 * Null until the first response arrives, so getListAdapter returns null before that.
	 */
	CpItemPaidItemListAdapter mListAdapter;
	TextView mListTitleView;
	ListView mListView;
	/**
	 * Null until a page with items arrives; once set, later pages leave the header unchanged.
	 */
	String mListTitle;
    /**
     * Read from the "item_code" extra and sent with every page request.
     */
    private String mItemCode;

    @Override
    protected ArrayAdapter<?> getListAdapter() {
        return mListAdapter;
    }	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mItemCode = getIntent().getStringExtra("item_code");
        
        setContentView(R.layout.activity_insight_item_paid_item_list);
        setTitleBarTheme(TitleBarActivity.ThemeType.CP);
        setTitleBarText(getString(R.string.insight_item_paid_history));
        
        ViewGroup containerView = findViewById(R.id.containerview);
        containerView.setBackgroundColor(getResources().getColor(R.color.listbg_common));
        
        mListView = containerView.findViewById(2131427383);
        mListView.setDivider(getResources().getDrawable(R.drawable.list_item_divider));
        // The activity itself receives scroll events, through BaseListActivity.
        mListView.setOnScrollListener(this);
        {
            LayoutInflater inflater
                    =  (LayoutInflater)getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View headerView = inflater.inflate
                    (R.layout.insight_item_paid_item_header, null);
            mListTitleView =headerView.findViewById(R.id.item_title_textview);
            // With a header added, getItemAtPosition on the header row returns null, so the null
            // check in onItemClick ignores taps on it.
            mListView.addHeaderView(headerView);
            mListView.setHeaderDividersEnabled(false);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GA.trackEvent(CpItemPaidItemListActivity.this, Category.HISTORY_LINK, Action.TAP);
				LFPaidItem paidItem = (LFPaidItem)parent.getItemAtPosition(position);
				if (paidItem != null) {
					startActivityForResult(paidItem.payment_record.url, LFIntent.TransitionType.SLIDE);
				}
			}
		});
        
        TextView empty = findViewById(R.id.empty);
        empty.setText(R.string.list_show_null_items);
        // The empty text shows both before the first response sets an adapter and when the list
        // has no items.
        mListView.setEmptyView(empty);
        
        requestGetListData();
    }
    
    @Override
	protected void requestGetListData() {
	    
	    LFApiListener listener = new LFApiListener(this) {

	        @Override
	        public final void handleResponse(JSONObject response) {
	            // Cleared on a successful response so the next page can be requested.
	            mIsRequesting = false;
	            
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build
                // CpItemPaidItemListResult inside LFApiResponse.
                Type type = new TypeToken<LFApiResponse<CpItemPaidItemListResult>>() {}.getType();
                LFApiResponse<CpItemPaidItemListResult> result =
                        new Gson().fromJson(response.toString(), type);
                
                List<LFPaidItem> list = result.result.paid_items;
                
                // On the first page the adapter is created around this list and the content view
                // is revealed; later pages are appended item by item.
                if (mListAdapter == null) {
                	mListAdapter = new CpItemPaidItemListAdapter(CpItemPaidItemListActivity.this, list);
                	mListView.setAdapter(mListAdapter);
                    showContentView();
                }
                else {
                    for( LFPaidItem item :list) mListAdapter.add(item);
                }
                
                // An empty first page leaves the header blank, and the first later page that has
                // items fills it in.
                if (mListTitle == null && list.size() > 0) {
                	mListTitle = list.get(0).item.name;
                	mListTitleView.setText(mListTitle);
                }
                
                // For example, a response with has_next true raises mNextPage by one for the next
                // call; has_next false sets mIsCompleted, and every later call returns early.
                if (result.result.pager.has_next) {
                    mNextPage++;
                }
                else {
                    mIsCompleted = true;
                }
	        }
	    };
	    
        // Drops calls while a page is loading or after the last page, so at most one request is in
        // flight.
        if (mIsRequesting || mIsCompleted) return;
        
        mIsRequesting = true;

        // Sends the current mNextPage, which changes only in the response handler.
        LFApiClient.getInstance().getPaidItemList(
        		mItemCode,
                mNextPage,
                listener,
                getErrorListener(TitleBarActivity.ThemeType.CP));
    }

}
