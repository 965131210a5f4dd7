package jp.quatenex.common.android.billing.google.model;

/** The fields packed into a market purchase's developer payload (see PayloadUtil). */
public class DeveloperPayload {
  public String userId;
  public String nhnOrderId;
  public String confirmUrl;
  public String iabVersion = "2";
  public boolean consumable;

  @Override
  public String toString() {
    return "DeveloperPayload{userId=" + userId + ", orderId=" + nhnOrderId + ", confirmUrl=" + confirmUrl
        + ", iabVersion=" + iabVersion + ", consumable=" + consumable + "}";
  }
}
