/*
 * Subclasses Gson's TypeToken to capture LFApiResponse<CpCategoryItemListResult> as a full generic
 * Type for parsing. The listener field is only stored.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.CpCategoryItemListResult;

class CpCategoryItemListActivity$1$1 extends TypeToken<LFApiResponse<CpCategoryItemListResult>> {
    final CpCategoryItemListActivity$1 listener;

    CpCategoryItemListActivity$1$1(CpCategoryItemListActivity$1 apiListener)
    {
        super();
        listener = apiListener;
    }
}
