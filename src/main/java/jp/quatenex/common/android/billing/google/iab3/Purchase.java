/*
 * Parses the market's purchase JSON once, at construction, and keeps the raw string and signature
 * beside the extracted fields. A string that is not a JSON object makes the constructor throw
 * JSONException. Absent fields read as empty strings, and an absent purchaseState reads as 0.
 */
package jp.quatenex.common.android.billing.google.iab3;

import org.json.JSONException;
import org.json.JSONObject;

/** A market purchase: its signed JSON and signature, and the fields read from the JSON. */
public class Purchase {
  private final String originalJson;
  private final String signature;
  private final String orderId;
  private final String sku;
  private final String token;
  private final String developerPayload;
  private final int purchaseState;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    JSONObject o = new JSONObject(jsonPurchaseInfo);
    // Kept as given, not re-serialized from the JSONObject, since re-serializing could change the
    // text the signature was made over.
    this.originalJson = jsonPurchaseInfo;
    this.signature = signature;
    this.orderId = o.optString("orderId");
    this.sku = o.optString("productId");
    // The token key wins; if it is absent, purchaseToken is used, and if both are absent the
    // result is the empty string.
    this.token = o.optString("token", o.optString("purchaseToken"));
    this.developerPayload = o.optString("developerPayload");
    this.purchaseState = o.optInt("purchaseState");
  }

  public String getOrderId() {
    return orderId;
  }

  public String getSku() {
    return sku;
  }

  public String getToken() {
    return token;
  }

  public String getDeveloperPayload() {
    return developerPayload;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public String getOriginalJson() {
    return originalJson;
  }

  public String getSignature() {
    return signature;
  }

  @Override
  public String toString() {
    return "Purchase:" + originalJson;
  }
}
