/*
 * Response to posting the share history after a RESULT_OK for request code 115. It moves on to the
 * writing screen and ignores the response body.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class SelectTellerActivity$6 implements Session.ResponseListener {
  final SelectTellerActivity activity;
  SelectTellerActivity$6(SelectTellerActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Session sessoin, Response response) {
    activity.startNextActivity();
  }
}
