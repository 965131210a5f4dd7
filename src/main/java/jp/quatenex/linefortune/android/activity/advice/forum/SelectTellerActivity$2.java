/*
 * Handles the sort-key request that onCreate makes when the intent carries none. It stores the
 * keys and then runs init, which needs them to choose the current sort and start loading.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.model.result.ForumServiceSortKeysResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class SelectTellerActivity$2 implements Session.ResponseListener {
  final SelectTellerActivity activity;
  SelectTellerActivity$2(SelectTellerActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Session session, Response response) {
    activity.mSortKeys = response.getResult(ForumServiceSortKeysResult.class).sort_keys;
    activity.init();
  }
}
