// Stand-in for the old sign-in SDK's settings (the sign-in service can't be had; sign-in is not rebuilt):
// the phase, debug switches and the base URLs of its servers, which point at the local server: the
// manifest's meta-data LINE_SDK_BASE_URL (filled by the server setting), read when sign-in starts.
package jp.quatenex.line.android.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class LineSdkConfig {
  private static LinePhase phase = LinePhase.REAL;
  private static boolean debugMode;
  private static String baseUrl;

  private LineSdkConfig() {
  }

  public static void setPhase(LinePhase linePhase) {
    phase = linePhase;
  }

  public static LinePhase getPhase() {
    return phase;
  }

  public static void setDebugMode(boolean debug) {
    debugMode = debug;
  }

  public static boolean isDebugMode() {
    return debugMode;
  }

  public static boolean isDebug() {
    return debugMode;
  }

  public static void setBaseUrl(String url) {
    baseUrl = url;
  }

  /** The servers of the app's manifest (meta-data LINE_SDK_BASE_URL). */
  public static void setBaseUrl(Context context) {
    try {
      setBaseUrl(context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData.getString("LINE_SDK_BASE_URL"));
    } catch (PackageManager.NameNotFoundException ignored) {
    }
  }

  public static String getWebBaseUrl() {
    return baseUrl;
  }

  public static String getApiBaseUrl() {
    return baseUrl;
  }
}
