package jp.quatenex.common.android.billing.google.iab3;

import java.util.ArrayList;
import java.util.List;

/** Product details from the market (the JSON of each), with the query's response code and message. */
public class SkuDetailResult {
  private final int responseCode;
  private final String message;
  private final List<String> skuDetails = new ArrayList<String>();

  public SkuDetailResult(int responseCode, String message) {
    this.responseCode = responseCode;
    this.message = message;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getMessage() {
    return message;
  }

  public List<String> getSkuDetails() {
    return skuDetails;
  }

  public boolean isSuccessed() {
    return responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK;
  }
}
