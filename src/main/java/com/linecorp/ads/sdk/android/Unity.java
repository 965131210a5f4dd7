/*
 * Static entry point that connects the shared LineAdsSdk instance with appKey, gid and mediator,
 * then opens the offerwall for uid.
 */
package com.linecorp.ads.sdk.android;

import android.app.Activity;
import android.content.Context;

public class Unity extends Activity {

    public static void openOfferwall(Context context, String appKey, String gid, String mediator, String uid) {
        LineAdsSdk sdk = LineAdsSdk.getInstance();
        sdk.requestConnect(context, appKey, gid, mediator);
        sdk.openOfferwall(uid);
    }
}
