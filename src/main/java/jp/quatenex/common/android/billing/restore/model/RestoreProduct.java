package jp.quatenex.common.android.billing.restore.model;

/** A product the user owns, as the restore found it. */
public class RestoreProduct {
  public int status;
  public int purchaseState;
  public String productId;

  @Override
  public String toString() {
    return "RestoreProduct{productId=" + productId + ", purchaseState=" + purchaseState + ", status=" + status + "}";
  }
}
