package jp.quatenex.common.android.billing.google.model;

import jp.quatenex.common.android.billing.PG;
import jp.quatenex.common.android.billing.model.ConfirmInfo;

/** A confirm of a purchase made through the market's billing v3: the product, its token and whether it is consumed after. */
public class ConfirmInfoGoogleV3 extends ConfirmInfo {
  public final String iabVersion;
  public final String productId;
  public final String purchaseToken;
  public final boolean consumable;
  public boolean virtualConfirm;

  public ConfirmInfoGoogleV3(String url, String nhnOrderId, String userId, String signedData, String signature, PG pg,
      String iabVersion, String productId, String purchaseToken, boolean consumable) {
    super(url, nhnOrderId, userId, signedData, signature, pg);
    this.iabVersion = iabVersion;
    this.productId = productId;
    this.purchaseToken = purchaseToken;
    this.consumable = consumable;
  }

  @Override
  public String toString() {
    return "ConfirmInfoGoogleV3{orderId=" + nhnOrderId + ", productId=" + productId + ", consumable=" + consumable + "}";
  }
}
