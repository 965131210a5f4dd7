/*
 * Wraps Apache HttpClient to send GET and POST requests and hand back the raw response, the body
 * as UTF-8 text, a decoded Bitmap, or nothing after draining the body. Every instance shares one
 * static connection manager, gCcm, created by the first constructor call; each instance has its
 * own DefaultHttpClient with cloned default parameters and an optional user agent. Convenience
 * overloads all go through get or post, then request(request, headers), then request(request),
 * which runs the call and, when gzip is on, lets GzipHttpResponseHelper rewrap the response. The
 * text, bitmap and AndConsume variants always consume the entity afterwards so the connection can
 * go back to the shared manager.
 */
package jp.quatenex.common.android.notice.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.billing.commons.EscapeUtils;
import jp.quatenex.common.android.billing.commons.GzipHttpRequestInterceptor;
import jp.quatenex.common.android.billing.commons.GzipHttpResponseHelper;
import jp.quatenex.common.android.billing.commons.HttpClientHelper;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class SimpleHttpClient implements Closeable {
    /**
     * A null typed as NameValuePair, so that calls like get(url, null, NULL_PARAM) pick the
     * single-parameter overload instead of being ambiguous with the List overloads.
     */
    public static final NameValuePair NULL_PARAM = null;
    /**
     * Connection manager shared by every instance; it is built from fresh default params, not from
     * any one client's user-agent params, and stays open for the life of the process.
     */
    public static volatile ClientConnectionManager gCcm = null;
    
    protected final DefaultHttpClient client;
    protected final boolean useGzip;

    private static final int DEFAULT_SOCKET_TIMEOUT = 20 * 1000;
    private static final long DEFAULT_KEEP_ALIVE_DURATION = 10 * 1000;
    private static final LogObject log = new LogObject(SimpleHttpClient.class.getSimpleName());
    /**
     * Lazily built template that each constructor clones; it is never handed to a client directly,
     * so one client's user agent cannot leak into another.
     */
    private static volatile BasicHttpParams defaultParams;

    public SimpleHttpClient() {
        this(null);
    }

    public SimpleHttpClient(final String userAgent) {
        this(userAgent, true);
    }

    /**
     * Params come from initHttpParams first, so the subclass hook customizeInitialHttpParams runs
     * here, before any subclass field initializers have run.
     */
    public SimpleHttpClient(final String userAgent, final boolean useGzip) {
        final HttpParams params = initHttpParams(userAgent);
        final ClientConnectionManager ccm;
        synchronized (SimpleHttpClient.class) {
            if (gCcm == null) {
            	// Only the first constructor call creates a manager; later instances reuse it.
            	gCcm = HttpClientHelper.newMultiClientConnectionManager(newDefaultHttpParams());
            }
            ccm = gCcm;
        }
        client = new DefaultHttpClient(ccm, params);
        this.useGzip = useGzip;
        if (useGzip) {
            client.addRequestInterceptor(GzipHttpRequestInterceptor.getInstance());
        }

        // Connections are held idle for 10 seconds whatever keep-alive headers the server sends.
        client.setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
            @Override
            public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
                return DEFAULT_KEEP_ALIVE_DURATION;
            }
        });

        // Reuse follows the default strategy, so connections are dropped when response headers
        // ask for it.
        client.setReuseStrategy(new ConnectionReuseStrategy() {
            @Override
            public boolean keepAlive(HttpResponse response, HttpContext context) {
                return new DefaultConnectionReuseStrategy().keepAlive(response, context);
            }
        });
    }

    public static void consumeContent(final HttpResponse response) {
        if (response != null) {
            consumeContent(response.getEntity());
        }
    }

    /**
     * Draining the entity releases the underlying connection back to the manager; any failure
     * while doing so is logged at verbose level and swallowed, and a null entity is a no-op.
     */
    public static void consumeContent(final HttpEntity entity) {
        if (entity != null) {
            try {
                entity.consumeContent();
            } catch (Exception e) {
                // ignore error
                log.verbose(e);
            }
        }
    }

    public static Bitmap extractEntityBitmap(final HttpResponse response) throws IOException {
        HttpEntity entity = null;
        BufferedInputStream binput = null;
        Bitmap bitmap = null;
        try {
            entity = response.getEntity();
            binput = new BufferedInputStream(entity.getContent());
            // BitmapFactory.decodeStream returns null when the bytes cannot be decoded, so callers
            // may get a null bitmap without an exception.
            bitmap = BitmapFactory.decodeStream(binput);
        } finally {
            // The stream is closed before the entity is consumed, and both run in finally so the
            // connection is released even when decoding throws.
            if (binput != null) {
                try {
                    binput.close();
                } catch (Exception e) {
                    log.verbose(e);
                }
            }
            consumeContent(entity);
        }
        return bitmap;
    }

    public static String extractEntityText(final HttpResponse response) throws IOException {
        HttpEntity entity = null;
        try {
            entity = response.getEntity();
            // UTF-8 is the fallback charset only when the entity declares none; the finally block
            // still consumes the entity if reading fails.
            return EntityUtils.toString(entity, "UTF-8");
        } finally {
            consumeContent(entity);
        }
    }

    private static BasicHttpParams getDefaultHttpParams() {
        if (defaultParams == null) {
            defaultParams = newDefaultHttpParams();
        }
        return defaultParams;
    }

    private static BasicHttpParams getDefaultHttpParams(final String userAgent) {
        BasicHttpParams params;
        try {
            // Cloned so setting the user agent changes only this client's copy; an empty or null
            // userAgent leaves the default untouched.
            params = (BasicHttpParams) getDefaultHttpParams().clone();
            if (StringUtils.isNotEmpty(userAgent)) {
                HttpProtocolParams.setUserAgent(params, userAgent);
            }
        } catch (Exception e) {
            log.verbose(e);
            // If cloning fails, a fresh parameter set is used instead, and that fallback carries
            // no user agent.
            params = newDefaultHttpParams();
        }
        return params;
    }

    protected static String makeUrl(final String url, final List<NameValuePair> params) {
        boolean hasQuestionMark = url.indexOf('?') > 0;
        // The capacity is a guess of 30 characters per parameter; the builder grows past it when
        // needed.
        StringBuilder sb = new StringBuilder(url.length() + params.size() * 30);
        sb.append(url);
        for (int i = 0, size = params.size(); i < size; i++) {
            NameValuePair param = params.get(i);
            if (!hasQuestionMark) {
                sb.append('?');
                hasQuestionMark = true;
            } else {
                sb.append('&');
            }
            // Only the value goes through EscapeUtils.encodeUrl; the name is appended as given.
            sb.append(param.getName()).append('=').append(EscapeUtils.encodeUrl(param.getValue()));
        }
        return sb.toString();
    }

    protected static String makeUrl(final String url, final NameValuePair param) {
        boolean hasQuestionMark = url.indexOf('?') > 0;
        // Single-parameter form of the same rule: it appends '&' when the URL already has a '?'
        // past index 0, otherwise '?'.
        return new StringBuilder(url.length() + 30).append(url)
                .append(hasQuestionMark ? '&' : '?').append(param.getName()).append('=')
                .append(EscapeUtils.encodeUrl(param.getValue())).toString();
    }

    private static BasicHttpParams newDefaultHttpParams() {
        BasicHttpParams params = new BasicHttpParams();
        // Stale checking is off, so a pooled connection is not probed before reuse; the connect
        // timeout comes from AldaVanConfig, the read timeout is 20 seconds and the socket
        // buffer is 8192 bytes.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, AldaVanConfig.getConnectionTimeout());
        HttpConnectionParams.setSoTimeout(params, DEFAULT_SOCKET_TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        // Redirects are followed automatically, so callers see the final response.
        HttpClientParams.setRedirecting(params, true);

        return params;
    }

    @Override
    public final void close() {
    	// The connection manager is the shared gCcm, which other live instances still use, so it is
    	// not shut down; only its expired connections are closed.
    	client.getConnectionManager().closeExpiredConnections();
    }

    /**
     * Override point for subclasses to adjust or replace the per-client params; because it runs
     * during construction, an override must not rely on the subclass's own fields.
     */
    protected HttpParams customizeInitialHttpParams(HttpParams params) {
        return params;
    }

    public HttpResponse get(final String url) throws IOException {
        return get(url, null, NULL_PARAM);
    }

    public HttpResponse get(final String url, final List<NameValuePair> params) throws IOException {
        return get(url, null, params);
    }

    public HttpResponse get(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        // With a null or empty list the URL is used unchanged.
        String makedUrl = (params == null || params.isEmpty()) ? url : makeUrl(url, params);
        return request(new HttpGet(makedUrl), headers);
    }

    public HttpResponse get(final String url, final List<Header> headers, final NameValuePair param)
            throws IOException {
        String makedUrl = (param == null) ? url : makeUrl(url, param);
        return request(new HttpGet(makedUrl), headers);
    }

    /**
     * Send GET HTTP Request with a single parameter and return the response.
     */
    public HttpResponse get(final String url, final NameValuePair param) throws IOException {
        // The cast to List<Header> is needed to choose the overload taking headers and a single
        // NameValuePair.
        return get(url, (List<Header>)null, param);
    }

    public void getAndConsume(final String url) throws IOException {
        consumeContent(get(url));
    }

    public void getAndConsume(final String url, final List<NameValuePair> params) throws IOException {
        consumeContent(get(url, params));
    }

    public void getAndConsume(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        consumeContent(get(url, headers, params));
    }

    public void getAndConsume(final String url, final List<Header> headers, final NameValuePair param)
            throws IOException {
        consumeContent(get(url, headers, param));
    }

    /**
     * Send GET HTTP Request and ignore the response.
     */
    public void getAndConsume(final String url, final NameValuePair param) throws IOException {
        consumeContent(get(url, param));
    }

    /**
     * Passing NULL_PARAM requests the URL without adding a query string.
     */
    public Bitmap getBitmap(final String url) throws IOException {
        return getBitmap(url, NULL_PARAM);
    }

    public Bitmap getBitmap(final String url, final List<NameValuePair> params) throws IOException {
        return extractEntityBitmap(get(url, null, params));
    }

    public Bitmap getBitmap(final String url, final NameValuePair param) throws IOException {
        return extractEntityBitmap(get(url, null, param));
    }

    public CookieStore getCookieStore() {
        return client.getCookieStore();
    }

    public HttpParams getHttpParams() {
        return client.getParams();
    }

    public String getText(final String url) throws IOException {
        return getText(url, null, NULL_PARAM);
    }

    public String getText(final String url, final List<NameValuePair> params) throws IOException {
        return getText(url, null, params);
    }

    public String getText(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        return extractEntityText(get(url, headers, params));
    }

    public String getText(final String url, final List<Header> headers, final NameValuePair param) throws IOException {
        return extractEntityText(get(url, headers, param));
    }

    public String getText(final String url, final NameValuePair param) throws IOException {
        return getText(url, null, param);
    }

    protected final HttpParams initHttpParams(final String userAgent) {
        HttpParams params = getDefaultHttpParams(userAgent);
        params = customizeInitialHttpParams(params);
        return params;
    }

    @Deprecated
    protected void initHttpParams() {
    }

    public HttpResponse post(final String url) throws IOException {
        // Both casts pick the HttpEntity overload, which sends a POST with no body.
        return post(url, (List<Header>) null, (HttpEntity) null);
    }

    public HttpResponse post(final String url, final List<NameValuePair> params) throws IOException {
        return post(url, null, params);
    }

    public HttpResponse post(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        // A null or empty list yields a null entity, so the POST goes out without a body rather
        // than with an empty form.
        return post(url, headers, (params == null || params.isEmpty()) ? null : new UrlEncodedFormEntity(params,
                "UTF-8"));
    }

    public HttpResponse post(final String url, final List<Header> headers, final HttpEntity entity)
            throws IOException {
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        return request(post, headers);
    }

    /**
     * Send POST HTTP Request with set headers and return the response.
     */
    public HttpResponse post(final String url, final List<Header> headers, final NameValuePair paramHeader)
            throws IOException {
        // A null paramHeader leaves params null, which the list overload then turns into a
        // bodiless POST; otherwise the single pair becomes a one-item form.
        NameValuePairList params = null;
        if (paramHeader != null) {
            params = new NameValuePairList(1);
            params.add(paramHeader);
        }
        return post(url, headers, params);
    }

    public HttpResponse post(final String url, final HttpEntity entity) throws IOException {
        return post(url, null, entity);
    }

    /**
     * Send POST HTTP Request and return the response.
     */
    public HttpResponse post(final String url, final NameValuePair param) throws IOException {
        return post(url, null, param);
    }

    public void postAndConsume(final String url) throws IOException {
        consumeContent(post(url));
    }

    public void postAndConsume(final String url, final List<NameValuePair> params) throws IOException {
        consumeContent(post(url, params));
    }

    public void postAndConsume(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        consumeContent(post(url, headers, params));
    }

    public void postAndConsume(final String url, final List<Header> headers, final HttpEntity entity)
            throws IOException {
        consumeContent(post(url, headers, entity));
    }

    /**
     * Send POST HTTP Request with ignore the response.
     */
    public void postAndConsume(final String url, final List<Header> headers, final NameValuePair param)
            throws IOException {
        consumeContent(post(url, headers, param));
    }

    public void postAndConsume(final String url, final HttpEntity entity) throws IOException {
        consumeContent(post(url, entity));
    }

    public void postAndConsume(final String url, final NameValuePair param) throws IOException {
        consumeContent(post(url, param));
    }

    public String postText(final String url) throws IOException {
        // The response body is read as text and the entity is consumed, so the connection is
        // released before returning.
        return extractEntityText(post(url));
    }

    public String postText(final String url, final List<NameValuePair> params) throws IOException {
        return extractEntityText(post(url, params));
    }

    public String postText(final String url, final List<Header> headers, final List<NameValuePair> params)
            throws IOException {
        return extractEntityText(post(url, headers, params));
    }

    public String postText(final String url, final List<Header> headers, final HttpEntity entity) throws IOException {
        return extractEntityText(post(url, headers, entity));
    }

    /**
     * Send post HTTP Request with set headers and return response as String.
     */
    public String postText(final String url, final List<Header> headers, final NameValuePair param) throws IOException {
        return extractEntityText(post(url, headers, param));
    }

    public String postText(final String url, final HttpEntity entity) throws IOException {
        return extractEntityText(post(url, entity));
    }

    /**
     * Send post HTTP Request and return response as String.
     */
    public String postText(final String url, final NameValuePair param) throws IOException {
        return extractEntityText(post(url, param));
    }

    public HttpResponse request(HttpUriRequest request) throws IOException {
        if (AldaVanConfig.isDebug()) {
            // The URI is logged only in debug mode, and query values appear as they were encoded
            // into it.
            log.verbose(request.getURI());
        }
        
        // The caller owns the returned response and must consume its entity, for example through
        // consumeContent, or the connection stays leased.
        HttpResponse resp = client.execute(request);
        if (useGzip) {
            // Applied only when the client was built with gzip on, to pair with the request
            // interceptor added in the constructor.
            resp = GzipHttpResponseHelper.checkAndSetGzipEntity(resp);
        }
        return resp;
    }

    public HttpResponse request(final HttpUriRequest request, final List<Header> headers) throws IOException {
        if (!(headers == null || headers.isEmpty())) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                // addHeader appends, so a header name already on the request is sent twice rather
                // than replaced.
                request.addHeader(headers.get(i));
            }
        }
        return request(request);
    }

    public void setCookieStore(final CookieStore cookieStore) {
        client.setCookieStore(cookieStore);
    }

}
