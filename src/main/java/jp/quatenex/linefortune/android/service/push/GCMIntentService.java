/*
 * Subclasses the GCM base intent service. It logs each callback, shows a notification when a
 * message carries both title and url extras, and syncs the registration id with the app server
 * through GCMRegistrarUtil. Both registration callbacks check GCMRegistrar.isRegisteredOnServer
 * before acting, so a server call is made only when that state calls for one.
 */
package jp.quatenex.linefortune.android.service.push;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.DebugLog;

public class GCMIntentService extends GCMBaseIntentService {
	public GCMIntentService() {
		// Passes AppConfig.termsUrl to the superclass, the same value GCMRegistrarUtil.register
		// passes when it starts registration.
		super(AppConfig.termsUrl);
	}
	
	@Override
	protected final void onDeletedMessages(final int total) {
		DebugLog.debug("onDeletedMessages: " + total);
	}
	
	@Override
	protected final void onMessage(final Context context, final Intent intent) {
		DebugLog.debug("onMessage");
		
		final String title = intent.getStringExtra("title");
		final String url = intent.getStringExtra("url");
		
		// Messages missing either extra are dropped without a notification. The last argument
		// false selects the dialog path in NotificationUtility rather than direct routing.
		if ((title != null) && (url != null)) {
			NotificationUtility.showNotification(context, title, url, false);
		}
	}
	
	@Override
	public final void onError(final String message) {
		DebugLog.debug("onError: " + message);
	}
	
	@Override
	protected final boolean onRecoverableError(final Context context, final String message) {
		DebugLog.debug("onRecoverableError: " + message);
		
		// Returns the superclass result unchanged and only adds logging.
		return super.onRecoverableError(context, message);
	}
	
	@Override
	protected final void onRegistered(final Context context, final String registrationId) {
		DebugLog.debug("onRegistered: registrationId=" + registrationId);
		
		// Sends the new id to the server only when GCMRegistrar.isRegisteredOnServer is false.
		// Otherwise the callback is logged and ignored.
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			GCMRegistrarUtil.registerToServer(context, registrationId);
		}
		else {
			DebugLog.debug("Ignoring register callback: registrationId=" + registrationId);
		}
	}
	
	@Override
	protected final void onUnregistered(final Context context, final String registrationId) {
		DebugLog.debug("onUnregistered: registrationId=" + registrationId);
		
		// The inverse check: the server removal runs only when GCMRegistrar.isRegisteredOnServer is
		// true.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			DebugLog.debug("onUnregistered");
			
			GCMRegistrarUtil.unregisterFromServer(context);
		}
		else {
			DebugLog.debug("Ignoring unregister callback: registrationId=" + registrationId);
		}
	}
}
