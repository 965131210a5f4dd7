/*
 * Receives the stored teller's detail requested in init. It saves the result as
 * mFirstSelectedTeller, which onResponse places at the head of the list. When the result is null,
 * the draft's title and id are cleared and saved, so later reloads load the list directly instead
 * of asking again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.concern.ForumEntryContent;
import jp.quatenex.linefortune.android.model.result.ForumServiceDetailResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class SelectTellerActivity$1 implements Session.ResponseListener {
  final SelectTellerActivity activity;
  final ForumEntryContent content;
  SelectTellerActivity$1(SelectTellerActivity activity, ForumEntryContent content) {
    this.activity = activity;
    this.content = content;
  }

  @Override public void onResponse(Session sessoin, Response response) {
    ForumServiceDetailResult result = response.getResult(ForumServiceDetailResult.class);
    activity.mFirstSelectedTeller = result.forum_service;
    if (activity.mFirstSelectedTeller == null) {
      content.title = null;
      content.id = null;
      content.save();
    }
  }
}
