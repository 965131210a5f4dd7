package jp.quatenex.common.android.notice.commons;

import android.util.Log;

import jp.quatenex.common.android.notice.AldaVanConfig;

/** The notice SDK's log under one tag; debug lines only in debug mode. */
public class LogObject {
  private final String tag;

  public LogObject(String tag) {
    this.tag = tag;
  }

  public void debug(Object message) {
    if (AldaVanConfig.isDebug()) {
      Log.d(tag, String.valueOf(message));
    }
  }

  public void verbose(Object message) {
    if (AldaVanConfig.isDebug()) {
      Log.v(tag, String.valueOf(message));
    }
  }

  public void info(Object message) {
    Log.i(tag, String.valueOf(message));
  }

  public void warn(Object message) {
    Log.w(tag, String.valueOf(message));
  }

  public void error(Object message) {
    Log.e(tag, String.valueOf(message));
  }

  public void error(Object message, Throwable throwable) {
    Log.e(tag, String.valueOf(message), throwable);
  }
}
