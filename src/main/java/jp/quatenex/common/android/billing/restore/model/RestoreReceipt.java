/*
 * Gathers pairs of signed data and signature into a JSON array, then serializes them with the
 * billing version as one object of the form {"iabVersion":..., "receipts":[{"signedData":...,
 * "signature":...}]}.
 */
package jp.quatenex.common.android.billing.restore.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The market receipts (signed data and signature) sent to the shop server to restore purchases. */
public class RestoreReceipt {
  private final String iabVersion;
  private final JSONArray receipts = new JSONArray();

  public RestoreReceipt(String iabVersion) {
    this.iabVersion = iabVersion;
  }

  public void addReceiptInfo(String signedData, String signature) {
    try {
      receipts.put(new JSONObject().put("signedData", signedData).put("signature", signature));
    } catch (JSONException e) {
      // The checked JSONException is wrapped as unchecked, so callers need not handle it.
      throw new IllegalArgumentException(e);
    }
  }

  public int size() {
    // Zero until addReceiptInfo has been called.
    return receipts.length();
  }

  public String toJson() {
    try {
      return new JSONObject().put("iabVersion", iabVersion).put("receipts", receipts).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
