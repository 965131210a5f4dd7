/*
 * The login listener LoginActivity shares across all paths. onCancel() does nothing, onFailure(AuthException)
 * turns the error type into a toast, and onSuccess(LineAuth) sends the access token, refresh token and
 * expiry to LFApiClient.login. The Volley listeners of that call carry the flow on.
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.Toast;

import jp.quatenex.line.android.sdk.auth.AuthException;
import jp.quatenex.line.android.sdk.auth.LineAuth;
import jp.quatenex.line.android.sdk.auth.LoginListener;
import jp.quatenex.linefortune.android.network.LFApiClient;

class LoginActivity$4
  implements LoginListener
{
  final LoginActivity activity;

  LoginActivity$4(LoginActivity loginActivity)
  {
    activity = loginActivity;
  }

  @Override
  public final void onCancel()
  {
  }

  @Override
  public final void onFailure(AuthException exception)
  {
    // ILLEGAL_PARAMETER and NETWORK_ERROR each have their own message. LINE_AUTH_FAIL,
    // INTERNAL_ERROR and UNKNOWN_ERROR share one, and any other type shows nothing.
    AuthException.Type type = exception.getType();
    switch (type)
    {
    case ILLEGAL_PARAMETER:
      Toast.makeText(activity, 2131034602, Toast.LENGTH_LONG).show();
      break;
    case NETWORK_ERROR:
      Toast.makeText(activity, 2131034603, Toast.LENGTH_LONG).show();
      break;
    case LINE_AUTH_FAIL:
    case INTERNAL_ERROR:
    case UNKNOWN_ERROR:
      Toast.makeText(activity, 2131034604, Toast.LENGTH_LONG).show();
      break;
    default:
      break;
    }
  }

  @Override
  public final void onSuccess(LineAuth auth)
  {
    LoginActivity$4$1 responseListener = new LoginActivity$4$1(this);
    LoginActivity$4$2 errorListener = new LoginActivity$4$2(this);
    // The returned instance is discarded, and login is called statically.
    LFApiClient.getInstance();
    LFApiClient.login(auth.getAccessToken(), auth.getRefreshToken(), auth.getExpires(), responseListener, errorListener);
  }
}
