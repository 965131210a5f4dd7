/*
 * One answer of the older session API: the parsed body ({"status","result","bonuses"}), read into
 * the app's result models with Gson.
 */
package jp.quatenex.linefortune.client;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFBonus;

import org.json.JSONObject;

public class Response {
    private static final Gson GSON = new Gson();
    private final JSONObject json;

    public Response(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getRawJson() {
        return json.toString();
    }

    /** The "result" object read as the given model class (null when the body has none). */
    public <T> T getResult(Class<T> type) {
        Object result = json.opt("result");
        return result == null || result == JSONObject.NULL ? null : GSON.fromJson(result.toString(), type);
    }

    public LFApiStatus getStatus() {
        JSONObject status = json.optJSONObject("status");
        return status == null ? null : GSON.fromJson(status.toString(), LFApiStatus.class);
    }

    public List<LFBonus> getBonuses() {
        LFApiResponse r = GSON.fromJson(json.toString(), LFApiResponse.class);
        return r == null || r.bonuses == null ? new ArrayList<LFBonus>() : r.bonuses;
    }
}
