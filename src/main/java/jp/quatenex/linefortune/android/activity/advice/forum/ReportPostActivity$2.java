/*
 * Handles a failed report request by passing the API status and Volley error to
 * FortuneUtils.showError with the reporting activity. The activity stays open with its selection
 * kept, so the user can send again.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;

class ReportPostActivity$2 implements ErrorResponseListener {

	final ReportPostActivity activity;

	ReportPostActivity$2(ReportPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError e) {
		FortuneUtils.showError(activity, status, e);
	}
}
