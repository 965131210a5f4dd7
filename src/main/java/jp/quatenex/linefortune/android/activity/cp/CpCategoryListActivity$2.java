/*
 * Handles one page of the category-list response. It parses the JSON into
 * LFApiResponse<CpCategoryListResult>. On the first page it creates the adapter with the mode and
 * category id and prepends a total entry. On later pages it appends categories. It then advances
 * the activity's page counter or marks the list complete.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CpCategoryListAdapter;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.result.CpCategoryListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

class CpCategoryListActivity$2 extends LFApiListener
{
    final CpCategoryListActivity activity;

    @Override
    public final void handleResponse(JSONObject jsonobject)
    {
        // Cleared first so requestGetListData can send the next page request.
        activity.mIsRequesting = false;
        Type type = (new CpCategoryListActivity$2$1(this)).getType();
        LFApiResponse response = (LFApiResponse)(new Gson()).fromJson(jsonobject.toString(), type);
        // A null adapter means this is the first page, so setup runs only once.
        if (activity.mListAdapter == null)
        {
            activity.mListAdapter = new CpCategoryListAdapter(activity, ((CpCategoryListResult)response.result).categories, activity.mType, activity.mCategoryId);
            // A locally built category labeled with category_total, not from the server.
            LFCategory lfcategory = new LFCategory();
            lfcategory.id = "";
            lfcategory.name = activity.getString(R.string.category_total);
            // Inserted at position 0, after the adapter is built and only on the first page, so it
            // appears exactly once as the top row.
            activity.mListAdapter.insert(lfcategory, 0);
            activity.mListView.setAdapter(activity.mListAdapter);
            activity.showContentView();
        } else
        {
            for (LFCategory category : ((CpCategoryListResult)response.result).categories)
            {
                activity.mListAdapter.add(category);
            }
        }
        if (((CpCategoryListResult)response.result).pager.has_next)
        {
            // For example, when page 1 reports has_next, mNextPage becomes 2. When has_next is
            // false, mIsCompleted stops further requests.
            activity.mNextPage = activity.mNextPage + 1;
            return;
        } else
        {
            activity.mIsCompleted = true;
            return;
        }
    }

    CpCategoryListActivity$2(CpCategoryListActivity cpcategorylistactivity, BaseActivity baseactivity)
    {
        super(baseactivity);
        activity = cpcategorylistactivity;
    }
}
