/*
 * Loads a notice result in the background. It first checks that a context is available, then uses
 * the subclass's cached result when there is one, and otherwise calls the API. On completion
 * deliverResult runs, then the listener if one was given. A null from loadFromCache means there is
 * no cache.
 */
package app.notice2;

import android.os.AsyncTask;
import common.Logger;

import model.ErrorInfo;
import model.ErrorInfo.ErrorCode;
import model.NoticeResult;

import aldavan.AldaVanConfig;
import aldavan.ResultCallback;

public abstract class NoticeAsyncTask<T> extends AsyncTask<Void, Void, NoticeResult<T>> {
    protected static Logger logger = new Logger("NoticeAsyncTask");
    ResultCallback<T> listener;

    public NoticeAsyncTask(ResultCallback<T> listener) {
        this.listener = listener;
    }

    protected abstract NoticeResult<T> loadFromCache();

    protected abstract NoticeResult<T> callApi();

    protected abstract void deliverResult(NoticeResult<T> result);

    @Override
    protected NoticeResult<T> doInBackground(Void... voids) {
        try{
            // Any exception from requireContext becomes an ILLEGAL_PARAMETER error result rather
            // than failing the task.
            AldaVanConfig.requireContext();
        }catch (Exception e){
            logger.error("NoticeAsyncTask context is null");
            ErrorInfo error = new ErrorInfo(ErrorCode.ILLEGAL_PARAMETER, "context is null");
            return new NoticeResult(error);
        }

        NoticeResult response = this.loadFromCache();
        if(response != null) {
            // A cached result is returned as is, without the rewrapping applied to API results.
            return response;
        } else {
            response = this.callApi();
            if(response == null) {
                // A null API response becomes an UNKNOWN_ERROR result, so onPostExecute never
                // receives null from this method.
                return new NoticeResult(new ErrorInfo(ErrorCode.UNKNOWN_ERROR, "api result null"));
            } else {
                // Rewraps the result as a plain NoticeResult that carries either the data or the
                // error.
                return response.isSuccess()?new NoticeResult(response.getData()):new NoticeResult(response.getError());
            }
        }
    }

    @Override
    protected void onPostExecute(NoticeResult<T> result) {
        super.onPostExecute(result);
        logger.debug("Notice result : "+ result.toString());
        // deliverResult always runs before the optional listener, which gets the success flag
        // together with the same result.
        this.deliverResult(result);
        if(this.listener != null) {
            this.listener.onResult(result.isSuccess(), result);
        }

    }
}
