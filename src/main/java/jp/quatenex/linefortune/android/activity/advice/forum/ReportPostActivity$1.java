/*
 * Handles a successful report by showing an alert dialog on the reporting activity, using that
 * activity's fragment manager. The dialog has the report description as its message and a close
 * button, but no title and no second button. The response body is never read, so every successful
 * reply gets the same dialog.
 */
package jp.quatenex.linefortune.android.activity.advice.forum;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

class ReportPostActivity$1 implements ResponseListener {

	final ReportPostActivity activity;

	ReportPostActivity$1(ReportPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Session session, Response response) {
		AlertDialogFragment dialog = AlertDialogFragment.newInstance(null,
				activity.getString(R.string.advice_forum_report_description), null,
				activity.getString(R.string.btn_close));
		FragmentUtils.showDialog(activity.getSupportFragmentManager(), dialog);
	}
}
