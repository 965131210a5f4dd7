/*
 * Error callback for the push key update request. It only logs, so
 * GCMRegistrar.setRegisteredOnServer is not called and no retry is made.
 */
package jp.quatenex.linefortune.android.service.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.DebugLog;

final class PushKeyUpdateErrorListener implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(final VolleyError error) {
		DebugLog.info("failed to update pushkey");
	}
}
