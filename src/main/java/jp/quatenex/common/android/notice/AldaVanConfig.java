package jp.quatenex.common.android.notice;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

import jp.quatenex.common.android.notice.model.AldaVanDomain;
import jp.quatenex.common.android.notice.model.AldaVanPhase;

/**
 * The settings of the notice SDK: the app's context and id, its service domain and phase (which
 * pick the servers), market, language and country, the user, and the listener. serverHost, when set,
 * replaces every notice server host (for example a local server).
 */
public final class AldaVanConfig {
  private static Context context;
  private static String appId;
  private static AldaVanDomain domain = AldaVanDomain.LINE;
  private static AldaVanPhase phase = AldaVanPhase.REAL;
  private static String marketCode = "GOOGLE";
  private static String language;
  private static String country;
  private static boolean newly;
  private static AbstractAldaVanListener listener;
  private static String userId;
  private static Map<String, String> extras;
  private static boolean debug;
  private static int connectionTimeout = 20000;
  private static String serverHost;

  private AldaVanConfig() {
  }

  /** The application context; the SDK is unusable until it is set. */
  public static Context getContext() {
    if (context == null) {
      throw new IllegalStateException("AldaVanConfig context is not set");
    }
    return context;
  }

  public static void setContext(Context context) {
    AldaVanConfig.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public static String getAppId() {
    return appId;
  }

  public static void setAppId(String appId) {
    AldaVanConfig.appId = appId;
  }

  public static AldaVanDomain getDomain() {
    return domain;
  }

  public static void setDomain(AldaVanDomain domain) {
    AldaVanConfig.domain = domain;
  }

  public static AldaVanPhase getPhase() {
    return phase;
  }

  public static void setPhase(AldaVanPhase phase) {
    AldaVanConfig.phase = phase;
  }

  public static String getMarketCode() {
    return marketCode;
  }

  public static void setMarketCode(String marketCode) {
    AldaVanConfig.marketCode = marketCode;
  }

  /** The language set, else the device's. */
  public static String getLanguage() {
    return language != null ? language : Locale.getDefault().getLanguage();
  }

  public static void setLanguage(String language) {
    AldaVanConfig.language = language;
  }

  /** The country set, else the device's. */
  public static String getCountry() {
    return country != null ? country : Locale.getDefault().getCountry();
  }

  public static void setCountry(String country) {
    AldaVanConfig.country = country;
  }

  /** Whether the user is new to the app (sent with the notice requests). */
  public static boolean isNewly() {
    return newly;
  }

  public static void setIsNewly(boolean newly) {
    AldaVanConfig.newly = newly;
  }

  public static AbstractAldaVanListener getListener() {
    return listener;
  }

  public static void setListener(AbstractAldaVanListener listener) {
    AldaVanConfig.listener = listener;
  }

  public static String getUserId() {
    return userId;
  }

  public static void setUserId(String userId) {
    AldaVanConfig.userId = userId;
  }

  public static Map<String, String> getExtras() {
    return extras;
  }

  public static void setExtras(Map<String, String> extras) {
    AldaVanConfig.extras = extras;
  }

  public static boolean isDebug() {
    return debug;
  }

  public static void setDebug(boolean debug) {
    AldaVanConfig.debug = debug;
  }

  public static int getConnectionTimeout() {
    return connectionTimeout;
  }

  public static void setConnectionTimeout(int connectionTimeout) {
    AldaVanConfig.connectionTimeout = connectionTimeout;
  }

  public static String getServerHost() {
    return serverHost;
  }

  public static void setServerHost(String serverHost) {
    AldaVanConfig.serverHost = serverHost;
  }
}
