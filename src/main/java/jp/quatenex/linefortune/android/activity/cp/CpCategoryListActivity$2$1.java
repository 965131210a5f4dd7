/*
 * Subclasses Gson's TypeToken to capture LFApiResponse<CpCategoryListResult> as a full generic
 * Type for parsing. The listener field is only stored.
 */
package jp.quatenex.linefortune.android.activity.cp;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.CpCategoryListResult;

class CpCategoryListActivity$2$1 extends TypeToken<LFApiResponse<CpCategoryListResult>> {
    final CpCategoryListActivity$2 listener;

    CpCategoryListActivity$2$1(CpCategoryListActivity$2 apiListener)
    {
        super();
        listener = apiListener;
    }
}
