package jp.quatenex.common.android.billing;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Why a purchase step failed: the step (1 check, 2 reserve, 3 market purchase, 4 confirm, 5
 * restore), the status, the server's error code and message, and reasons added along the way.
 * statusMessage holds the localized text shown to the user.
 */
public class BillingError {
  private final int step;
  public final int status;
  public final String errorCode;
  public final String message;
  public String statusMessage = "";
  public final Map<String, String> reasonMap = new LinkedHashMap<String, String>();

  public BillingError(int step, int status) {
    this(step, status, null, null);
  }

  public BillingError(int step, int status, String message) {
    this(step, status, null, message);
  }

  public BillingError(int step, int status, String errorCode, String message) {
    this.step = step;
    this.status = status;
    this.errorCode = errorCode;
    this.message = message;
    if (message != null) {
      reasonMap.put(errorCode != null ? errorCode : "message", message);
    }
  }

  public int getStep() {
    return step;
  }

  public void addReason(String key, String value) {
    reasonMap.put(key, value);
  }

  @Override
  public String toString() {
    return "BillingError{step=" + step + ", status=" + status + ", errorCode=" + errorCode + ", reasons=" + reasonMap + "}";
  }
}
