package com.nhncorp.nelo2.android.util;

import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

/** Device facts that the log client adds to each event. */
public final class AndroidUtil {
  private AndroidUtil() {
  }

  public static String getNetworkCountryOrUnknown(TelephonyManager telephonyManager) {
    String country = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
    return StringUtils.valueOrDefault(country, "Unknown");
  }

  public static String getLanguageOrUnknown() {
    Locale locale = Locale.getDefault();
    return StringUtils.valueOrDefault(locale == null ? null : locale.toString(), "Unknown");
  }

  /** A device is taken as rooted when an su binary lies in one of the usual places. */
  public static boolean isDeviceRooted() {
    for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }
}
