/*
 * Receives the ranked service whose strip item was tapped.
 */
package jp.quatenex.linefortune.android.view.top;

import jp.quatenex.linefortune.android.model.LFCpRankedService;

public interface RankedServiceHorizontalListView$OnClickRankedService {
    void onClickRankedService(LFCpRankedService service);
}
