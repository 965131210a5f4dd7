// Stand-in for the LINE SDK (com.linecorp.linesdk is not served; LINE sign-in is not rebuilt): the sign-in entry. Sign-in is not rebuilt: the login intent names no
// screen, and a result intent reads as cancelled unless it carries a token under "access_token".
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

public final class LineLoginApi {
  private LineLoginApi() {
  }

  public static Intent getLoginIntent(Context context, LineAuthenticationConfig config, LineAuthenticationParams params) {
    Intent intent = new Intent("com.linecorp.linesdk.auth.LOGIN");
    intent.putExtra("channel_id", config.channelId);
    intent.putExtra("web_login", config.lineAppAuthenticationDisabled);
    return intent;
  }

  public static LineLoginResult getLoginResultFromIntent(Intent intent) {
    String token = intent == null ? null : intent.getStringExtra("access_token");
    if (token == null) {
      return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError(null));
    }
    return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(new LineAccessToken(token)),
        new LineProfile(), new LineApiError(null));
  }
}
