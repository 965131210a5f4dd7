/*
 * Wraps a DefaultHttpClient built from shared default parameters and an optional user agent.
 * execute returns only 2xx responses, wrapping gzip-encoded bodies for transparent decompression,
 * and otherwise consumes the body and throws FailResponseException. readBody turns a response into
 * a string and always consumes the entity afterwards. close shuts down the connection manager,
 * after which the client can no longer send requests.
 */
package jp.quatenex.line.android.sdk.commons;

import java.io.Closeable;
import java.io.IOException;

import jp.quatenex.line.android.sdk.LineSdkConfig;
import jp.quatenex.common.android.billing.commons.GzipHttpRequestInterceptor;
import jp.quatenex.common.android.billing.commons.HttpClientHelper;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * The Class SimpleHttpClient.
 */
public class SimpleHttpClient implements Closeable {

    /**
     * Instantiates a new simple http client.
     */
    public SimpleHttpClient() {
        // The no-argument path reaches the String constructor with a null user agent by way of the
        // private byte overload.
        this((byte) 0);
    }

    /**
     * Instantiates a new simple http client without a user agent.
     *
     * @param marker not used
     */
    private SimpleHttpClient(byte marker) {
        // Because byte is primitive, null can only match the String overload, so this call is not
        // ambiguous.
        this(null);
    }

    /**
     * Instantiates a new simple http client.
     *
     * @param userAgent the user agent
     */
    public SimpleHttpClient(String userAgent) {
        // Each client gets its own copy of the shared defaults, so the user agent set for one
        // client never reaches the others.
        BasicHttpParams params = createParams(userAgent);
        ClientConnectionManager manager = HttpClientHelper.newMultiClientConnectionManager(params);
        this.httpClient = new DefaultHttpClient(manager, params);

        // With the flag set, executeChecked wraps successful gzip responses for decompression. The
        // interceptor is attached to every request this client sends.
        this.gzipEnabled = true;
        this.httpClient.addRequestInterceptor(GzipHttpRequestInterceptor.getInstance());
    }

    // --------------------------------------------------------------------------
    // -- public methods
    // --------------------------------------------------------------------------

    /**
     * HttpClient.executeと同じだが、HttpResponseStatusCodeのエラーを検出して
     * FailResponseExceptionをスローするようにしている。
     *
     * @param request the request
     * @return the http response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public final HttpResponse execute(HttpUriRequest request) throws IOException {
        return executeChecked(request);
    }

    /**
     * HttpResponseからエンティティのコンテンツを文字列として取得する。
     *
     * @param response the response
     * @return the string
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public static String readBody(HttpResponse response) throws IOException {
        HttpEntity entity = null;
        try {
            entity = response.getEntity();
            // UTF-8 applies only when the entity does not declare a charset in its content type.
            return EntityUtils.toString(entity, "UTF-8");
        } finally {
            // This runs even when reading throws, so the body is always consumed and its
            // connection can be released.
            consumeEntity(entity);
        }
    }

    /* (non-Javadoc)
     * @see java.io.Closeable#close()
     */
    @Override
    public final void close() {
        httpClient.getConnectionManager().shutdown();
    }

    // --------------------------------------------------------------------------
    // -- private methods
    // --------------------------------------------------------------------------

    /**
     * デフォルトのパラメータを作成する。
     *
     * @return the basic http params
     */
    private static BasicHttpParams createDefaultParams() {
        BasicHttpParams params = new BasicHttpParams();
        // Stale-connection checks are off, and the connect and socket read timeouts are both 20
        // seconds.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params,
                HTTP_SO_TIMEOUT_IN_MILLIS);
        HttpConnectionParams.setSoTimeout(params,
                HTTP_SO_TIMEOUT_IN_MILLIS);
        HttpConnectionParams.setSocketBufferSize(params,
                HTTP_BUFFER_SIZE);
        // Redirects are followed automatically, so the status checked in executeChecked is the
        // final response's.
        HttpClientParams.setRedirecting(params, true);
        return params;
    }

    /** The default params. */
    private static volatile BasicHttpParams defaultParams = null;

    /**
     * パラメータを作成する。
     *
     * @param userAgent the user agent
     * @return the basic http params
     */
    private static BasicHttpParams createParams(String userAgent) {
        BasicHttpParams params;
        try {
            // The shared defaults are built lazily on first use. The field is volatile so other
            // threads see the finished object.
            if (null == defaultParams) {
                defaultParams = createDefaultParams();
            }
            // Cloning keeps the user agent set below out of the shared defaults.
            params = (BasicHttpParams) defaultParams.clone();
            if (StringUtils.isNotEmpty(userAgent)) {
                HttpProtocolParams.setUserAgent(params, userAgent);
            }
        } catch(Exception e) {
            LogObject.logThrowable(e);
            // If cloning or the user agent setting fails, the client gets a freshly built default
            // set instead of failing construction.
            params = createDefaultParams();
        }
        return params;
    }

    /**
     * エンティティのコンテンツを消費する。
     *
     * @param entity the entity
     */
    private static void consumeEntity(HttpEntity entity) {
        if (null != entity) {
            try {
                // Failures while consuming are logged and swallowed, so cleanup never replaces the
                // caller's result or exception.
                entity.consumeContent();
            } catch (Exception e) {
                LogObject.logThrowable(e);
            }
        }
    }

    /**
     * Executes the request and throws FailResponseException unless the status is 2xx.
     *
     * @param request the request
     * @return the http response
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private HttpResponse executeChecked(HttpUriRequest request) throws IOException {
        if (LineSdkConfig.isDebug()) {
            LogObject.logThrowable(request.getURI());
        }
        HttpResponse response = httpClient.execute(request);
        int status = response.getStatusLine().getStatusCode();
        // Only 200 through 299 succeed. For example, 204 is returned, while 304 or 404 leads to
        // the exception below.
        if ((200 <= status) && (status < 300)) {
            return gzipEnabled ? GzipHttpResponseHelper.wrapGzipResponse(response) : response;
        }
        if (null != response) {
            // The failed response's body is consumed before throwing so its connection is
            // released.
            consumeEntity(response.getEntity());
        }
        // The caller gets the numeric status in the exception's statusCode field.
        throw new FailResponseException(status);
    }

    // --------------------------------------------------------------------------
    // -- variables
    // --------------------------------------------------------------------------

    /** DefaultHttpClient instance. */
    protected final DefaultHttpClient httpClient;

    /** gzipEnabled flag. */
    protected final boolean gzipEnabled;

    /** The Constant log. */
    private static final LogObject log = new LogObject(SimpleHttpClient.class.getSimpleName());
    
    /** HTTP_SO_TIMEOUT_IN_MILLIS. */
    private static final int HTTP_SO_TIMEOUT_IN_MILLIS = 20000; // 20[sec]
    
    /** HTTP_BUFFER_SIZE. */
    private static final int HTTP_BUFFER_SIZE = 8192;
    
    /**
     * empty name-value pair is representative null.
     */
    public static final NameValuePair emptyPair = null;
}
