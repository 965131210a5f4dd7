package com.nhncorp.nelo2.android.util;

/** String helpers of the log client: defaults for missing values and the crash title. */
public final class StringUtils {
  private StringUtils() {
  }

  /** The value as text, or the default when it is null or empty. */
  public static String valueOrDefault(Object value, String defaultValue) {
    String text = value == null ? null : value.toString();
    return text == null || text.length() == 0 ? defaultValue : text;
  }

  /** The cause's text when there is a cause, else the message. */
  public static String causeOrMessage(Throwable cause, String message) {
    return cause != null ? cause.toString() : message;
  }

  public static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }
}
