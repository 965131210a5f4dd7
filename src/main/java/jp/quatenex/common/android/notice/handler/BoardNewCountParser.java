package jp.quatenex.common.android.notice.handler;

import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.board.model.BoardNewCount;

/** A board's new-document count as the count API answers it (under "result"). */
public class BoardNewCountParser implements JsonParser<BoardNewCount> {
  @Override
  public BoardNewCount parse(JSONObject json) throws JSONException {
    JSONObject result = json.optJSONObject("result");
    return UnifiedNoticesDataParser.parseNewCount(result != null ? result : json);
  }

  @Override
  public JSONObject toJson(BoardNewCount value) throws JSONException {
    return new JSONObject().put("board", value.getBoardId()).put("newCount", value.getNewCount());
  }
}
