/*
 * Fetches notification statistics for an app id and key through the NoticeAsyncTask flow.
 * loadFromCache never returns cached data: it returns null when a context is configured, and an
 * ILLEGAL_PARAMETER error result when the context check throws. callApi requests the URL built
 * from appId and appKey, and its parser hands back the raw response text. deliverResult only logs
 * the result.
 */
package app.info.tasks;

import api.ApiHelper;
import api.ApiRequest;

import app.notice2.NoticeAsyncTask;

import common.Logger;

import parser.ResponseParser;

import model.ErrorInfo;
import model.NoticeResult;

import aldavan.AldaVanConfig;
import aldavan.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoTask extends NoticeAsyncTask<String>
{

    private static Logger LOGGER = new Logger("LAN-SendLogTask");
    private String appId;
    private String appKey;

    public AppInfoTask(final String appId, final String appKey, final ResultCallback<String> callback)
    {
        super(callback);
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    protected NoticeResult<String> loadFromCache()
    {
        try
        {
            // Any exception from this check is caught below and is treated as a missing context.
            AldaVanConfig.requireContext();
            return null;
        }
        catch (Exception e)
        {
            LOGGER.error("AppInfoTask context is null");
            return new NoticeResult<>(new ErrorInfo(ErrorInfo.ErrorCode.ILLEGAL_PARAMETER, "context is null"));
        }
    }


    @Override
    protected NoticeResult<String> callApi()
    {
        ApiRequest<String> req = new ApiRequest<String>();
        req.setParser(new ResponseParser<String>(new ResponseParser.Converter<String>()
        {
            // Parses the raw response into a JSONObject, so a malformed body raises JSONException.
            public JSONObject toJson(String param) throws JSONException
            {
                return new JSONObject(param);
            }

            @Override
            public String convert(String json) throws JSONException
            {
                // Returns the string unchanged, so the result carries the raw response text.
                return json;
            }
        }));
        return req.requestData(
                ApiHelper.buildNotificationStatUrl(appId, appKey)
        );
    }

    @Override
    protected void deliverResult(NoticeResult<String> response)
    {
        LOGGER.debug(String.valueOf(response));
    }
}
