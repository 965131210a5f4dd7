/*
 * Fetches the count of new documents for one category and saves it in preferences, with a stored
 * value that can stand in for the request. callApi builds a count request whose response body is
 * parsed into the count. deliverResult saves the count and its items only for a successful result,
 * and only once callApi has run on this task.
 */
package app.board;

import common.Logger;

import java.util.ArrayList;

import api.ApiHelper;
import app.notice2.NoticeAsyncTask;
import app.galvonor.NoticePrefs;
import model.NewDocumentCount;
import parser.ResponseBodyReader;
import parser.ResponseParser;
import request.RequestBuilder;
import model.NoticeResult;
import aldavan.ResultCallback;

public class NewCountTask extends NoticeAsyncTask<NewDocumentCount> {

    private static Logger log = new Logger("LAN-NewCountTask");
    private ArrayList<String> filters;
    private String category;
    /**
     * Becomes true when callApi runs; before that, deliverResult saves nothing.
     */
    private boolean requested = false;

    public NewCountTask(String category, ResultCallback<NewDocumentCount> cb) {
        super(cb);
        this.category = category;
    }

    @Override
    protected NoticeResult<NewDocumentCount> callApi() {

        requested = true;

        RequestBuilder<NewDocumentCount> builder = new RequestBuilder<NewDocumentCount>();
        builder.setParser(new ResponseParser<NewDocumentCount>(new ResponseBodyReader()));
        builder.setCountParams(category, filters);
        return builder.build(ApiHelper.buildCountUrl(category));
    }

    @Override
    protected void deliverResult(NoticeResult<NewDocumentCount> result) {

        if (result.isSuccess() && requested) {
            NoticePrefs.saveNewDocumentCount(category, result.getResult());
            NoticePrefs.saveNewCountItems(result.getResult());
        }
    }

    @Override
    protected NoticeResult<NewDocumentCount> loadFromCache() {

        // Null comes back when nothing is stored or loadNewCounts rejects it; otherwise the result
        // is marked as coming from the cache.
        NewDocumentCount result = NoticePrefs.getNewDocumentCount(category, true);

        if (result != null) {

            log.debug("BoardNewDocumentCountTask return cache data. " + result);

            if (NoticePrefs.loadNewCounts(filters, result, true)) {
                result.setFromCache(true);
                return new NoticeResult<NewDocumentCount>(result);
            }
        }

        return  null;
    }
}
