/*
 * Null and the empty string both count as empty; a string of spaces does not.
 */
package jp.quatenex.line.android.sdk.commons;

/** String checks of the sign-in SDK. */
public final class StringUtils {
  private StringUtils() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.length() == 0;
  }

  public static boolean isNotEmpty(String value) {
    return !isEmpty(value);
  }
}
