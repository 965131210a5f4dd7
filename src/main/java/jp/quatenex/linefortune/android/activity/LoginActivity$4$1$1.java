/*
 * A TypeToken subclass that captures LFApiResponse<OAuthLoginResult>, so Gson in LoginActivity$4$1
 * can build the nested result class despite type erasure.
 */
package jp.quatenex.linefortune.android.activity;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.OAuthLoginResult;

class LoginActivity$4$1$1
  extends TypeToken<LFApiResponse<OAuthLoginResult>>
{
  final LoginActivity$4$1 parent;

  LoginActivity$4$1$1(LoginActivity$4$1 listener)
  {
    parent = listener;
  }
}
