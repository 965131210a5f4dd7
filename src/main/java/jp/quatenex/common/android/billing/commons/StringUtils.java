/*
 * Emptiness checks that accept null: null and the zero-length string both count as empty, while
 * whitespace does not.
 */
package jp.quatenex.common.android.billing.commons;

/** String checks of the billing library. */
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
