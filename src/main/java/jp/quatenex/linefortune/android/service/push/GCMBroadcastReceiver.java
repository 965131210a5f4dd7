/*
 * Overrides getGCMIntentServiceClassName to return the class name of the push intent service
 * under this package, built at runtime from the package name.
 */
package jp.quatenex.linefortune.android.service.push;

import android.content.Context;

public class GCMBroadcastReceiver extends com.google.android.gcm.GCMBroadcastReceiver {
	@Override
	protected final String getGCMIntentServiceClassName(final Context context) {
		return context.getPackageName() + ".service.push.GCMIntentService";
	}
}
