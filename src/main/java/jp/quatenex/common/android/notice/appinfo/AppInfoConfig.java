package jp.quatenex.common.android.notice.appinfo;

/** How long stored app information stays valid. */
public final class AppInfoConfig {
  private static long cacheInterval = 60L * 60 * 1000;

  private AppInfoConfig() {
  }

  public static long getCacheInterval() {
    return cacheInterval;
  }

  public static void setCacheInterval(long cacheInterval) {
    AppInfoConfig.cacheInterval = cacheInterval;
  }
}
