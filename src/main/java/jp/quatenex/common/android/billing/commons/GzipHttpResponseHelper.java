package jp.quatenex.common.android.billing.commons;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.GzipDecompressingEntity;

/** Unwraps a gzip-encoded response body. */
public final class GzipHttpResponseHelper {
  private GzipHttpResponseHelper() {
  }

  /** A response whose body is gzip-encoded gets a decompressing body; others are returned as they are. */
  public static HttpResponse checkAndSetGzipEntity(HttpResponse response) {
    HttpEntity entity = response.getEntity();
    Header encoding = entity == null ? null : entity.getContentEncoding();
    if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
      response.setEntity(new GzipDecompressingEntity(entity));
    }
    return response;
  }
}
