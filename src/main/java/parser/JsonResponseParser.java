/*
 * Turns the unified notice answer text into UnifiedNoticesData by reading its app, new-count and
 * notifications sections one at a time. A missing app or count section only leaves that field
 * null. A body that is not a JSON object makes the constructor throw JSONException, and so does a
 * notice without an id.
 */
package parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.handler.AppInfoParser;
import model.ErrorInfo;
import model.Notice;
import model.NoticeList;
import notice.UnifiedNoticesData;

/** Reads the unified notice answer: {"app": {"result"}, "noticeNewCount": {"result"}, "notifications": {"result" | "error"}}. */
public class JsonResponseParser implements ResponseParser.Converter<UnifiedNoticesData> {
    @Override
    public UnifiedNoticesData convert(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        UnifiedNoticesData data = new UnifiedNoticesData();
        JSONObject app = json.optJSONObject("app");
        if (app != null && app.optJSONObject("result") != null) {
            data.appInfo = new AppInfoParser().parse(app.getJSONObject("result"));
        }
        JSONObject count = json.optJSONObject("noticeNewCount");
        if (count != null && count.optJSONObject("result") != null) {
            // The count result object is serialised back to a string because the reader's convert
            // takes text.
            data.newCount = new ResponseBodyReader().convert(count.getJSONObject("result").toString());
        }
        JSONObject notifications = json.optJSONObject("notifications");
        JSONObject result = notifications == null ? null : notifications.optJSONObject("result");
        if (result != null) {
            JsonConverter converter = new JsonConverter();
            List<Notice> notices = new ArrayList<Notice>();
            JSONArray array = result.optJSONArray("notifications");
            // A result without a "notifications" array gives an empty list and no error.
            for (int i = 0; array != null && i < array.length(); i++) {
                notices.add(converter.parse(array.getJSONObject(i)));
            }
            NoticeList list = new NoticeList();
            list.setNotices(notices);
            // E.g. three parsed notices and no "count" key give a count of 3.
            list.setCount(result.optInt("count", notices.size()));
            list.setServerTimestamp(result.optLong("timestamp"));
            list.setRevision(result.optLong("lastRv"));
            list.setWhiteList(result.optBoolean("internal"));
            data.list = list;
        } else {
            JSONObject error = notifications == null ? null : notifications.optJSONObject("error");
            // The message is the error object's "message", or "no notifications" when neither
            // result nor error exists, which ErrorInfo turns into "SERVER_ERROR: no
            // notifications".
            data.error = new ErrorInfo(ErrorInfo.ErrorCode.SERVER_ERROR, error == null ? "no notifications" : error.optString("message"));
        }
        return data;
    }
}
