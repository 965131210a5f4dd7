package jp.quatenex.common.android.billing;

import java.util.Locale;

/** What is bought: the product, by whom (user hash), through which gateway, and how it is reported. */
public class PurchaseInfo {
  public PG pg = PG.GOOGLE;
  public String productId;
  public String userHash;
  public boolean consumable = true;
  public String returnParam;
  public Locale locale = Locale.getDefault();

  @Override
  public String toString() {
    return "PurchaseInfo{pg=" + pg + ", productId=" + productId + ", consumable=" + consumable + "}";
  }
}
