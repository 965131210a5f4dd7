/*
 * Parses each page response with Gson into LFApiResponse<CpReviewListResult>. It then either
 * installs a new adapter and shows the content on the first page, or appends the reviews to the
 * existing adapter. Finally it updates the activity's paging state.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.adapter.CpReviewListAdapter;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.CpReviewListResult;
import jp.quatenex.linefortune.android.network.LFApiListener;

import org.json.JSONObject;

// Fills the review list page by page.
class CpReviewListActivity$1 extends LFApiListener
{

    final CpReviewListActivity activity;

    CpReviewListActivity$1(CpReviewListActivity activity, BaseActivity baseActivity)
    {
        super(baseActivity);
        this.activity = activity;
    }

    @Override
    public final void handleResponse(JSONObject response)
    {
        // Cleared before parsing, so even if parsing below throws, the activity can send another
        // request.
        activity.mIsRequesting = false;
        Type resultType = new CpReviewListActivity$1$1(this).getType();
        LFApiResponse<CpReviewListResult> apiResp = new Gson().fromJson(response.toString(), resultType);
        // A null adapter means this is the first page; the adapter is built from its reviews and
        // the clickability flag.
        if (activity.mListAdapter == null)
        {
            activity.mListAdapter = new CpReviewListAdapter(activity, apiResp.result.adopted_reviews, activity.mIsClickable);
            activity.mListView.setAdapter(activity.mListAdapter);
            activity.showContentView();
        } else
        {
            for (CpReviewListResult.LFAdoptedReview soothsaying : apiResp.result.adopted_reviews)
            {
                activity.mListAdapter.add(soothsaying);
            }
        }
        // If mNextPage is 1 and has_next is true, the next request asks for page 2; when has_next
        // is false, mIsCompleted makes requestGetListData return at once from then on.
        if (apiResp.result.pager.has_next)
        {
            activity.mNextPage++;
        } else
        {
            activity.mIsCompleted = true;
        }
    }
}
