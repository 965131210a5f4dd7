/*
 * Error listener for the coin balance request: it passes the API status and the network error to
 * FortuneUtils.showError, and no purchase dialog is opened.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.session.Session;

class PostEntryActivity$2 implements Session.ErrorResponseListener
{

    final PostEntryActivity activity;

    PostEntryActivity$2(PostEntryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Session session, LFApiStatus errorStatus, VolleyError error)
    {
        FortuneUtils.showError(activity, errorStatus, error);
    }
}
