package jp.quatenex.common.android.billing.google.iab3;

/** A failed call to the market's billing, with its result. */
public class IabException extends Exception {
  private final IabResult result;

  public IabException(IabResult result) {
    super(result.getMessage());
    this.result = result;
  }

  public IabException(int response, String message) {
    this(new IabResult(response, message));
  }

  public IabResult getResult() {
    return result;
  }
}
