package jp.quatenex.common.android.billing.restore.model;

import java.util.Locale;

import jp.quatenex.common.android.billing.PG;

/** A restore to run: through which gateway, the shop server's restore URL, and how it is shown and reported. */
public class RestoreRequest {
  public PG pg = PG.GOOGLE;
  public String restoreUrl;
  public boolean progress = true;
  public Locale locale = Locale.getDefault();
  public String returnParam;

  @Override
  public String toString() {
    return "RestoreRequest{pg=" + pg + ", restoreUrl=" + restoreUrl + "}";
  }
}
