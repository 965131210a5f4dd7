package jp.quatenex.common.android.notice.model;

import jp.quatenex.common.android.notice.util.LanLinkUtil;

/** A notice link of the SDK's own scheme, split into its host (the action) and its query. */
public class LanSchmePair {
  public String host;
  public String query;

  /** The link as it came: scheme, host and query. */
  public String getFullScheme() {
    return LanLinkUtil.SCHEME_LAN + "://" + host + (query == null ? "" : "?" + query);
  }

  @Override
  public String toString() {
    return "LanSchmePair [host=" + host + ", query=" + query + "]";
  }
}
