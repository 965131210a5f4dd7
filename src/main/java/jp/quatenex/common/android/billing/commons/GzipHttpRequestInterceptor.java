/*
 * Adds an Accept-Encoding header of gzip to each outgoing request that lacks one, so the server
 * may compress its answer. One shared, stateless instance serves every client that registers it.
 */
package jp.quatenex.common.android.billing.commons;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/** Asks for gzip-compressed responses. */
public final class GzipHttpRequestInterceptor implements HttpRequestInterceptor {
  private static final GzipHttpRequestInterceptor INSTANCE = new GzipHttpRequestInterceptor();

  private GzipHttpRequestInterceptor() {
  }

  public static GzipHttpRequestInterceptor getInstance() {
    return INSTANCE;
  }

  @Override
  public void process(HttpRequest request, HttpContext context) {
    // A header the caller already set wins, so a request asking for another encoding is left
    // alone.
    if (!request.containsHeader("Accept-Encoding")) {
      request.addHeader("Accept-Encoding", "gzip");
    }
  }
}
