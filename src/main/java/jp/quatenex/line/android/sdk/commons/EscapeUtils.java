package jp.quatenex.line.android.sdk.commons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Escaping of form and query values. */
public final class EscapeUtils {
  private EscapeUtils() {
  }

  /** The value UTF-8 URL-encoded; null gives an empty value. */
  public static String escape(String value) {
    if (value == null) {
      return "";
    }
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
