/*
 * Builds the connection manager for an Apache HTTP client: one that holds a single connection at a
 * time, or one that pools several. Each gets a scheme registry for http and https.
 */
package jp.quatenex.common.android.billing.commons;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.conn.BasicClientConnectionManager;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.SchemeRegistryFactory;
import org.apache.http.params.HttpParams;

/** The connection managers of SimpleHttpClient: one connection, or a pool, for http and https. */
@SuppressWarnings("deprecation")
public final class HttpClientHelper {
  private HttpClientHelper() {
  }

  public static ClientConnectionManager newSingleClientConnectionManager(HttpParams params) {
    // SchemeRegistryFactory.createDefault registers http on port 80 and https on port 443 with the
    // default socket factories.
    return new BasicClientConnectionManager(SchemeRegistryFactory.createDefault());
  }

  public static ClientConnectionManager newMultiClientConnectionManager(HttpParams params) {
    // The pooling manager lets several threads share one client, each leasing its own connection.
    return new PoolingClientConnectionManager(SchemeRegistryFactory.createDefault());
  }
}
