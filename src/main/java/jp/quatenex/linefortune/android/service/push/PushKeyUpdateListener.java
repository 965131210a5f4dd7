/*
 * Success callback for the push key update request: it calls
 * GCMRegistrar.setRegisteredOnServer with true, which the remove listener reverses with false.
 */
package jp.quatenex.linefortune.android.service.push;

import android.content.Context;

import com.android.volley.Response;
import com.google.android.gcm.GCMRegistrar;

import jp.quatenex.linefortune.android.DebugLog;

/**
 * The context is kept so the success callback can pass it to GCMRegistrar.setRegisteredOnServer.
 */
final class PushKeyUpdateListener implements Response.Listener {
	final Context context;
	
	PushKeyUpdateListener(final Context context) {
		this.context = context;
	}
	
	@Override
	public final void onResponse(final Object response) {
		DebugLog.debug("success to update pushkey");
		
		GCMRegistrar.setRegisteredOnServer(context, true);
	}
}
