/*
 * Turns a log entry plus device, app and session details from an EventInfoSource into a
 * string-keyed map, and then into UTF-8 JSON bytes, using one shared Gson instance that also
 * parses stored JSON back into maps. serializePayload is the entry point: it calls buildPayload,
 * then toBytes, and turns any failure into a null result. buildPayload fills the map through
 * putIfPresent, putStringMap and putNestedMap, which decide which keys appear. Whether the user id
 * type is anonymous decides which identifying fields are sent.
 */
package app.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import app.analytics.events.UserIdType;
import app.analytics.events.LogEntry;
import com.google.gson.reflect.TypeToken;
import app.util5.Logger;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * EventPayloadSerializer builds the JSON payload of an event to be sent to the server.
 */

final class EventPayloadSerializer {
    private static final String TAG = "f";

    @NonNull
    private static final Charset UTF8 = Charset.forName("utf-8");

    /**
     * Built with serializeNulls, so mandatory keys whose value is null still appear in the JSON as
     * null instead of being dropped; fields with the listed modifiers are left out when objects
     * are serialized.
     */
    private static final Gson gson = new GsonBuilder().
            serializeNulls().
            excludeFieldsWithModifiers(8, 128, 64).create();

    public static Map<String, Object> parseJson(@NonNull String json){
        // With this type token Gson returns nested JSON objects as maps, arrays as lists and
        // numbers as doubles, which is the shape ImpressionManager casts the "eil" value against.
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static Map<String, Object> buildPayload(@NonNull LogEntry record,
                                                   @NonNull EventInfoSource source) {
        // A raw payload is returned unchanged, so none of the keys below, including the "ct"
        // creation time, are added to it.
        if (record.hasRawPayload()) {
            return record.getRawPayload();
        }
        UserIdType userIdType = record.getUserIdType();
        // For anonymous records every identifying field below is passed as null and so omitted,
        // while "anid" is sent only for them; a null user id type throws at the "lt" line, which
        // serializePayload turns into a null result.
        boolean anonymous = (record.getUserIdType() == UserIdType.ANONYMOUS);

        Map<String,Object> payload = new HashMap<>();

        // Keys passed TRUE (id, lt, an, ab, sn) are always present, even when null; the rest
        // appear only when non-null.
        putIfPresent(payload, "id", record.getId(), TRUE);
        putIfPresent(payload, "lv", source.getLibVersion(), FALSE);
        putIfPresent(payload, "sv", source.getSdkVersion(), FALSE);
        putIfPresent(payload, "lt", record.getUserIdType().getValue(), TRUE);
        putIfPresent(payload, "an", source.getAppName(), TRUE);
        putIfPresent(payload, "ae", source.getAppExtra(), FALSE);
        putIfPresent(payload, "rg", source.getRegion(), FALSE);
        putIfPresent(payload, "at", source.getAppType(), FALSE);
        putIfPresent(payload, "av", source.getAppVersion(), FALSE);
        putIfPresent(payload, "ab", source.getAbTest(), TRUE);

        putIfPresent(payload, "did", anonymous ? null : source.getDeviceId(), FALSE);

        putIfPresent(payload, "dm", source.getDeviceModel(), FALSE);
        putIfPresent(payload, "db", source.getDeviceBrand(), FALSE);
        putIfPresent(payload, "on", source.getOsName(), FALSE);
        putIfPresent(payload, "ov", source.getOsVersion(), FALSE);
        putIfPresent(payload, "nt", source.getNetworkType(), FALSE);
        putIfPresent(payload, "mcc", source.getMcc(), FALSE);
        putIfPresent(payload, "mnc", source.getMnc(), FALSE);
        putIfPresent(payload, "cid", anonymous ? null : source.getCarrierId(), FALSE);
        putIfPresent(payload, "anid", anonymous ? source.getAndroidId() : null, FALSE);
        putIfPresent(payload, "adid", anonymous ? null : source.getAdId(), FALSE);
        putIfPresent(payload, "al", anonymous ? null : source.getAppLabel(), FALSE);
        putIfPresent(payload, "uid", anonymous ? null : source.getUserId(), FALSE);
        putIfPresent(payload, "mid", anonymous ? null : source.getMemberId(), FALSE);
        putIfPresent(payload, "tid", anonymous ? null : source.getTenantId(), FALSE);
        putIfPresent(payload, "ex", source.getExtra(), FALSE);
        putIfPresent(payload, "up", source.getUpdateInfo(), FALSE);

        putIfPresent(payload, "sid", source.getSessionId(userIdType), FALSE);
        putIfPresent(payload, "sp", source.getSessionPath(userIdType), FALSE);
        putIfPresent(payload, "scid", source.getScreenId(), FALSE);
        putIfPresent(payload, "sn", source.getScreenName(), TRUE);
        putIfPresent(payload, "tl", source.getTimeline(), FALSE);
        putIfPresent(payload, "url", source.getUrl(), FALSE);
        putIfPresent(payload, "rf", source.getReferrer(), FALSE);

        putIfPresent(payload, "et", record.getEventTime(), FALSE);
        putIfPresent(payload, "ec", record.getEventCount(), FALSE);

        // A null or empty map adds no key at all.
        putStringMap(payload, "ep", record.getParams());
        // Each inner map is stored as a JSON string, not a nested object: extras {"a": {"k": "v"}}
        // become "ext" mapped to {"a": "{\"k\":\"v\"}"}.
        putNestedMap(payload, "ext", record.getExtras());

        // Taken at serialization time, so it can differ from "et", the record's own event time.
        putIfPresent(payload, "ct", System.currentTimeMillis(), FALSE);
        putIfPresent(payload, "sq", source.getSequence(userIdType), FALSE);

        return payload;
    }

    private static void putStringMap(Map<String, Object> payload, String key, Map<String, String> map){
        if(map == null || map.isEmpty()) return ;
        payload.put(key, map);
    }

    private static void putNestedMap(Map<String, Object> payload, String key,
                                     Map<String, Map<String, String>> map){
        if(map == null || map.isEmpty()) return ;
        Map<String, Object> nestedMap = new HashMap<>();
        for(Map.Entry<String, Map<String, String>> entry: map.entrySet()){
            nestedMap.put(entry.getKey(), gson.toJson(entry.getValue()));
        }
        payload.put(key, nestedMap);
    }

    /**
     * Example: ("rg", null, FALSE) adds nothing, while ("ab", null, TRUE) stores "ab" mapped to
     * null, which Gson then writes as null.
     */
    private static void putIfPresent(Map<String, Object> payload, String name, Object value,
                                     boolean mandatory) {
        if (mandatory || value != null) {
            payload.put(name, value);
        }
    }

    @Nullable
    public static byte[] serializePayload(LogEntry record, EventInfoSource source) {
        UserIdType userIdType = record.getUserIdType();
        // Set only after buildPayload returns, so onSerializeFailed is reported for failures in
        // toBytes but not for failures while building the map.
        boolean payloadBuilt = false;
        try {
            Map<String, Object> payload = buildPayload(record, source);
            payloadBuilt = true;
            return toBytes(payload);
        } catch (Exception e) {
            Logger.info(TAG, "Serialize failed: " + e.getMessage());
            if (payloadBuilt) {
                source.onSerializeFailed(userIdType);
            }
            return null;
        }
    }

    public static byte[] toBytes(@NonNull Map<String, Object> payload) {
        String json = gson.toJson(payload);
        return json == null ? null : json.getBytes(UTF8);
    }
}
