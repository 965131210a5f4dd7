package jp.quatenex.common.android.notice.handler;

import org.json.JSONException;
import org.json.JSONObject;

import jp.quatenex.common.android.notice.appinfo.dto.AppInfoData;

/** The app information object of the notice server. */
public class AppInfoParser implements JsonParser<AppInfoData> {
  @Override
  public AppInfoData parse(JSONObject json) throws JSONException {
    AppInfoData data = new AppInfoData();
    data.appId = json.optString("appId", null);
    data.latestVersion = json.optString("latestVersion", null);
    data.forceUpdate = json.optBoolean("forceUpdate");
    data.timestamp = json.optLong("timestamp");
    return data;
  }

  @Override
  public JSONObject toJson(AppInfoData value) throws JSONException {
    return new JSONObject().put("appId", value.appId).put("latestVersion", value.latestVersion)
        .put("forceUpdate", value.forceUpdate).put("timestamp", value.timestamp);
  }
}
