package app.notice2;

import common.BaseAsyncTask;
import common.Logger;

import model.ApiResponse;
import model.ErrorInfo;
import model.ErrorInfo.ErrorCode;
import model.Response;

import notice.NoticeConfig;
import aldavan.ResultCallback;

/**
 * Tries the cache first and calls the API only on a miss. The result goes to deliverResult, then
 * to the optional listener.
 */
public abstract class NoticeAsyncTask<T> extends BaseAsyncTask<Void, Void, Response<T>> {
    protected static Logger logger = new Logger("NoticeAsyncTask");
    ResultCallback<T> listener;

    public NoticeAsyncTask(ResultCallback<T> listener) {
        this.listener = listener;
    }

    protected abstract Response<T> loadFromCache();

    protected abstract ApiResponse<T> callApi();

    protected abstract void deliverResult(Response<T> result);

    @Override
    protected Response<T> doInBackground(Void... voids) {
        // requireContext is called only so that it fails early. Any exception becomes an
        // ILLEGAL_PARAMETER response instead of propagating.
        try{
            NoticeConfig.requireContext();
        }catch (Exception e){
            logger.error("NoticeAsyncTask context is null");
            ErrorInfo error = new ErrorInfo(ErrorCode.ILLEGAL_PARAMETER, "context is null");
            return new Response(error);
        }

        // A non-null cache result is returned as is, skipping the API call.
        Response response = this.loadFromCache();
        if(response != null) {
            return response;
        } else {
            response = this.callApi();
            if(response == null) {
                return new Response(new ErrorInfo(ErrorCode.UNKNOWN_ERROR, "api result null"));
            } else {
                // Rewraps the result as a plain Response that carries either the data or the
                // error.
                return response.isSuccess()?new Response(response.getData()):new Response(response.getError());
            }
        }
    }

    @Override
    protected void onPostExecute(Response<T> result) {
        super.onPostExecute(result);
        // doInBackground never returns null, and result.toString() here relies on that.
        logger.debug("Notice result : "+ result.toString());
        // The subclass sees the result before the listener. A null listener is allowed.
        this.deliverResult(result);
        if(this.listener != null) {
            this.listener.onResult(result.isSuccess(), result);
        }

    }
}
