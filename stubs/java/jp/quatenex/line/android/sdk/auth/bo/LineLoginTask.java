// Stand-in for the old sign-in SDK's sign-in flow (the sign-in service can't be had; sign-in is not rebuilt):
// no one-time password is issued, so the web sign-in gets none, and asking for the access token
// fails with a network error.
package jp.quatenex.line.android.sdk.auth.bo;

import android.app.Activity;

import jp.quatenex.line.android.sdk.auth.AuthException;
import jp.quatenex.line.android.sdk.auth.LoginListener;
import jp.quatenex.line.android.sdk.auth.LoginStep;
import jp.quatenex.line.android.sdk.commons.LogObject;

public abstract class LineLoginTask {
  static final LogObject log = new LogObject("LineLoginTask");

  /** What the one-time-password step gave: the id the web sign-in page takes. */
  public static final class LoginConfig {
    private final String param;

    LoginConfig(String param) {
      this.param = param;
    }

    public String getParam() {
      return param;
    }
  }

  protected final Activity activity;
  final LoginListener listener;
  protected final String param;
  protected LoginConfig loginConfig;
  String otp;

  protected LineLoginTask(Activity activity, LoginListener listener, String param) {
    this.activity = activity;
    this.listener = listener;
    this.param = param;
  }

  public final void start() {
    startLogin();
  }

  protected void startLogin() {
    loginConfig = new LoginConfig(null);
  }

  void requestAccessToken() {
    LoginListenerHelper.notifyFailure(listener, new AuthException(AuthException.Type.NETWORK_ERROR,
        "sign-in service unavailable"), LoginStep.ACCESS_TOKEN, null);
  }
}
