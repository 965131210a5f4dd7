package jp.quatenex.common.android.notice.handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationTarget;

/** A notice of the notice server. */
public class NotificationDataParser implements JsonParser<NotificationData> {
  @Override
  public NotificationData parse(JSONObject json) throws JSONException {
    NotificationData n = new NotificationData();
    n.setId(json.getLong("id"));
    n.setRevision(json.optLong("revision"));
    n.setStatus(json.optString("status", null));
    n.setTitle(json.optString("title", null));
    n.setType(json.optString("type", null));
    n.setBody(json.optString("body", null));
    n.setOpen(json.optLong("open"));
    n.setClose(json.optLong("close"));
    n.setLinkUrl(json.isNull("linkUrl") ? null : json.optString("linkUrl", null));
    n.setMarketAppLink(json.isNull("marketAppLink") ? null : json.optString("marketAppLink", null));
    n.setBtnType(json.optInt("btnType"));
    n.setContentUrl(json.isNull("contentUrl") ? null : json.optString("contentUrl", null));
    n.setFormat(json.optInt("format"));
    n.setImmediately(json.optBoolean("immediately"));
    n.setStartupOnly(json.optBoolean("startupOnly"));
    n.setRepeat(json.optBoolean("repeat"));
    n.setInterval(json.optInt("interval"));
    n.setBannerViewId(json.optString("bannerViewId", null));
    List<NotificationTarget> targets = new ArrayList<NotificationTarget>();
    JSONArray array = json.optJSONArray("targets");
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject t = array.getJSONObject(i);
      targets.add(new NotificationTarget(t.optString("type"), t.optString("value"), t.optString("condition")));
    }
    n.setTargets(targets);
    return n;
  }

  @Override
  public JSONObject toJson(NotificationData n) throws JSONException {
    JSONArray targets = new JSONArray();
    if (n.getTargets() != null) {
      for (NotificationTarget t : n.getTargets()) {
        targets.put(new JSONObject().put("type", t.getType() == null ? null : t.getType().name())
            .put("value", t.getValue()).put("condition", t.getCondition()));
      }
    }
    return new JSONObject().put("id", n.getId()).put("revision", n.getRevision())
        .put("status", n.getStatus() == null ? null : n.getStatus().name()).put("title", n.getTitle())
        .put("type", n.type).put("body", n.getBody()).put("open", n.getOpen()).put("close", n.getClose())
        .put("linkUrl", n.getLinkUrl()).put("marketAppLink", n.getMarketAppLink()).put("btnType", n.getBtnType())
        .put("contentUrl", n.getContentUrl()).put("format", n.getFormat()).put("immediately", n.isImmediately())
        .put("startupOnly", n.isStartupOnly()).put("repeat", n.isRepeat()).put("interval", n.getInterval())
        .put("bannerViewId", n.getBannerViewId()).put("targets", targets);
  }
}
