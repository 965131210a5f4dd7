// Stand-in for the old sign-in SDK's sign-in flow (the sign-in service can't be had; sign-in is not rebuilt):
// asking for the one-time password fails with a network error, which the listener gets (the web sign-in
// then gets none and closes), and asking for the access token fails the same way.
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
    LoginListenerHelper.notifyFailure(listener, new AuthException(AuthException.Type.NETWORK_ERROR,
        "sign-in service unavailable"), LoginStep.OTP, null);
  }

  void requestAccessToken() {
    LoginListenerHelper.notifyFailure(listener, new AuthException(AuthException.Type.NETWORK_ERROR,
        "sign-in service unavailable"), LoginStep.ACCESS_TOKEN, null);
  }
}
