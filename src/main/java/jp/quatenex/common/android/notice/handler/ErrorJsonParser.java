package jp.quatenex.common.android.notice.handler;

import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.model.NoticeErrorDto;

/** An error answer of the notice server ({"errorCode","errorMessage"}, or {"code","message"}). */
public class ErrorJsonParser implements JsonParser<NoticeErrorDto> {
  @Override
  public NoticeErrorDto parse(JSONObject json) throws JSONException {
    return new NoticeErrorDto(json.optString("errorCode", json.optString("code")),
        json.optString("errorMessage", json.optString("message")));
  }

  @Override
  public JSONObject toJson(NoticeErrorDto value) throws JSONException {
    return new JSONObject().put("errorCode", value.getErrorCode()).put("errorMessage", value.getErrorMessage());
  }
}
