/*
 * Holds one process-wide EasyTracker and sends events through it. initTracker must run before
 * getTracker or sendEvent, and before any GA method, because the field is null until then.
 */
package jp.quatenex.linefortune.android.analytics;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import jp.quatenex.linefortune.android.LFApplication;

public class EasyTrackerUtils {

    /**
     * Shared by every caller in the process. Calling initTracker again replaces it.
     */
    private static EasyTracker tracker;

    public static EasyTracker getTracker() {
        // The older screens' process singleton starts the tracker when it is first created.
        if (tracker == null) LFApplication.getInstance();
        return tracker;
    }

    public static void initTracker(Context context) {
        tracker = EasyTracker.getInstance(context);
    }

    public static void sendEvent(String category, String action, String label) {
        getTracker().send(MapBuilder.createEvent(category, action, label).build());
    }
}
