/*
 * Handles a successful login API reply. It parses the JSON into LFApiResponse through the
 * TypeToken and stores the member session token in LFApplication. It then starts the member user
 * key session, whose success and error listeners both end in completeLogin.
 */
package jp.quatenex.linefortune.android.activity;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.OAuthLoginResult;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.session.Session;

import org.json.JSONObject;

class LoginActivity$4$1
  implements Response.Listener
{
  final LoginActivity$4 submit;

  LoginActivity$4$1(LoginActivity$4 listener)
  {
    submit = listener;
  }

  @Override
  public final void onResponse(Object object)
  {
    JSONObject json = (JSONObject)object;
    // The type comes from a TypeToken subclass because a plain class literal would lose the
    // OAuthLoginResult parameter.
    Type type = new LoginActivity$4$1$1(this).getType();
    LFApiResponse apiResponse = (LFApiResponse)new Gson().fromJson(json.toString(), type);
    // The token is stored before the user key session is created, prepared and executed.
    LFApplication.getInstance().setUserToken(((OAuthLoginResult)apiResponse.result).member_session.token);
    Session session = FortuneClient.memberUserKeySession();
    session.prepare();
    session.execute(new LoginActivity$4$1$2(this), new LoginActivity$4$1$3(this));
  }
}
