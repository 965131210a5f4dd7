// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android, no longer obtainable):
// only the members the app calls, under the app's (obfuscated) names. Hits are kept in memory
// (EasyTracker.sent) instead of being sent anywhere.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    private MapBuilder set(String key, String value) {
        if (value != null) map.put(key, value);
        return this;
    }

    /** createAppView. */
    public static MapBuilder b() {
        return new MapBuilder().set("&t", "appview");
    }

    /** createEvent. */
    public static MapBuilder a(String category, String action, String label) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    /** build. */
    public Map<String, String> a() {
        return new HashMap<String, String>(map);
    }
}
