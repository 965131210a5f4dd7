/*
 * The shop server's confirm reply: status 0 is success and any other status is a failure.
 * errorCode starts as the empty string, not null.
 */
package jp.quatenex.common.android.billing.model;

/** The shop server's answer to a confirm. */
public class ConfirmResult {
  public int status;
  public String errorCode = "";
  public String message;
  public String orderId;
  public String returnParam;

  public boolean isSucceed() {
    return status == 0;
  }

  @Override
  public String toString() {
    return "ConfirmResult{status=" + status + ", orderId=" + orderId + ", errorCode=" + errorCode + ", message=" + message + "}";
  }
}
