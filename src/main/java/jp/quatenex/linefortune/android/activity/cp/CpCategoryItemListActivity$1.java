/*
 * Handles one page of a category-items response. It parses the JSON with Gson into
 * LFApiResponse<CpCategoryItemListResult>. On the first page it sets the title and creates the
 * adapter, and on later pages it appends items. It then advances the page or marks the list
 * complete.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpCategoryItemListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class CpCategoryItemListActivity$1 extends LFApiListener
{
    final CpCategoryItemListActivity activity;

    @Override
    public final void handleResponse(JSONObject jsonobject)
    {
        // Cleared first so the activity can send its next request once this page is handled.
        activity.mIsRequesting = false;
        Type type = (new CpCategoryItemListActivity$1$1(this)).getType();
        LFApiResponse response = (LFApiResponse)(new Gson()).fromJson(jsonobject.toString(), type);
        // A null adapter marks the first page: the category name becomes the title, the adapter
        // starts with this page's items, and the content view is shown.
        if (activity.mListAdapter == null)
        {
            activity.setTitleBarText(((CpCategoryItemListResult)response.result).category.name);
            activity.mListAdapter = new CpItemListAdapter(activity, ((CpCategoryItemListResult)response.result).items);
            activity.mListView.setAdapter(activity.mListAdapter);
            activity.showContentView();
        } else
        {
            for (LFCpItemMinimum item : ((CpCategoryItemListResult)response.result).items)
            {
                activity.mListAdapter.add(item);
            }
        }
        if (((CpCategoryItemListResult)response.result).pager.has_next)
        {
            // For example, after page 1 with has_next true, mNextPage becomes 2 and the next
            // request asks for page 2.
            activity.mNextPage = activity.mNextPage + 1;
            return;
        } else
        {
            // Once set, requestGetListData sends no further requests.
            activity.mIsCompleted = true;
            return;
        }
    }

    CpCategoryItemListActivity$1(CpCategoryItemListActivity cpcategoryitemlistactivity, BaseActivity baseactivity)
    {
        // LFApiListener receives the base activity, while the typed field gives access to this
        // activity's list state.
        super(baseactivity);
        activity = cpcategoryitemlistactivity;
    }
}
