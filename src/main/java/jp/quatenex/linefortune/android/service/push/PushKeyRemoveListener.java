/*
 * Success callback for the push key removal request: it calls
 * GCMRegistrar.setRegisteredOnServer with false, the reverse of the update listener.
 */
package jp.quatenex.linefortune.android.service.push;

import android.content.Context;

import com.android.volley.Response;
import com.google.android.gcm.GCMRegistrar;

import jp.quatenex.linefortune.android.DebugLog;

/**
 * The context is kept so the success callback can pass it to GCMRegistrar.setRegisteredOnServer.
 */
final class PushKeyRemoveListener implements Response.Listener {
	final Context context;
	
	PushKeyRemoveListener(final Context context) {
		this.context = context;
	}
	
	@Override
	public final void onResponse(final Object response) {
		DebugLog.debug("success to remove pushkey");
		
		GCMRegistrar.setRegisteredOnServer(context, false);
	}
}
