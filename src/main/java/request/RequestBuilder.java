package request;

import java.util.ArrayList;

import api.ApiRequest;
import common.Params;
import model.NoticeResult;

/** Request of a board's new-document count: the board's new-term and timestamp parameters and the other boards asked for. */
public class RequestBuilder<T> extends ApiRequest<T> {
    private String category;
    private ArrayList<String> filters;

    public void setCountParams(String category, ArrayList<String> filters) {
        this.category = category;
        this.filters = filters;
    }

    @Override
    protected void addCommonParams(Params params) {
        super.addCommonParams(params);
        if (category != null) {
            addNewTerm(params, category);
            addBoardTimestamp(params, category);
        }
        addLgCategoryParams(params, filters);
    }

    public NoticeResult<T> build(String url) {
        return requestData(url);
    }
}
