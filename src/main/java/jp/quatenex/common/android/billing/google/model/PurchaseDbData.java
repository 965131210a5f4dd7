package jp.quatenex.common.android.billing.google.model;

/** A purchase kept on the device until it is confirmed (step 3) and consumed (step 4). */
public class PurchaseDbData {
  public final ConfirmInfoGoogleV3 ci;
  public final int purchaseStep;
  public final long time;

  public PurchaseDbData(ConfirmInfoGoogleV3 ci, int purchaseStep, long time) {
    this.ci = ci;
    this.purchaseStep = purchaseStep;
    this.time = time;
  }

  @Override
  public String toString() {
    return "PurchaseDbData{" + ci + ", step=" + purchaseStep + ", time=" + time + "}";
  }
}
