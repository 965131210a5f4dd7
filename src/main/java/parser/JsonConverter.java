/*
 * Converts a Notice to and from one JSON object. parse reads each key into the matching public
 * field, using a default when the key is missing. toJson writes the same keys, so a stored notice
 * can be parsed again. JsonResponseParser calls parse for each element of the answer's array. Four
 * keys have different field names: marketAppLink maps to marketUrl, btnType to buttonType,
 * dpiImgUrls to bannerImageUrls, and targets to versionConditions.
 */
package parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.notice.PageType;
import jp.quatenex.common.android.notice.handler.JsonParser;
import model.Notice;
import model.NoticeStatus;
import model.VersionCondition;

/** Reads and writes one notice in the notice server's JSON form (also the form kept in the notice DB). */
public class JsonConverter implements JsonParser<Notice> {

    /**
     * On Android, optString alone turns a JSON null into the text "null"; the isNull check makes
     * both a missing key and a null value read as Java null.
     */
    private static String str(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    @Override
    public Notice parse(JSONObject json) throws JSONException {
        Notice n = new Notice();
        // id is the only required key; getInt throws JSONException when it is missing or not a
        // number, and that fails the whole parse.
        n.id = json.getInt("id");
        n.revision = json.optLong("revision");
        // optString gives "" for a missing key, and fromName turns that or any unknown name into
        // UNDEFINED.
        n.status = NoticeStatus.fromName(json.optString("status"));
        n.title = str(json, "title");
        try {
            // The name must match a PageType constant exactly, case included; "" or any other text
            // falls to undefined.
            n.type = PageType.valueOf(json.optString("type"));
        } catch (IllegalArgumentException e) {
            n.type = PageType.undefined;
        }
        n.body = str(json, "body");
        n.open = json.optLong("open");
        n.close = json.optLong("close");
        n.linkUrl = str(json, "linkUrl");
        n.marketUrl = str(json, "marketAppLink");
        n.buttonType = json.optInt("btnType");
        n.contentUrl = str(json, "contentUrl");
        n.immediately = json.optBoolean("immediately");
        n.startupOnly = json.optBoolean("startupOnly");
        n.repeat = json.optBoolean("repeat");
        n.interval = json.optInt("interval");
        n.bannerImageUrl = str(json, "bannerImageUrl");
        JSONObject dpi = json.optJSONObject("dpiImgUrls");
        // Without the object, bannerImageUrls stays null, which isSingleImage treats as a single
        // image.
        if (dpi != null) {
            n.bannerImageUrls = new HashMap<String, String>();
            for (Iterator<String> keys = dpi.keys(); keys.hasNext(); ) {
                String key = keys.next();
                n.bannerImageUrls.put(key, dpi.getString(key));
            }
        }
        JSONArray targets = json.optJSONArray("targets");
        if (targets != null) {
            n.versionConditions = new ArrayList<VersionCondition>();
            for (int i = 0; i < targets.length(); i++) {
                JSONObject t = targets.getJSONObject(i);
                // optString gives "" for missing keys, so a target without "type" becomes the
                // undefined target and one without "condition" gets an empty operator.
                n.versionConditions.add(new VersionCondition(t.optString("type"), t.optString("value"), t.optString("condition")));
            }
        }
        return n;
    }

    @Override
    public JSONObject toJson(Notice n) throws JSONException {
        JSONArray targets = new JSONArray();
        if (n.versionConditions != null) {
            for (VersionCondition v : n.versionConditions) {
                // The target is written by its enum name, so a type that was unknown when read
                // comes back as "undefined".
                targets.put(new JSONObject().put("type", v.getTarget().name()).put("value", v.getVersion()).put("condition", v.getOperator()));
            }
        }
        // org.json drops a key whose value is null, so null strings and a null banner map are left
        // out and read back as null. "targets" is always written, so a null versionConditions
        // comes back from parse as an empty list.
        return new JSONObject().put("id", n.id).put("revision", n.revision).put("status", n.status.name())
                .put("title", n.title).put("type", n.type.name()).put("body", n.body).put("open", n.open)
                .put("close", n.close).put("linkUrl", n.linkUrl).put("marketAppLink", n.marketUrl)
                .put("btnType", n.buttonType).put("contentUrl", n.contentUrl).put("immediately", n.immediately)
                .put("startupOnly", n.startupOnly).put("repeat", n.repeat).put("interval", n.interval)
                .put("bannerImageUrl", n.bannerImageUrl)
                .put("dpiImgUrls", n.bannerImageUrls == null ? null : new JSONObject(n.bannerImageUrls))
                .put("targets", targets);
    }
}
