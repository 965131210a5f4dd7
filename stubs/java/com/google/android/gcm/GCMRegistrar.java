// Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm, not
// obtainable): only the members the app calls, under the app's (obfuscated) names. Registration is
// kept on the device: a(Activity, senderIds) hands the service a registration id derived from the
// sender ids, as the GCM host would deliver it.
package com.google.android.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GCMRegistrar {

    private static final String PREFS = "com.google.android.gcm";

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** checkDevice: this host always supports it. */
    public static void a(Context context) {
    }

    /** checkManifest: nothing to check here. */
    public static void b(Context context) {
    }

    /** register: the host answers with a registration id through the app's GCM intent service. */
    public static void a(Activity activity, String[] senderIds) {
        String id = "gcm-" + Integer.toHexString(String.join(",", senderIds).hashCode()) + "-" + activity.getPackageName();
        prefs(activity).edit().putString("regId", id).apply();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("registration_id", id);
        GCMBaseIntentService.deliver(activity, intent);
    }

    /** unregister. */
    public static void c(Context context) {
        prefs(context).edit().remove("regId").apply();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("unregistered", context.getPackageName());
        GCMBaseIntentService.deliver(context, intent);
    }

    /** getRegistrationId ("" when none). */
    public static String f(Context context) {
        return prefs(context).getString("regId", "");
    }

    /** isRegisteredOnServer. */
    public static boolean i(Context context) {
        return prefs(context).getBoolean("onServer", false);
    }

    /** setRegisteredOnServer. */
    public static void a(Context context, boolean flag) {
        prefs(context).edit().putBoolean("onServer", flag).apply();
    }
}
