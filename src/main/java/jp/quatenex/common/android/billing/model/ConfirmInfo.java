package jp.quatenex.common.android.billing.model;

import jp.quatenex.common.android.billing.PG;

/** What the shop server confirms: the order, its confirm URL, and the market's signed receipt. */
public class ConfirmInfo {
  public final String url;
  public final String nhnOrderId;
  public final String userId;
  public final String signedData;
  public final String signature;
  public final PG pg;

  public ConfirmInfo(String url, String nhnOrderId, String userId, String signedData, String signature, PG pg) {
    this.url = url;
    this.nhnOrderId = nhnOrderId;
    this.userId = userId;
    this.signedData = signedData;
    this.signature = signature;
    this.pg = pg;
  }
}
