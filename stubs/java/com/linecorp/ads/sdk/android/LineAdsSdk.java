// Stand-in for the LINE ads SDK's entry class (the SDK and its ad service can't be had): it keeps
// the connection's keys, records install requests, and opens the in-tree Offerwall screen at the
// offer wall URL of the manifest's meta-data LINE_ADS_OFFERWALL_URL (the local server stand-in).
package com.linecorp.ads.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class LineAdsSdk {
  private static final LineAdsSdk INSTANCE = new LineAdsSdk();
  public boolean debug = false;
  private Context context;
  private String appKey;
  private String appSecret;
  private String userKey;
  private int installRequests;

  public static LineAdsSdk getInstance() {
    return INSTANCE;
  }

  public void requestConnect(Context context, String appKey, String appSecret, String userKey) {
    this.context = context;
    this.appKey = appKey;
    this.appSecret = appSecret;
    this.userKey = userKey;
  }

  public void requestInstall() {
    if (context == null) {
      throw new IllegalStateException("requestConnect first");
    }
    installRequests++;
  }

  public int getInstallRequests() {
    return installRequests;
  }

  public void openOfferwall(String uid) {
    if (context == null) {
      throw new IllegalStateException("requestConnect first");
    }
    String url = null;
    try {
      Bundle meta = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      url = meta == null ? null : meta.getString("LINE_ADS_OFFERWALL_URL");
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    Map<String, String> query = new LinkedHashMap<>();
    query.put("app_key", appKey);
    query.put("user_key", userKey);
    query.put("uid", uid);
    Intent intent = new Intent(context, Offerwall.class);
    intent.putExtra("url", url);
    intent.putExtra("query", Util.mapToQuery(query));
    intent.putExtra("debug", debug);
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
