/*
 * Receives the review-list response requested in onCreate and passes its adopted reviews to
 * loadReviewList, which shows at most five of them.
 */
package jp.quatenex.linefortune.android.activity.cp;

import jp.quatenex.linefortune.android.model.result.CpReviewListResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class CpItemDetailActivity$1 implements Session.ResponseListener {
  final CpItemDetailActivity activity;

  CpItemDetailActivity$1(CpItemDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Session session, Response response) {
    CpReviewListResult json = response.getResult(CpReviewListResult.class);
    // loadReviewList is package-visible, so this listener can call it directly on the activity.
    this.activity.loadReviewList(json.adopted_reviews);
  }
}
