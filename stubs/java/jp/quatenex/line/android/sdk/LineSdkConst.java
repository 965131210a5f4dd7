// Stand-in for the old sign-in SDK's constants (the sign-in service can't be had): its log.
package jp.quatenex.line.android.sdk;

import jp.quatenex.line.android.sdk.commons.LogObject;

public final class LineSdkConst {
  public static final LogObject LOG = new LogObject("linesdk");
  public static final LogObject log = LOG;

  private LineSdkConst() {
  }
}
