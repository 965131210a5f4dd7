/*
 * Click handler that onResume sets when LineAuthManager.isAppInstalled returns false. It logs the tap and opens
 * the market details page for the package id in the URI through an ACTION_VIEW intent.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;

class LoginActivity$3
  implements View.OnClickListener
{
  final LoginActivity activity;

  LoginActivity$3(LoginActivity loginActivity)
  {
    activity = loginActivity;
  }

  @Override
  public void onClick(View view)
  {
    GA.trackEvent(activity, Category.MARKET_LINK, Action.TAP);
    Uri uri = Uri.parse("market://details?id=" + "jp.quatenex.line.android");
    Intent intent = new Intent("android.intent.action.VIEW", uri);
    // Request code 100 has no branch in onActivityResult. The button state is refreshed by the
    // next onResume instead.
    activity.startActivityForResult(intent, 100);
    EasyTrackerUtils.sendEvent("login", "click", "market");
  }
}
