package jp.quatenex.line.android.sdk.util;

/** Text of the sign-in SDK's bundled language files. */
public final class StringUtil {
  private StringUtil() {
  }

  /** Turns the written "\n" of a language file into line breaks. */
  public static String convertNewlines(String value) {
    return value == null ? null : value.replace("\\n", "\n");
  }
}
