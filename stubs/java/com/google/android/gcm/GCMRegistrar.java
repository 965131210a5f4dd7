// Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm, not
// obtainable): only the members the app calls. Registration is kept on the device:
// register(Activity, senderIds) hands the service a registration id derived from the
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

    /** This host always supports it. */
    public static void checkDevice(Context context) {
    }

    /** Nothing to check here. */
    public static void checkManifest(Context context) {
    }

    /** The host answers with a registration id through the app's GCM intent service. */
    public static void register(Activity activity, String[] senderIds) {
        String id = "gcm-" + Integer.toHexString(String.join(",", senderIds).hashCode()) + "-" + activity.getPackageName();
        prefs(activity).edit().putString("regId", id).apply();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("registration_id", id);
        GCMBaseIntentService.deliver(activity, intent);
    }

    public static void unregister(Context context) {
        prefs(context).edit().remove("regId").apply();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("unregistered", context.getPackageName());
        GCMBaseIntentService.deliver(context, intent);
    }

    /** "" when none. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString("regId", "");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean("onServer", false);
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean("onServer", flag).apply();
    }
}
