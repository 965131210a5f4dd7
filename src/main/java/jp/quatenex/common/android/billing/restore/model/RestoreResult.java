package jp.quatenex.common.android.billing.restore.model;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.billing.BillingError;

/** The end of a restore: the products found and the caller's return parameter, or the error. */
public class RestoreResult {
  public final boolean result;
  public final List<RestoreProduct> products;
  public final String returnParam;
  public final BillingError error;

  public RestoreResult(BillingError error) {
    this.result = false;
    this.products = new ArrayList<RestoreProduct>();
    this.returnParam = null;
    this.error = error;
  }

  public RestoreResult(List<RestoreProduct> products, String returnParam) {
    this.result = true;
    this.products = products;
    this.returnParam = returnParam;
    this.error = null;
  }
}
