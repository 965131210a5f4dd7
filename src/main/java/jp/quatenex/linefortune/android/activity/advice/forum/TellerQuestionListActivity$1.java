/*
 * Handles the response of the single-question detail request made after an answer is submitted. It
 * takes the refreshed question from the detail result and puts it in place of the adapter row at
 * the activity's mItemIndex.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.model.LFForumQa;
import jp.quatenex.linefortune.android.model.result.ForumEntryQaDetailResult;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

class TellerQuestionListActivity$1
    implements Session.ResponseListener
{

    final TellerQuestionListActivity activity;

    @Override
    public void onResponse(Session session, Response response)
    {
        LFForumQa qa = response.getResult(ForumEntryQaDetailResult.class).qa;
        // mItemIndex is read when the response arrives. Removing that row and inserting at the
        // same index keeps the refreshed item in its old position.
        activity.mAdapter.remove(activity.mAdapter.getItem(activity.mItemIndex));
        activity.mAdapter.insert(qa, activity.mItemIndex);
    }

    TellerQuestionListActivity$1(TellerQuestionListActivity tellerquestionlistactivity)
    {
        super();
        activity = tellerquestionlistactivity;
    }
}
