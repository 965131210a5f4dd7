/*
 * Success callback of the member user key session. It reads user_key from the MemberUserKeyResult
 * and passes it, with the response's bonuses, to completeLogin, reaching the activity through
 * parent.submit.
 */
package jp.quatenex.linefortune.android.activity;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.model.result.MemberUserKeyResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class LoginActivity$4$1$2
  implements Session.ResponseListener
{
  final LoginActivity$4$1 parent;

  LoginActivity$4$1$2(LoginActivity$4$1 listener)
  {
    parent = listener;
  }

  @Override
  public void onResponse(Session session, Response response)
  {
    String userKey = response.getResult(MemberUserKeyResult.class).user_key;
    LoginActivity.completeLogin(parent.submit.activity, userKey, (ArrayList) response.getBonuses());
  }
}
