package jp.quatenex.common.android.notice.handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.board.model.BoardNewCount;
import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationList;
import jp.quatenex.common.android.notice.notification.model.UnifiedNoticesData;

/**
 * The answer of the unified notice API: app information, the notice board's new count and the
 * notices, each as {"result": ...} or {"error": ...}.
 */
public class UnifiedNoticesDataParser implements JsonParser<UnifiedNoticesData> {
  private final AppInfoParser appInfoParser = new AppInfoParser();
  private final ErrorJsonParser errorParser = new ErrorJsonParser();
  private final NotificationDataParser notificationParser = new NotificationDataParser();

  static BoardNewCount parseNewCount(JSONObject json) {
    BoardNewCount count = new BoardNewCount();
    count.setBoardId(json.optString("board", json.optString("boardId", null)));
    count.setNewCount(json.has("newCount") ? json.optInt("newCount") : json.optInt("count"));
    return count;
  }

  @Override
  public UnifiedNoticesData parse(JSONObject json) throws JSONException {
    UnifiedNoticesData data = new UnifiedNoticesData();
    JSONObject app = json.optJSONObject("app");
    if (app != null) {
      if (app.optJSONObject("result") != null) {
        data.appInfo = appInfoParser.parse(app.getJSONObject("result"));
      } else if (app.optJSONObject("error") != null) {
        data.appInfoError = errorParser.parse(app.getJSONObject("error"));
      }
    }
    JSONObject count = json.optJSONObject("noticeNewCount");
    if (count != null) {
      if (count.optJSONObject("result") != null) {
        data.newCount = parseNewCount(count.getJSONObject("result"));
      } else if (count.optJSONObject("error") != null) {
        data.newCountError = errorParser.parse(count.getJSONObject("error"));
      }
    }
    JSONObject notifications = json.optJSONObject("notifications");
    if (notifications != null) {
      JSONObject result = notifications.optJSONObject("result");
      if (result != null) {
        NotificationList list = new NotificationList();
        List<NotificationData> items = new ArrayList<NotificationData>();
        JSONArray array = result.optJSONArray("notifications");
        for (int i = 0; array != null && i < array.length(); i++) {
          items.add(notificationParser.parse(array.getJSONObject(i)));
        }
        list.setNotifications(items);
        list.setCount(result.optInt("count", items.size()));
        list.setTimestamp(result.optLong("timestamp"));
        list.setLastRv(result.optLong("lastRv"));
        list.setInternal(result.optBoolean("internal"));
        data.notifications = list;
      } else {
        data.notificationError = errorParser.parse(notifications.optJSONObject("error") != null
            ? notifications.getJSONObject("error") : new JSONObject());
      }
    } else {
      data.notificationError = new jp.quatenex.common.android.notice.model.NoticeErrorDto("", "no notifications");
    }
    return data;
  }

  @Override
  public JSONObject toJson(UnifiedNoticesData value) throws JSONException {
    throw new JSONException("the unified answer is only read");
  }
}
