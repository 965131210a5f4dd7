/*
 * Subclassing TypeToken keeps the full generic type LFApiResponse<CpReviewListResult> after
 * erasure, so getType can hand it to Gson for parsing.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.CpReviewListResult;

// Captures the generic response type for Gson.
class CpReviewListActivity$1$1 extends TypeToken<LFApiResponse<CpReviewListResult>>
{

    final CpReviewListActivity$1 listener;

    CpReviewListActivity$1$1(CpReviewListActivity$1 listener)
    {
        super();
        this.listener = listener;
    }
}
