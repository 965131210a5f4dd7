/*
 * Subclassing TypeToken keeps the full generic type LFApiResponse<CpSubcategoryItemListResult>
 * after erasure, so getType can hand it to Gson, which parses the page response with it.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.CpSubcategoryItemListResult;

// Captures the generic response type for Gson.
class CpSubcategoryItemListActivity$1$1 extends TypeToken<LFApiResponse<CpSubcategoryItemListResult>>
{

    final CpSubcategoryItemListActivity$1 listener;

    CpSubcategoryItemListActivity$1$1(CpSubcategoryItemListActivity$1 listener)
    {
        super();
        this.listener = listener;
    }
}
