/*
 * Conversion tracking of the ad SDK: each send builds a request from the AdForce path templates
 * (app id and server URL from the manifest's meta-data, setServerUrl overriding the URL) and sends
 * it on a background thread. A plain conversion is sent once per install (a failed one again later).
 */
package jp.peldeVan.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.galterix.android.AdForceConstants;
import jp.co.galterix.android.AdvertisingIdHelper;

/**
 * Builds the ad SDK's tracking URLs and sends them as fire-and-forget GET requests on one shared
 * background thread. The constructor reads the app id and server URL once from the manifest
 * meta-data. Each URL joins serverUrl, a path template filled with the encoded app id, advertising
 * id and install id, and extra query pairs. One-time conversions go through sendConversionOnce,
 * which guards them with a preference flag that send clears again if the request fails.
 */
public class AdManager {
  /**
   * One worker thread shared by every instance, so requests go out one at a time in the order they
   * were queued, and never on the caller's thread.
   */
  static final ExecutorService SENDER = Executors.newSingleThreadExecutor();
  private static final String PREFS = "peldevan";

  final Context context;
  final String appId;
  String serverUrl;

  public AdManager(Context context) {
    this.context = context;
    Bundle meta = null;
    try {
      // If the package lookup fails or the manifest has no meta-data, meta stays null and both
      // values below take their defaults.
      meta = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    Object app = meta == null ? null : meta.get(AdForceConstants.appIdKey);
    // Read as Object and turned into text because a numeric meta-data value comes back as an
    // Integer, e.g. 123 becomes "123"; a missing id becomes the empty string.
    this.appId = app == null ? "" : String.valueOf(app);
    String url = meta == null ? null : meta.getString(AdForceConstants.serverUrlKey);
    this.serverUrl = url == null ? AdForceConstants.adServerUrl : url;
  }

  public void setServerUrl(String serverUrl) {
    this.serverUrl = serverUrl;
  }

  SharedPreferences prefs() {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  /** The install's own id, made once and kept. */
  String xuniq() {
    String id = prefs().getString(AdForceConstants.xuniqMarker, null);
    // The first call on an install makes a random UUID and stores it. apply writes in the
    // background, but later reads in the same process already see the new value, so the id stays
    // the same.
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs().edit().putString(AdForceConstants.xuniqMarker, id).apply();
    }
    return id;
  }

  String xuid() {
    // Null until AdvertisingIdHelper's task has stored an id; in that case the request carries an
    // empty advertising id.
    String id = AdvertisingIdHelper.getAdvertisingId();
    return id == null ? "" : id;
  }

  static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (java.io.UnsupportedEncodingException e) {
      // UTF-8 is always supported, so this path is not expected to run; for example "a b&c"
      // encodes to "a+b%26c".
      throw new IllegalStateException(e);
    }
  }

  String conversionUrl() {
    return serverUrl + MessageFormat.format(AdForceConstants.conversionNoEventPathTemplate,
        encode(appId), encode(xuid()), encode(xuniq()));
  }

  static String withParams(String url, Map<String, String> params) {
    StringBuilder builder = new StringBuilder(url);
    for (Map.Entry<String, String> param : params.entrySet()) {
      // Null values are left out rather than sent as "null"; e.g. {a="x y", b=null} appends only
      // "&a=x+y", in the map's iteration order.
      if (param.getValue() == null) {
        continue;
      }
      builder.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
    }
    return builder.toString();
  }

  void send(final String url) {
    send(url, null);
  }

  /** A failed request clears the given one-time marker, so that a later call sends it again. */
  private void send(final String url, final String sentMarker) {
    SENDER.execute(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection connection = null;
        try {
          connection = (HttpURLConnection) new URL(url).openConnection();
          connection.setRequestProperty("User-Agent", MessageFormat.format(
              AdForceConstants.userAgentTemplate, android.os.Build.MODEL, android.os.Build.VERSION.RELEASE, appId));
          // Reading the response code is what sends the request and waits for it; any HTTP status
          // counts as delivered, and only a thrown exception takes the failure path.
          connection.getResponseCode();
        } catch (Exception ignored) {
          // Tracking is best effort: a failed request is dropped; a one-time one goes out on a later call.
          if (sentMarker != null) {
            // Clearing the marker lets the next sendConversion call pass the check in
            // sendConversionOnce and try again.
            prefs().edit().remove(sentMarker).apply();
          }
        } finally {
          if (connection != null) {
            connection.disconnect();
          }
        }
      }
    });
  }

  private void sendConversionOnce(String url, String startPageUrl) {
    if (prefs().getBoolean(AdForceConstants.appConversionCompletedMarker, false)) {
      return;
    }
    // The flag is set before the request is queued, so a second call made while the first is still
    // in flight returns early; send removes the flag again if the request fails.
    prefs().edit().putBoolean(AdForceConstants.appConversionCompletedMarker, true).apply();
    send(url, AdForceConstants.appConversionCompletedMarker);
    // The start page opens at once, whatever the request's outcome; empty and "default" mean no
    // page, and NEW_TASK lets a non-Activity context start it.
    if (startPageUrl != null && !"".equals(startPageUrl) && !"default".equals(startPageUrl)) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(startPageUrl));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  public void sendConversion() {
    sendConversion(null);
  }

  public void sendConversion(String startPageUrl) {
    sendConversionOnce(conversionUrl(), startPageUrl);
  }

  public void sendConversion(String startPageUrl, String buid) {
    sendConversionOnce(conversionUrl() + "&" + AdForceConstants.buidParam + "=" + encode(buid), startPageUrl);
  }

  private String mobageUrl(String value) {
    return conversionUrl() + "&" + AdForceConstants.pfParam + "=" + AdForceConstants.mbgaName
        + "&" + AdForceConstants.buidParam + "=" + encode(value);
  }

  public void sendConversionForMobage(String value) {
    sendConversionOnce(mobageUrl(value), null);
  }

  public void sendConversionForMobage(String value, String startPageUrl) {
    sendConversionOnce(mobageUrl(value), startPageUrl);
  }

  private String caRewardUrl(String url) {
    return url + "&" + AdForceConstants.routeParam + "=" + AdForceConstants.carName;
  }

  public void sendConversionWithCAReward(String value) {
    sendConversionOnce(caRewardUrl(conversionUrl()) + "&" + AdForceConstants.articleParam + "=" + encode(value), null);
  }

  public void sendConversionWithCAReward(String value, String buid) {
    sendConversionOnce(caRewardUrl(conversionUrl()) + "&" + AdForceConstants.articleParam + "=" + encode(value)
        + "&" + AdForceConstants.buidParam + "=" + encode(buid), null);
  }

  public void sendConversionForMobageWithCAReward(String value) {
    sendConversionOnce(caRewardUrl(mobageUrl(value)), null);
  }

  public void sendConversionForMobageWithCAReward(String value, String startPageUrl) {
    sendConversionOnce(caRewardUrl(mobageUrl(value)), startPageUrl);
  }

  /** Tells the server the Mobage user id of this install; sent every time. */
  public void sendUserIdForMobage(String userId) {
    send(serverUrl + MessageFormat.format(AdForceConstants.outPathTemplate, encode(appId), encode(xuniq()))
        + "&" + AdForceConstants.pfParam + "=" + AdForceConstants.mbgaName
        + "&" + AdForceConstants.buidParam + "=" + encode(userId));
  }

  /** A launch through the app's URL scheme reports the scheme's parameters as its route. */
  public void setUrlScheme(Intent intent) {
    Uri data = intent == null ? null : intent.getData();
    // Only a launch URI that carries the route query parameter is reported; any other intent, or a
    // null one, sends nothing.
    if (data == null || data.getQueryParameter(AdForceConstants.routeParam) == null) {
      return;
    }
    send(serverUrl + MessageFormat.format(AdForceConstants.logPathTemplate, encode(appId), encode(xuid()),
        encode(xuniq())) + "&" + AdForceConstants.routeParam + "=" + encode(data.getQueryParameter(AdForceConstants.routeParam)));
  }
}
