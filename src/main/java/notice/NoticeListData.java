/*
 * Builds the notice-list API request by adding to the inherited common parameters: the local
 * notice revision from NoticeManager, plus timestamp, new-term and category parameters taken from
 * the state set by setNoticeState.
 */
package notice;

import api.ApiRequest;
import common.Params;

import java.util.ArrayList;

public class NoticeListData<UnifiedNoticesData> extends ApiRequest<UnifiedNoticesData> {
    private String timestamp;
    private ArrayList<String> newTerms;

    @Override
    protected void addCommonParams(Params requestParams) {
        super.addCommonParams(requestParams);
        String paramName;
        paramName = "notificationLocalRv";
        StringBuilder sb = new StringBuilder();
        // The stored revision is sent as a decimal string.
        sb.append(NoticeManager.getLastRevision());
        sb.append("");
        requestParams.put(paramName, sb.toString());
        addTimestampParam(requestParams, this.timestamp, "noticeTimestamp");
        addNewTermParam(requestParams, this.timestamp, "noticeNewTerm");
        addLgCategoryParams(requestParams, this.newTerms);
    }

    /**
     * Must be called before the parameters are built; until then both fields are null.
     */
    public void setNoticeState(String timestamp, ArrayList<String> newTerms) {
        this.timestamp = timestamp;
        this.newTerms = newTerms;
    }
}
