/*
 * Lazily creates one process-wide sender. Each call posts a failed-purchase record as JSON to a
 * settable log URL, on a new background thread; with no URL set, sending does nothing.
 */
package jp.quatenex.common.android.billing.log;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

import jp.quatenex.common.android.billing.commons.BillingLog;
import jp.quatenex.common.android.billing.commons.SimpleHttpClient;

/** Sends the logs of failed purchases to the log URL, when one is set, off the main thread. */
public final class BillingLogManager {
  private static final BillingLog log = new BillingLog("billing");
  private static BillingLogManager instance;
  /**
   * volatile so that a URL set on one thread is seen by the threads that send.
   */
  private volatile String logUrl;

  private BillingLogManager() {
  }

  public static synchronized BillingLogManager getInstance() {
    if (instance == null) {
      instance = new BillingLogManager();
    }
    return instance;
  }

  public void setLogUrl(String logUrl) {
    this.logUrl = logUrl;
  }

  public boolean isLogging() {
    return logUrl != null;
  }

  public void sendFailLog(final PurchaseFailInfo info) {
    // Read once into a local, so a concurrent setLogUrl(null) cannot change the URL between the
    // check and the post.
    final String url = logUrl;
    if (url == null) {
      return;
    }
    new Thread(new Runnable() {
      @Override
      public void run() {
        SimpleHttpClient client = new SimpleHttpClient();
        try {
          client.postAndConsume(url, new StringEntity(info.toJson().toString(), ContentType.APPLICATION_JSON));
        } catch (Exception e) {
          log.error("sendFailLog", e);
        } finally {
          // Closed in finally, so each thread frees its own client whether or not the post
          // succeeds.
          client.close();
        }
      }
    }, "billing-fail-log").start();
  }
}
