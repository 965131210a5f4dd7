package jp.quatenex.common.android.billing.google.iab3;

/** The two things a consume needs: the product and its purchase token. */
public class SimplePurchase {
  public final String mSku;
  public final String mToken;

  public SimplePurchase(String sku, String token) {
    this.mSku = sku;
    this.mToken = token;
  }
}
