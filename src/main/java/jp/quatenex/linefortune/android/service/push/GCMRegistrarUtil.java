/*
 * Starts and stops push registration and keeps the app server in step with it. register asks GCM
 * for an id when none is stored, or sends a stored id to the server. unregister either asks GCM to
 * unregister or removes the key from the server directly. Server calls go through LFApiClient, and
 * their outcomes arrive later in the PushKey listener classes.
 */
package jp.quatenex.linefortune.android.service.push;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.google.android.gcm.GCMRegistrar;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.DebugLog;
import jp.quatenex.linefortune.android.network.LFApiClient;

public class GCMRegistrarUtil {
	public static void register(final Context context) {
		DebugLog.verbose("register gcm");
		
		try {
			GCMRegistrar.checkDevice(context);
			
			// GCMRegistrar.checkManifest is called only when AppConfig.isReal returns false.
			if (!AppConfig.isReal()) {
				GCMRegistrar.checkManifest(context);
			}

			String registrationId = GCMRegistrar.getRegistrationId(context);

			// An empty stored id means no registration yet. The reply then arrives asynchronously
			// through GCMIntentService rather than here.
			if ("".equals(registrationId)) {
				DebugLog.verbose("try to gcm register");
				// The context must be an Activity here, or the cast throws ClassCastException,
				// which the catch below does not handle.
				GCMRegistrar.register((Activity)context, new String[]{AppConfig.termsUrl});
			}
			else {
				DebugLog.verbose("exists gcm registrationId=" + registrationId);

				// With an id already stored, the server call is made only when
				// GCMRegistrar.isRegisteredOnServer is false.
				if (!GCMRegistrar.isRegisteredOnServer(context)) {
					DebugLog.verbose("register to fortune server");
					registerToServer(context, registrationId);
				}
			}
		}
		catch (UnsupportedOperationException e) {
			DebugLog.info("unsupport gcm");
		}
	}

	/**
	 * Returns at once. Success is recorded later by PushKeyUpdateListener, and failure is only
	 * logged.
	 */
	protected static void registerToServer(final Context context, final String registrationId) {
		final Response.Listener pushKeyUpdateListener = new PushKeyUpdateListener(context);
		final Response.ErrorListener pushKeyUpdateErrorListener = new PushKeyUpdateErrorListener();
		LFApiClient.getInstance().updatePushKey(registrationId, pushKeyUpdateListener, pushKeyUpdateErrorListener);
	}
	
	public static void unregister(final Context context) {
		DebugLog.verbose("unregister gcm");
		
		final String registrationId = GCMRegistrar.getRegistrationId(context);
		
		// With no stored id there is nothing to unregister from GCM, so only the server key is
		// removed, and only if GCMRegistrar.isRegisteredOnServer is true.
		if ("".equals(registrationId)) {
			if (GCMRegistrar.isRegisteredOnServer(context)) {
				DebugLog.verbose("unregister to fortune server");
				unregisterFromServer(context);
			}
		}
		else {
			DebugLog.verbose("try to gcm unregister");
			// The server removal then follows from the unregister callback in GCMIntentService.
			GCMRegistrar.unregister(context);
		}
	}
	
	/**
	 * Asynchronous: PushKeyRemoveListener records success, and failure is only logged.
	 */
	public static void unregisterFromServer(final Context context) {
		final Response.Listener pushKeyRemoveListener = new PushKeyRemoveListener(context);
		final Response.ErrorListener pushKeyRemoveErrorListener = new PushKeyRemoveErrorListener();
		LFApiClient.getInstance().removePushKey(pushKeyRemoveListener, pushKeyRemoveErrorListener);
	}
}
