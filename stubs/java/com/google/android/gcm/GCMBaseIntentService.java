// Stand-in for the old Google Cloud Messaging client library (com.google.android.gcm, not
// obtainable): the base of the app's GCM intent service, dispatching what the GCM host delivers
// to the callbacks under the app's (obfuscated) names.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    /** Hands an intent of the GCM host to the app's service named by the receiver. */
    static void deliver(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context, context.getPackageName() + ".service.push.GCMIntentService");
        context.startService(service);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        Context context = getApplicationContext();
        String action = intent.getAction();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            String id = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (id != null) {
                b(context, id);
            } else if (intent.getStringExtra("unregistered") != null) {
                c(context, intent.getStringExtra("unregistered"));
            } else if (error != null && !a(context, error)) {
                a(error);
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                a(intent.getIntExtra("total_deleted", 0));
            } else {
                a(context, intent);
            }
        }
    }

    /** onDeletedMessages. */
    protected abstract void a(int total);

    /** onMessage. */
    protected abstract void a(Context context, Intent intent);

    /** onError. */
    public abstract void a(String message);

    /** onRecoverableError: retry by default. */
    protected boolean a(Context context, String message) {
        return true;
    }

    /** onRegistered. */
    protected abstract void b(Context context, String registrationId);

    /** onUnregistered. */
    protected abstract void c(Context context, String registrationId);
}
