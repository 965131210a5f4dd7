/*
 * Parses each page response with Gson into LFApiResponse<CpSubcategoryItemListResult>. On the
 * first page it titles the activity, builds the item adapter with analytics screen name and label,
 * and shows the content. Later pages only append items. Every page then updates the activity's
 * paging fields.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CpItemListAdapter;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpSubcategoryItemListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

// Fills the subcategory item list page by page; the first page also sets the title.
class CpSubcategoryItemListActivity$1 extends LFApiListener
{

    final CpSubcategoryItemListActivity activity;

    CpSubcategoryItemListActivity$1(CpSubcategoryItemListActivity activity, BaseActivity baseActivity)
    {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void handleResponse(final JSONObject response)
    {
        // Cleared before parsing, so even if parsing below throws, the activity can send another
        // request.
        activity.mIsRequesting = false;
        Type resultType = new CpSubcategoryItemListActivity$1$1(this).getType();
        LFApiResponse<CpSubcategoryItemListResult> apiResp = new Gson().fromJson(response.toString(), resultType);
        // A null adapter marks the first page; only then are the title and analytics label set,
        // both from the subcategory name.
        if (activity.mListAdapter == null)
        {
            activity.setTitleBarText(apiResp.result.subcategory.name);
            activity.mListAdapter = new CpItemListAdapter(activity, apiResp.result.items);
            // The screen name comes from this activity, and the label set below comes from the
            // subcategory name.
            activity.mListAdapter.setAnalyticsScreenName(GA.screenName(activity));
            activity.mListAdapter.setAnalyticsLabel(apiResp.result.subcategory.name);
            activity.mListView.setAdapter(activity.mListAdapter);
            activity.showContentView();
        } else
        {
            for (LFCpItemMinimum item : apiResp.result.items)
            {
                activity.mListAdapter.add(item);
            }
        }
        // Starting from 1, a first page with has_next true sets mNextPage to 2; a page with
        // has_next false sets mIsCompleted, and requestGetListData then returns at once.
        if (apiResp.result.pager.has_next)
        {
            activity.mNextPage++;
        } else
        {
            activity.mIsCompleted = true;
        }
    }
}
