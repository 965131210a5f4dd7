/*
 * Error listener for the NG-word check. It passes the API status and the network error to
 * FortuneUtils.showError; the entry text and the pack stay unchanged, and no navigation happens.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.session.Session;

class WriteEntryActivity$5 implements Session.ErrorResponseListener {
	final WriteEntryActivity activity;

	WriteEntryActivity$5(WriteEntryActivity target) {
		activity = target;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
		 FortuneUtils.showError(activity, status, error);
	}
}
