/*
 * Fetches one API resource with an HTTP GET and wraps either the parsed body or a typed
 * NoticeException in a NoticeApiResultPack. getData first checks the required config values, then
 * builds a client whose user agent is retried until it validates. It adds query parameters
 * (isNewly and extras, with board helpers for subclasses) and parses a 2xx body with the injected
 * handler. Any other status is parsed with the shared error parser. setJsonHandler must be called
 * before getData, and subclasses shape requests by overriding the protected hooks.
 */
package jp.quatenex.common.android.notice.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.board.BoardManager;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.commons.NameValuePairList;
import jp.quatenex.common.android.notice.commons.SimpleHttpClient;
import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.handler.ErrorJsonParser;
import jp.quatenex.common.android.notice.handler.NoticeJsonHandler;
import jp.quatenex.common.android.notice.log.LoggingAsynTask;
import jp.quatenex.common.android.notice.model.NoticeApiResultPack;
import jp.quatenex.common.android.notice.model.NoticeErrorDto;
import jp.quatenex.common.android.notice.model.NoticeException;
import jp.quatenex.common.android.notice.model.NoticeException.Type;
import jp.quatenex.common.android.notice.util.DeviceUtil;
import jp.quatenex.common.android.notice.util.NoticePreference;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONException;

public class AldaVanGetter<T> {

    protected final LogObject log = new LogObject("LAN-AldaVanGetter");

    /**
     * Static and shared by all instances and type arguments, because the error body shape does not
     * depend on T.
     */
    private static NoticeJsonHandler<NoticeErrorDto> errorJsonHandler = new NoticeJsonHandler<NoticeErrorDto>(
            new ErrorJsonParser());

    /**
     * Set only through setJsonHandler. If it is still null when a 2xx response arrives, the
     * resulting NullPointerException is caught below and reported as UNKNOWN_ERROR.
     */
    private NoticeJsonHandler<T> jsonHandler;

    public AldaVanGetter() {
    }

    /**
     * Failures are returned inside the pack rather than thrown. Invalid config gives
     * ILLEGAL_PARAMETER, no valid client gives UNKNOWN_ERROR, I/O gives NETWORK_ERROR, and JSON or
     * non-2xx gives SERVER_ERROR.
     */
    public NoticeApiResultPack<T> getData(String url) {

        log.debug("getData url : " + url);

        NoticeApiResultPack<T> responseResult = new NoticeApiResultPack<T>();

        if (!isValidParams()) {
            responseResult = new NoticeApiResultPack<T>(new NoticeException(Type.ILLEGAL_PARAMETER));
            return responseResult;
        }

        SimpleHttpClient httpClient = getSimpleHttpClient();

        if (httpClient == null) {
            responseResult = new NoticeApiResultPack<T>(new NoticeException(Type.UNKNOWN_ERROR,
                    "httpClient create error"));
            return responseResult;
        }

        // 10 is only the initial capacity. makeParams and subclass overrides may add more entries.
        NameValuePairList params = new NameValuePairList(10);
        makeParams(params);

        HttpResponse response = null;
        try {

            response = httpClient.get(url, params);
            // The stream is taken before the status check so that both the success parser and the
            // error parser read the same body.
            InputStream inputStream = response.getEntity().getContent();

            int iStatusCode = response.getStatusLine().getStatusCode();
            // Accepts 200 through 299: 204 goes to jsonHandler, while 302 or 404 goes to the error
            // parser.
            if (HttpStatus.SC_OK <= iStatusCode && iStatusCode < HttpStatus.SC_MULTIPLE_CHOICES) {
                T responseData;
                responseData = jsonHandler.fromJson(inputStream);

                if (responseData != null) {
                    responseResult.setData(responseData);
                } else {
                    responseResult.setError(new NoticeException(Type.SERVER_ERROR, "api responseData null"));
                }

            } else {
                NoticeErrorDto error = errorJsonHandler.fromJson(inputStream);
                responseResult
                        .setError(new NoticeException(Type.SERVER_ERROR, error.getErrorMessage()));
            }

        } catch (IOException e) {
            // Unlike the JSONException case below, I/O failures are classed as network errors.
            log.error("IOException", e);
            responseResult.setError(new NoticeException(Type.NETWORK_ERROR, e));

        } catch (JSONException e) {
            log.error("JSONException", e);
            responseResult.setError(new NoticeException(Type.SERVER_ERROR, e));

        } catch (Exception e) {
            log.error("Exception", e);
            responseResult.setError(new NoticeException(Type.UNKNOWN_ERROR, e));

        } finally {
            // Runs on every path, including when get threw and response is still null.
            SimpleHttpClient.consumeContent(response);
        }

        return responseResult;
    }

    /**
     * Makes up to three attempts, because ApiHelper.getUserAgent can return a truncated string.
     * The 200 ms pause also follows the third failed attempt, so a total failure waits about 600
     * ms. Returns null when no attempt validates.
     */
    protected SimpleHttpClient getSimpleHttpClient() {

        SimpleHttpClient httpClient = null;

        String userAgent = "";
        for (int i = 0; i < 3; i++) {
            userAgent = ApiHelper.getUserAgent();
            SimpleHttpClient tmpHttpClient = new SimpleHttpClient(userAgent);

            if (ApiHelper.isValidUserAgent(tmpHttpClient)) {
                httpClient = tmpHttpClient;
                break;
            }

            try {
                // An interrupt during the pause is ignored and the loop continues.
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
        }

        log.debug("user-agent : " + userAgent);

        if (httpClient == null) {
            // Only the last attempt's user agent is reported.
            LoggingAsynTask task = new LoggingAsynTask("invalid userAgent : " + userAgent);
            task.execute();

            log.error("invalid userAgent");
        }

        return httpClient;
    }

    /**
     * Checks are made in a fixed order, and only the first missing value is logged. App ID and
     * user ID are not checked here.
     */
    protected boolean isValidParams() {

        boolean result = false;

        if (StringUtils.isEmpty(AldaVanConfig.getLanguage())) {
            log.debug("isValidParams language");
            result = false;
        } else if (StringUtils.isEmpty(AldaVanConfig.getCountry())) {
            log.debug("isValidParams country");
            result = false;
        } else if (StringUtils.isEmpty(DeviceUtil.getAppVer())) {
            log.debug("isValidParams appVer");
            result = false;
        } else if (StringUtils.isEmpty(DeviceUtil.getPlatformVer())) {
            log.debug("isValidParams platformVer");
            result = false;
        } else if (StringUtils.isEmpty(DeviceUtil.getDevice())) {
            log.debug("isValidParams device");
            result = false;
        } else if (StringUtils.isEmpty(AldaVanConfig.getMarketCode())) {
            log.debug("isValidParams marketCode");
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Common parameters go before extras, and subclasses can override either hook.
     */
    protected void makeParams(NameValuePairList params) {
        setCommonParams(params);
        setExtrasParams(params);
    }

    protected void setBoardNewTermParam(NameValuePairList params, String boardId) {
        setBoardNewTermParam(params, boardId, null);
    }

    protected void setBoardNewTermParam(NameValuePairList params, String boardId, String paramName) {

        // getBoardInfo must return an entry for boardId. Only a positive term is sent, so 0 or a
        // negative value omits the parameter.
        int newMarkTerm = BoardManager.getBoardInfo(boardId).newMarkTerm;

        if (newMarkTerm > 0) {
            String key = paramName == null ? ApiHelper.PARAM_NEWTERM : paramName;
            params.add(key, String.valueOf(newMarkTerm));
        }
    }

    protected void setBoardTimeStampParam(NameValuePairList params, String boardId) {
        setBoardTimeStampParam(params, boardId, null);
    }

    protected void setBoardTimeStampParam(NameValuePairList params, String boardId, String paramName) {

        // The preference key is "board_request_timestamp_" + boardId, for example
        // "board_request_timestamp_b1". A missing value loads as 0 and is then not sent.
        long timeStamp = NoticePreference.loadLong("board_request_timestamp_" + boardId, 0);

        if (timeStamp != 0) {
            String key = paramName == null ? ApiHelper.PARAM_TIMESTAMP : paramName;
            params.add(key, String.valueOf(timeStamp));
        }
    }

    protected void setCommonParams(NameValuePairList params) {
        // The flag is only ever sent as "true". When isNewly is false the key is omitted rather
        // than sent as "false".
        if (AldaVanConfig.isNewly()) {
            params.add(ApiHelper.PARAM_ISNEWLY, "true");
        }
    }

    protected void setExtrasParams(NameValuePairList params) {
        // Each extras entry becomes a query parameter, in the map's iteration order. A null map
        // adds nothing.
        Map<String, String> extras = AldaVanConfig.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                params.add(key, extras.get(key));
            }
        }
    }

    public void setJsonHandler(NoticeJsonHandler<T> jsonHandler) {
        this.jsonHandler = jsonHandler;
    }
}
