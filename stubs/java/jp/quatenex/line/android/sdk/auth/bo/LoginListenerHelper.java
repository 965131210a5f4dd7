// Stand-in for the old sign-in SDK's delivery of sign-in results to the app's listener (the sign-in service can't be had).
package jp.quatenex.line.android.sdk.auth.bo;

import jp.quatenex.line.android.sdk.auth.AuthException;
import jp.quatenex.line.android.sdk.auth.LoginListener;
import jp.quatenex.line.android.sdk.auth.LoginStep;

public final class LoginListenerHelper {
  private LoginListenerHelper() {
  }

  public static void notifyCancel(LoginListener listener) {
    if (listener != null) {
      listener.onFailure(new AuthException(AuthException.Type.CANCEL));
    }
  }

  public static void notifyFailure(LoginListener listener, AuthException e, LoginStep step, String message) {
    if (listener != null) {
      listener.onFailure(e != null ? e : new AuthException(AuthException.Type.INTERNAL_ERROR, step + ": " + message));
    }
  }
}
