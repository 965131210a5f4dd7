package jp.quatenex.common.android.notice.util;

/** Dotted version strings, normalized to a number of parts and compared part by part. */
public final class VersionUtil {
  private VersionUtil() {
  }

  /** The version cut or padded with zeros to that many numeric parts ("7.6" with 3 gives "7.6.0"); null stays null. */
  public static String getNormalizedVersion(String version, int parts) {
    if (version == null) {
      return null;
    }
    String[] split = version.split("\\.");
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < parts; i++) {
      if (i > 0) {
        sb.append('.');
      }
      sb.append(i < split.length ? leadingNumber(split[i]) : 0);
    }
    return sb.toString();
  }

  private static int leadingNumber(String part) {
    int end = 0;
    while (end < part.length() && Character.isDigit(part.charAt(end))) {
      end++;
    }
    try {
      return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    } catch (NumberFormatException e) {
      return Integer.MAX_VALUE;
    }
  }

  /** Negative, zero or positive as a is older than, the same as or newer than b, over that many parts. */
  public static int compareVersion(String a, String b, int parts) {
    String[] x = getNormalizedVersion(a == null ? "" : a, parts).split("\\.");
    String[] y = getNormalizedVersion(b == null ? "" : b, parts).split("\\.");
    for (int i = 0; i < parts; i++) {
      int c = Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i]));
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }
}
