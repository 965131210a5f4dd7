/*
 * Holds one impression's property map and timestamp; reset empties the map and sets the timestamp
 * to -1.
 */
package app.analytics;

import java.util.Map;

public class Impression {
    private static final String TAG = "UTS." + Impression.class.getSimpleName();
    private Map<String, Object> properties;

    public long timestamp;

    void reset() {
        properties.clear();
        timestamp = -1;
    }
}
