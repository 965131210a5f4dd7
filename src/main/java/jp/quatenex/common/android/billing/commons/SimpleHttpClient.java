/*
 * Wraps an Apache DefaultHttpClient for GET and POST calls that return the raw response, the body
 * as UTF-8 text, the body decoded as a Bitmap, or nothing once the body is drained. Every get and
 * post overload ends in request(HttpUriRequest, List<Header>), which adds the headers and executes
 * the call; when gzip is on it also passes the response through GzipHttpResponseHelper. Connection
 * settings come from one shared default set that is built on first use, cloned per instance,
 * optionally given a user agent, and then handed to customizeInitialHttpParams during
 * construction. The owner of an instance must call close to shut down its connection manager.
 */
package jp.quatenex.common.android.billing.commons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.quatenex.common.android.billing.BillingConfig;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class SimpleHttpClient implements Closeable {

  /**
   * Both timeouts are in milliseconds, as HttpConnectionParams expects, so connecting and each
   * socket read may each wait up to 20 seconds.
   */
  public static final int DEFAULT_CONNECTION_TIMEOUT = 20000;
  public static final int DEFAULT_SOCKET_TIMEOUT = 20000;

  private static final BillingLog log = new BillingLog(SimpleHttpClient.class.getSimpleName());
  /**
   * This is a typed null. Passing it makes a call resolve to the single NameValuePair overloads
   * without a cast, and those overloads treat it as no parameter.
   */
  public static final NameValuePair NULL_PARAM = null;
  /**
   * Shared template that each new client clones, so changes made for one client, such as its user
   * agent, go to the clone and never to this object.
   */
  private static volatile BasicHttpParams defaultParams;

  /**
   * Draining the entity lets its connection go back to the manager. A null entity is ignored, and
   * any failure is only logged at verbose level, so cleanup never throws to the caller.
   */
  public static void consumeContent(HttpEntity entity) {
    if (entity != null) {
      try {
        entity.consumeContent();
      } catch (Exception e) {
        log.verbose(e);
      }
    }
  }

  public static void consumeContent(HttpResponse response) {
    if (response != null) {
      consumeContent(response.getEntity());
    }
  }

  /**
   * response의 body를 bitmap으로 변환한다. output : null 가능
   **/
  public static Bitmap extractEntityBitmap(HttpResponse response) throws IOException {
    // The stream is closed first and the entity drained after it, inside finally, so the
    // connection is released even when decoding throws. Data that BitmapFactory cannot decode
    // comes back as null, not as an exception.
    HttpEntity entity = null;
    InputStream is = null;
    try {
      entity = response.getEntity();
      is = new BufferedInputStream(entity.getContent());
      return BitmapFactory.decodeStream(is);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          log.verbose(e);
        }
      }
      consumeContent(entity);
    }
  }

  /**
   * Reads the whole body into a string, using UTF-8 when the response declares no charset, and
   * drains the entity in finally even when reading fails.
   */
  public static String extractEntityText(HttpResponse response) throws IOException {
    HttpEntity entity = null;
    try {
      entity = response.getEntity();
      return EntityUtils.toString(entity, "UTF-8");
    } finally {
      consumeContent(entity);
    }
  }

  /**
   * Builds the template on the first call; every later call returns that same object.
   */
  private static BasicHttpParams getDefaultHttpParams() {

    if (defaultParams == null) {
      defaultParams = newDefaultHttpParams();
    }
    return defaultParams;
  }

  /**
   * Works on a clone so that one client's user agent stays out of the shared template. A null or
   * empty agent leaves the library default in place. If cloning fails, the error is logged and a
   * fresh default set is returned, and that set carries no user agent.
   */
  private static BasicHttpParams getDefaultHttpParams(String userAgent) {

    BasicHttpParams ret;
    try {
      ret = (BasicHttpParams) getDefaultHttpParams().clone();

      if (StringUtils.isNotEmpty(userAgent)) {
        HttpProtocolParams.setUserAgent(ret, userAgent);
      }
    } catch (Exception e) {
      log.verbose(e);
      ret = newDefaultHttpParams();
    }
    return ret;

  }

  protected static String makeUrl(String url, List<NameValuePair> paramList) {
    boolean queryStarted = url.indexOf('?') > 0;
    StringBuilder sb = new StringBuilder(url.length() + paramList.size() * 30);
    sb.append(url);

    for (int i = 0, endi = paramList.size(); i < endi; i++) {
      NameValuePair param = paramList.get(i);
      if (queryStarted == false) {
        sb.append('?');
        queryStarted = true;
      } else {
        sb.append('&');
      }

      sb.append(param.getName()).append('=').append(EscapeUtils.encodeUrl(param.getValue()));
    }

    return sb.toString();
  }

  /**
   * Single-pair form of the method above: it always adds exactly one separator, '&' when the URL
   * already has a '?' after its first character, otherwise '?'.
   */
  protected static String makeUrl(String url, NameValuePair param) {
    boolean queryStarted = url.indexOf('?') > 0;
    StringBuilder sb = new StringBuilder(url.length() + 30);

    sb.append(url);
    sb.append(queryStarted ? '&' : '?');
    sb.append(param.getName()).append('=').append(EscapeUtils.encodeUrl(param.getValue()));

    return sb.toString();
  }

  /**
   * Stale checking is off, which skips the check of a pooled connection before each request.
   * Redirects are followed automatically, and the socket buffer is 8192 bytes.
   */
  private static BasicHttpParams newDefaultHttpParams() {
    HttpParams params = new BasicHttpParams();

    HttpConnectionParams.setStaleCheckingEnabled(params, false);
    HttpConnectionParams.setConnectionTimeout(params, DEFAULT_CONNECTION_TIMEOUT);
    HttpConnectionParams.setSoTimeout(params, DEFAULT_SOCKET_TIMEOUT);
    HttpConnectionParams.setSocketBufferSize(params, 8192);
    HttpClientParams.setRedirecting(params, true);
    return (BasicHttpParams) params;
  }

  /**
   * Owns the connection manager chosen in the constructor; close shuts that manager down.
   */
  protected final DefaultHttpClient client;
  /**
   * When true, outgoing requests get the gzip interceptor and every response goes through
   * GzipHttpResponseHelper in request.
   */
  protected final boolean useGzip;

  public SimpleHttpClient() {
    this(null);
  }

  public SimpleHttpClient(String userAgent) {
    this(userAgent, true, false);
  }

  /**
   * The parameters are built first because both the connection manager and DefaultHttpClient take
   * them. singleConnection selects HttpClientHelper's single-connection manager, otherwise the
   * multi-connection one is used. The shorter constructors enable gzip and use the
   * multi-connection manager.
   */
  public SimpleHttpClient(String userAgent, boolean useGzip, boolean singleConnection) {
    HttpParams params = initHttpParams(userAgent);
    ClientConnectionManager connectionManager =
        singleConnection ? HttpClientHelper.newSingleClientConnectionManager(params)
            : HttpClientHelper.newMultiClientConnectionManager(params);

    this.client = new DefaultHttpClient(connectionManager, params);

    this.useGzip = useGzip;
    if (useGzip) {
      client.addRequestInterceptor(GzipHttpRequestInterceptor.getInstance());
    }
  }

  @Override
  public final void close() {
    // Shutting the manager down closes its connections, so this instance cannot send requests
    // afterwards.
    client.getConnectionManager().shutdown();
  }

  /**
   * Subclass hook called from the constructor through initHttpParams, so an override runs before
   * the subclass's own fields are initialized. The object it returns is the one the client is
   * built with.
   */
  protected HttpParams customizeInitialHttpParams(HttpParams params) {
    return params;// default
  }

  public HttpResponse get(String url) {
    return get(url, null, NULL_PARAM);
  }

  public HttpResponse get(String url, List<NameValuePair> paramList) {
    return get(url, null, paramList);
  }

  /**
   * Parameters go into the URL only when the list is non-empty; a null or empty list sends the URL
   * unchanged.
   */
  public HttpResponse get(String url, List<Header> headerList, List<NameValuePair> paramList) {
    String realUrl = url;
    if (paramList != null && paramList.isEmpty() == false) {
      realUrl = makeUrl(url, paramList);
    }
    return request(new HttpGet(realUrl), headerList);
  }

  public HttpResponse get(String url, List<Header> headerList, NameValuePair param) {
    String realUrl = url;
    if (param != null) {
      realUrl = makeUrl(url, param);
    }
    return request(new HttpGet(realUrl), headerList);
  }

  public HttpResponse get(String url, NameValuePair param) {
    return get(url, null, param);
  }

  /**
   * The getAndConsume overloads send the request and only drain the body, for calls whose response
   * content is not needed.
   */
  public void getAndConsume(String url) {
    consumeContent(get(url));
  }

  public void getAndConsume(String url, List<NameValuePair> paramList) {
    consumeContent(get(url, paramList));
  }

  public void getAndConsume(String url, List<Header> headerList, List<NameValuePair> paramList) {
    consumeContent(get(url, headerList, paramList));
  }

  public void getAndConsume(String url, List<Header> headerList, NameValuePair param) {
    consumeContent(get(url, headerList, param));
  }

  public void getAndConsume(String url, NameValuePair param) {
    consumeContent(get(url, param));
  }

  /**
   * Passing NULL_PARAM selects the single-parameter overload, which sends the URL unchanged.
   */
  public Bitmap getBitmap(String url) throws IOException {
    return getBitmap(url, NULL_PARAM);
  }

  public Bitmap getBitmap(String url, List<NameValuePair> paramList) throws IOException {
    return extractEntityBitmap(get(url, null, paramList));
  }

  public Bitmap getBitmap(String url, NameValuePair param) throws IOException {
    return extractEntityBitmap(get(url, null, param));
  }

  public CookieStore getCookieStore() {
    return client.getCookieStore();
  }

  public HttpParams getHttpParams() {
    return client.getParams();
  }

  public String getText(String url) throws IOException {
    return getText(url, null, NULL_PARAM);
  }

  public String getText(String url, List<NameValuePair> paramList) throws IOException {
    return getText(url, null, paramList);
  }

  public String getText(String url, List<Header> headerList, List<NameValuePair> paramList)
      throws IOException {
    try {
      return extractEntityText(get(url, headerList, paramList));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String getText(String url, List<Header> headerList, NameValuePair param)
      throws IOException {
    try {
      return extractEntityText(get(url, headerList, param));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String getText(String url, NameValuePair param) throws IOException {
    return getText(url, null, param);
  }

  /**
   * Final, so the order of default settings, then user agent, then subclass hook cannot be changed
   * by subclasses.
   */
  protected final HttpParams initHttpParams(String userAgent) {
    return customizeInitialHttpParams(getDefaultHttpParams(userAgent));
  }

  @Deprecated
  protected void initHttpParams() {}

  /**
   * The casts select the HttpEntity overload, so this POST is sent with no body.
   */
  public HttpResponse post(String url) {
    return post(url, (List<Header>) null, (HttpEntity) null);
  }

  public HttpResponse post(String url, List<NameValuePair> paramList) {
    return post(url, null, paramList);
  }

  /**
   * Pairs are sent as a UTF-8 form-encoded body; a null or empty list sends the POST with no body.
   */
  public HttpResponse post(String url, List<Header> headerList, List<NameValuePair> paramList) {
    HttpEntity entity = null;
    if (paramList != null && paramList.isEmpty() == false) {
      entity = new UrlEncodedFormEntity(paramList, java.nio.charset.StandardCharsets.UTF_8);
    }

    return post(url, headerList, entity);
  }

  public HttpResponse post(String url, List<Header> headerList, HttpEntity entity) {
    HttpPost postRequest = new HttpPost(url);
    postRequest.setEntity(entity);
    return request(postRequest, headerList);
  }

  /**
   * Wraps the pair in a one-element NameValuePairList and reuses the list overload. A null pair
   * becomes a null list, which gives a POST with no body.
   */
  public HttpResponse post(String url, List<Header> headerList, NameValuePair param) {
    NameValuePairList paramList = null;
    if (param != null) {
      paramList = new NameValuePairList(1);
      paramList.add(param);
    }

    return post(url, headerList, paramList);
  }

  public HttpResponse post(String url, HttpEntity entity) {
    return post(url, null, entity);
  }

  public HttpResponse post(String url, NameValuePair param) {
    return post(url, null, param);
  }

  public void postAndConsume(String url) {
    consumeContent(post(url));
  }

  public void postAndConsume(String url, List<NameValuePair> paramList) {
    consumeContent(post(url, paramList));
  }

  public void postAndConsume(String url, List<Header> headerList, List<NameValuePair> paramList) {
    consumeContent(post(url, headerList, paramList));
  }

  public void postAndConsume(String url, List<Header> headerList, HttpEntity entity) {
    consumeContent(post(url, headerList, entity));
  }

  public void postAndConsume(String url, List<Header> headerList, NameValuePair param) {
    consumeContent(post(url, headerList, param));
  }

  public void postAndConsume(String url, HttpEntity entity) {
    consumeContent(post(url, entity));
  }

  public void postAndConsume(String url, NameValuePair param) {
    consumeContent(post(url, param));
  }

  /**
   * The postText overloads return the body as text and always drain the entity, even when reading
   * fails.
   */
  public String postText(String url) throws IOException {
    try {
      return extractEntityText(post(url));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, List<NameValuePair> paramList) throws IOException {
    try {
      return extractEntityText(post(url, paramList));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, List<Header> headerList, List<NameValuePair> paramList)
      throws IOException {
    try {
      return extractEntityText(post(url, headerList, paramList));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, List<Header> headerList, HttpEntity entity)
      throws IOException {
    try {
      return extractEntityText(post(url, headerList, entity));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, List<Header> headerList, NameValuePair param)
      throws IOException {
    try {
      return extractEntityText(post(url, headerList, param));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, HttpEntity entity) throws IOException {
    try {
      return extractEntityText(post(url, entity));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  public String postText(String url, NameValuePair param) throws IOException {
    try {
      return extractEntityText(post(url, param));
    } catch (java.io.UncheckedIOException e) {
      throw e.getCause();
    }
  }

  /**
   * The URI is logged only when BillingConfig reports debug mode. With gzip on, the response is
   * returned as GzipHttpResponseHelper.checkAndSetGzipEntity gives it back.
   */
  public HttpResponse request(HttpUriRequest request) {
    if (BillingConfig.isDebug()) {
      log.verbose(request.getURI());
    }

    HttpResponse response;
    try {
      response = client.execute(request);
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    return useGzip ? GzipHttpResponseHelper.checkAndSetGzipEntity(response) : response;
  }

  /**
   * Headers are added, not set, so a header already on the request is kept and a same-named one is
   * added next to it.
   */
  public HttpResponse request(HttpUriRequest request, List<Header> headerList) {
    if (headerList != null && headerList.isEmpty() == false) {
      for (int i = 0, endi = headerList.size(); i < endi; i++) {
        request.addHeader(headerList.get(i));
      }
    }

    return request(request);
  }

  /**
   * Requests sent after this call read and store cookies in the given store.
   */
  public void setCookieStore(CookieStore cookieStore) {
    client.setCookieStore(cookieStore);
  }
}
