/*
 * Error callback of the member user key session started in LoginActivity$4$1. It ignores both the
 * status and the Volley error, so a failed lookup never stops the move to BootActivity.
 */
package jp.quatenex.linefortune.android.activity;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.client.session.Session;

class LoginActivity$4$1$3
  implements Session.ErrorResponseListener
{
  final LoginActivity$4$1 parent;

  LoginActivity$4$1$3(LoginActivity$4$1 listener)
  {
    parent = listener;
  }

  @Override
  public void onError(Session session, LFApiStatus status, VolleyError error)
  {
    // The user key lookup failed: continue without key or bonuses
    LoginActivity.completeLogin(parent.submit.activity, "", null);
  }
}
