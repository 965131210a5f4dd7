/*
 * Collects the purchases a market query returned, together with the query's response code. The
 * code is 0 when the no-argument constructor is used, and success means it equals IabHelper's OK
 * code.
 */
package jp.quatenex.common.android.billing.google.iab3;

import java.util.ArrayList;
import java.util.List;

/** The purchases the market holds for the user, with the query's response code. */
public class GetPurchaseResult {
  private int responseCode;
  private final ArrayList<Purchase> purchaseList = new ArrayList<Purchase>();

  public GetPurchaseResult() {
  }

  public GetPurchaseResult(int responseCode) {
    this.responseCode = responseCode;
  }

  public void setResponseCode(int responseCode) {
    this.responseCode = responseCode;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public boolean isSuccessed() {
    return responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK;
  }

  public void addPurchase(Purchase purchase) {
    purchaseList.add(purchase);
  }

  public List<Purchase> getPurchaseList() {
    // Returns the field itself, so changes made by the caller show up here.
    return purchaseList;
  }
}
