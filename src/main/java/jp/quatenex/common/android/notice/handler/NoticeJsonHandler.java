package jp.quatenex.common.android.notice.handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes one kind of notice server object as JSON text, through its parser. */
public class NoticeJsonHandler<T> {
  private final JsonParser<T> parser;

  public NoticeJsonHandler(JsonParser<T> parser) {
    this.parser = parser;
  }

  public T fromJson(String json) throws JSONException {
    if (json == null || json.length() == 0) {
      return null;
    }
    return parser.parse(new JSONObject(json));
  }

  public T fromJson(InputStream in) throws IOException, JSONException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) != -1) {
      bytes.write(buffer, 0, n);
    }
    return fromJson(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
  }

  public String toJson(T value) throws JSONException {
    return parser.toJson(value).toString();
  }
}
