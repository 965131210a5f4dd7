package jp.quatenex.common.android.billing.model;

import jp.quatenex.common.android.billing.BillingListener;
import jp.quatenex.common.android.billing.PurchaseInfo;

/**
 * A purchase to reserve: the purchase, the shop server's reservation URL and the authorization it
 * takes, and the listener of the result. The reservation fills in the order id and confirm URL.
 */
public class Reservation {
  public final PurchaseInfo purchaseInfo;
  public final String reserveUrl;
  public final String authorization;
  public final BillingListener listener;
  private String orderId;
  private String confirmUrl;

  public Reservation(PurchaseInfo purchaseInfo, String reserveUrl, String authorization, BillingListener listener) {
    this.purchaseInfo = purchaseInfo;
    this.reserveUrl = reserveUrl;
    this.authorization = authorization;
    this.listener = listener;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getConfirmUrl() {
    return confirmUrl;
  }

  public void setConfirmUrl(String confirmUrl) {
    this.confirmUrl = confirmUrl;
  }
}
