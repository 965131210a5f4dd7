/*
 * Access analytics of the ad SDK: session starts and ends, events, purchases and user data, each
 * sent as one log request (the AdForce log path plus the event's fields) to the AdManager's server.
 */
package jp.peldeVan.android;

import android.content.Context;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.galterix.android.AdForceConstants;

/**
 * Turns each analytics call into one log request. The fields go into an ordered map, log adds the
 * action name, and an AdManager built for that call fills the log path template and queues the GET
 * on its background thread. Calls return before the request is made, and no result reaches the
 * caller.
 */
public final class AnalyticsManager {
  private AnalyticsManager() {
  }

  private static void log(Context context, String action, Map<String, String> fields) {
    // A fresh AdManager per call rereads the manifest, so a URL set with setServerUrl on another
    // instance is not used here.
    AdManager manager = new AdManager(context);
    // Added last, so in insertion order it follows the event's own fields; sendEndSession sends
    // only this pair.
    fields.put("_action", action);
    // withParams drops null values, so a null label or user id is left out of the request rather
    // than sent as text.
    manager.send(AdManager.withParams(manager.serverUrl + MessageFormat.format(AdForceConstants.logPathTemplate,
        AdManager.encode(manager.appId), AdManager.encode(manager.xuid()), AdManager.encode(manager.xuniq())), fields));
  }

  public static void sendStartSession(Context context) {
    sendStartSessionForClass(context.getClass().getName(), context);
  }

  public static void sendStartSessionForClass(String className, Context context) {
    Map<String, String> fields = new LinkedHashMap<>();
    fields.put("_class", className);
    log(context, "start_session", fields);
  }

  public static void sendEndSession(Context context) {
    log(context, "end_session", new LinkedHashMap<String, String>());
  }

  public static void sendEvent(Context context, String category, String action, String label, int value) {
    Map<String, String> fields = new LinkedHashMap<>();
    fields.put("category", category);
    fields.put("action", action);
    fields.put("label", label);
    fields.put("value", String.valueOf(value));
    log(context, "event", fields);
  }

  public static void sendPurchaseEvent(Context context, String orderId, String productId, String productName,
      String productCategory, String currency, String paymentMethod, double price, int count, String releaseVersion) {
    Map<String, String> fields = new LinkedHashMap<>();
    fields.put("order_id", orderId);
    fields.put("product_id", productId);
    fields.put("product_name", productName);
    fields.put("product_category", productCategory);
    fields.put("currency", currency);
    fields.put("payment_method", paymentMethod);
    // Uses Java's text form of a double: a price of 100 is sent as "100.0", and 1.5 as "1.5".
    fields.put("price", String.valueOf(price));
    fields.put("count", String.valueOf(count));
    fields.put("release_version", releaseVersion);
    log(context, "purchase", fields);
  }

  public static void sendUserInfo(Context context, String userId, String exnum1, String mailAddress, String extel,
      String exstr1, String birthday) {
    Map<String, String> fields = new LinkedHashMap<>();
    fields.put("user_id", userId);
    fields.put("user_exnum1", exnum1);
    fields.put("user_mailaddress", mailAddress);
    fields.put("user_extel", extel);
    fields.put("user_exstr1", exstr1);
    fields.put("user_birthday", birthday);
    log(context, "user_info", fields);
  }
}
