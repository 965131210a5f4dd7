/*
 * Error callback for the push key removal request. It only logs and leaves GCMRegistrar state
 * unchanged.
 */
package jp.quatenex.linefortune.android.service.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.DebugLog;

final class PushKeyRemoveErrorListener implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(final VolleyError error) {
		DebugLog.info("failed to remove pushkey");
	}
}
