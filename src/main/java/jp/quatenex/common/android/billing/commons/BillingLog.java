/*
 * Writes the billing library's messages under the tag given at construction.
 */
package jp.quatenex.common.android.billing.commons;

import android.util.Log;

import jp.quatenex.common.android.billing.BillingConfig;

/** The billing library's log under one tag; debug and verbose lines only in debug mode. */
public class BillingLog {
  private final String tag;

  public BillingLog(String tag) {
    this.tag = tag;
  }

  public void debug(String message) {
    // The flag is read on each call, so BillingConfig.setDebug takes effect at once for loggers
    // that already exist.
    if (BillingConfig.isDebug()) {
      Log.d(tag, message);
    }
  }

  public void debug(String message, Throwable throwable) {
    if (BillingConfig.isDebug()) {
      Log.d(tag, message, throwable);
    }
  }

  public void verbose(Object message) {
    if (BillingConfig.isDebug()) {
      Log.v(tag, String.valueOf(message));
    }
  }

  public void verbose(Throwable throwable) {
    if (BillingConfig.isDebug()) {
      Log.v(tag, String.valueOf(throwable), throwable);
    }
  }

  public void error(String message) {
    // Errors are written whatever the debug setting.
    Log.e(tag, message);
  }

  public void error(String message, Throwable throwable) {
    Log.e(tag, message, throwable);
  }
}
