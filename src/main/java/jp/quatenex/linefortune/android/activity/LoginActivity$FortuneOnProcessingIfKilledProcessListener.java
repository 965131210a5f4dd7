/*
 * Holds the LoginActivity that created it and is passed, with loginListener, to LineAuthManager.handleIntent
 * in onCreate. It declares no methods of its own.
 */
package jp.quatenex.linefortune.android.activity;

import jp.quatenex.line.android.sdk.auth.OnProcessingIfKilledProcessListener;

class LoginActivity$FortuneOnProcessingIfKilledProcessListener
  implements OnProcessingIfKilledProcessListener
{
  final LoginActivity activity;

  LoginActivity$FortuneOnProcessingIfKilledProcessListener(LoginActivity loginActivity)
  {
    activity = loginActivity;
  }
}
