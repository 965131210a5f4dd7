// Stand-in for the old sign-in SDK's sign-in manager (the sign-in service can't be had; sign-in is not rebuilt):
// login opens the SDK's web sign-in, which ends in the listener's failure; logout forgets the session.
package jp.quatenex.line.android.sdk.auth;

import android.app.Activity;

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
    new LineWebLoginTask(activity, listener, channelId).start();
  }

  public static void onLogout() {
  }
}
