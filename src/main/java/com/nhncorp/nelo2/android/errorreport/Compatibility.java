package com.nhncorp.nelo2.android.errorreport;

/** The platform's API level, for the features that the crash handler uses when present. */
public final class Compatibility {
  private Compatibility() {
  }

  public static int getApiLevel() {
    return android.os.Build.VERSION.SDK_INT;
  }
}
