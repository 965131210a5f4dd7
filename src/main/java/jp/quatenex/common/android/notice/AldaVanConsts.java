package jp.quatenex.common.android.notice;

import jp.quatenex.common.android.notice.commons.LogObject;

/** Constants of the notice SDK. */
public final class AldaVanConsts {
  public static final LogObject LOG = new LogObject("LAN");

  private AldaVanConsts() {
  }
}
