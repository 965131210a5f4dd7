package jp.quatenex.common.android.notice.handler;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads one kind of notice server object from JSON and writes it back. */
public interface JsonParser<T> {
  T parse(JSONObject json) throws JSONException;

  JSONObject toJson(T value) throws JSONException;
}
