/*
 * A mutable record of a failed purchase step. toJson writes the ten fields and an extraData object
 * under fixed keys.
 */
package jp.quatenex.common.android.billing.log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** What is logged about a failed purchase step. */
public class PurchaseFailInfo {
  public long issueTime;
  public String userHash;
  public String orderId;
  public String receipt;
  public String productId;
  public String statusCode;
  public String statusMsg;
  public String confirmUrl;
  public String pgCode;
  public String iabVersion;
  /**
   * LinkedHashMap keeps entries in the order they were added, and the JSON shows them in that
   * order; a repeated key replaces the earlier value.
   */
  public final Map<String, String> extraData = new LinkedHashMap<String, String>();

  public void addExtraData(String key, String value) {
    extraData.put(key, value);
  }

  public JSONObject toJson() throws JSONException {
    JSONObject o = new JSONObject();
    o.put("issueTime", issueTime);
    // A null String field is left out of the JSON, because JSONObject.put with a null value
    // removes the key instead of storing it.
    o.put("userHash", userHash);
    o.put("orderId", orderId);
    o.put("receipt", receipt);
    o.put("productId", productId);
    o.put("statusCode", statusCode);
    o.put("statusMsg", statusMsg);
    o.put("confirmUrl", confirmUrl);
    o.put("pgCode", pgCode);
    o.put("iabVersion", iabVersion);
    o.put("extraData", new JSONObject(extraData));
    return o;
  }
}
