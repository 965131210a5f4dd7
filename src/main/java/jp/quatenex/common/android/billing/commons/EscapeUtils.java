package jp.quatenex.common.android.billing.commons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Escaping of query values. */
public final class EscapeUtils {
  private EscapeUtils() {
  }

  /** The value as a UTF-8 URL-encoded query value; null stays empty. */
  public static String encodeUrl(String value) {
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
