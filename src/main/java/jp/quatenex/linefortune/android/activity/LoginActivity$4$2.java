/*
 * Volley error listener for the login call made in LoginActivity$4. It shows a long toast through
 * the application context, using the same message resource as the generic auth failures, and
 * leaves the user on this screen.
 */
package jp.quatenex.linefortune.android.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginActivity$4$2
  implements Response.ErrorListener
{
  final LoginActivity$4 submit;

  LoginActivity$4$2(LoginActivity$4 listener)
  {
    submit = listener;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    Toast.makeText(submit.activity.getApplicationContext(), 2131034604, Toast.LENGTH_LONG).show();
  }
}
