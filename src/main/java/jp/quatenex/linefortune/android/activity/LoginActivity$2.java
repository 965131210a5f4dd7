/*
 * Click handler that onResume sets on the main button when LineAuthManager.isAppInstalled returns true. It logs
 * the tap, opens AcceptTermsActivity for a result and sends a tracker event.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;

class LoginActivity$2
  implements View.OnClickListener
{
  final LoginActivity activity;

  LoginActivity$2(LoginActivity loginActivity)
  {
    activity = loginActivity;
  }

  @Override
  public void onClick(View view)
  {
    GA.trackEvent(activity, Category.LINE_LOGIN, Action.TAP);
    Intent intent = new Intent(activity, AcceptTermsActivity.class);
    // The code 108 must match onActivityResult, which on RESULT_OK passes loginListener to
    // lineAuthManager.loginWithApp.
    activity.startActivityForResult(intent, 108);
    EasyTrackerUtils.sendEvent("login", "click", "linelogin");
  }
}
