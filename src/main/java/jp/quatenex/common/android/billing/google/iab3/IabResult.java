/*
 * Pairs a billing response code with a message that is never blank. setResponse replaces a null or
 * whitespace-only message with "response " plus the code, so code 7 with no message reads
 * "response 7".
 */
package jp.quatenex.common.android.billing.google.iab3;

/** The result of a call to the market's billing: its response code and message (0 is success). */
public class IabResult {
  private int response;
  private String message;

  public IabResult(int response) {
    this(response, null);
  }

  public IabResult(int response, String message) {
    setResponse(response, message);
  }

  public void setResponse(int response) {
    setResponse(response, null);
  }

  public void setResponse(int response, String message) {
    this.response = response;
    // Because of trim, a message made only of spaces counts as missing.
    this.message = message != null && message.trim().length() > 0 ? message : "response " + response;
  }

  public int getResponse() {
    return response;
  }

  public String getMessage() {
    return message;
  }

  public boolean isSuccess() {
    return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
  }

  public boolean isFailure() {
    return !isSuccess();
  }

  @Override
  public String toString() {
    return "IabResult: " + message + " (" + response + ")";
  }
}
