/*
 * Click handler for the mail login button. It records the tap in GA, opens AcceptTermsActivity for
 * a result and then sends an EasyTracker event.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;

class LoginActivity$1
  implements View.OnClickListener
{
  final LoginActivity activity;

  LoginActivity$1(LoginActivity loginActivity)
  {
    activity = loginActivity;
  }

  @Override
  public void onClick(View view)
  {
    GA.trackEvent(activity, Category.MAIL, Action.TAP);
    Intent intent = new Intent(activity, AcceptTermsActivity.class);
    // The code 109 must match the branch in onActivityResult that passes loginListener to
    // lineAuthManager.loginWithWeb.
    activity.startActivityForResult(intent, 109);
    EasyTrackerUtils.sendEvent("login", "click", "mail");
  }
}
