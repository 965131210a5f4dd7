package jp.quatenex.common.android.billing;

/** The server's answer to a reservation: the order id and confirm URL, or the error. */
public class ReservationResult {
  public int status;
  public String errorCode;
  public String message;
  public String nhnOrderId;
  public String confirmUrl;

  public boolean isSucceed() {
    return status == 0 && nhnOrderId != null;
  }

  @Override
  public String toString() {
    return "ReservationResult{status=" + status + ", orderId=" + nhnOrderId + ", errorCode=" + errorCode + ", message=" + message + "}";
  }
}
