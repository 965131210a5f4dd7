// Stand-in for the old sign-in SDK's sign-in manager (the sign-in service can't be had; sign-in is not rebuilt):
// login points the SDK at the manifest's servers (LineSdkConfig) and opens its web sign-in, which ends in the
// listener's failure; logout forgets the session.
package jp.quatenex.line.android.sdk.auth;

import android.app.Activity;
import android.content.Intent;

import jp.quatenex.line.android.sdk.LineSdkConfig;
import jp.quatenex.line.android.sdk.auth.bo.LineWebLoginTask;

public final class LineAuthManager {
  private static final LineAuthManager INSTANCE = new LineAuthManager();
  private static String channelId;

  private LineAuthManager() {
  }

  public static LineAuthManager getInstance() {
    return INSTANCE;
  }

  public static void setChannelId(String id) {
    channelId = id;
  }

  public void login(Activity activity, LoginListener listener) {
    LineSdkConfig.setBaseUrl(activity);
    new LineWebLoginTask(activity, listener, channelId).start();
  }

  /** The manager of the older screens, set up with their notice URL and login state token. */
  public static LineAuthManager getInstance(String url, String stateToken) {
    return INSTANCE;
  }

  /** Hands a launch intent over; the stand-in carries no sign-in result in intents, so there is none to report. */
  public static void handleIntent(Intent intent, LoginListener listener, OnProcessingIfKilledProcessListener killedListener) {
  }

  /** Whether the sign-in app is on the device: the stand-in has none. */
  public static boolean isAppInstalled(Activity activity) {
    return false;
  }

  /** Sign-in through the app (the stand-in has only the web sign-in). */
  public void loginWithApp(Activity activity, LoginListener listener) {
    login(activity, listener);
  }

  /** Sign-in through the web page. */
  public void loginWithWeb(Activity activity, LoginListener listener) {
    login(activity, listener);
  }

  public static void onLogout() {
  }
}
