/*
 * Handles the forum service detail that is fetched after a price mismatch. It takes the price for
 * the entry's type and shows it in the coin view. It then drops the old creator and the failure
 * flag, so the next post tap goes through the normal purchase path at the new price.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.model.result.ForumServiceDetailResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class PostEntryActivity$4 implements Session.ResponseListener
{

    final PostEntryActivity activity;

    PostEntryActivity$4(PostEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Session session, Response response)
    {
        LFForumServiceDetail serviceDetail = response.getResult(ForumServiceDetailResult.class).forum_service;
        activity.mEntryPack.price = serviceDetail.getPriceBy(activity.mEntryPack.entryType);
        activity.mCoinView.setText(String.valueOf(activity.mEntryPack.price));
        activity.mEntryCreator = null;
        activity.mFailedPost = false;
    }
}
