/*
 * Holds process-wide static settings for the board screen: the activity class to launch, a
 * timeout, a requested orientation and a list of host names. Only the activity class and the
 * timeout have setters.
 */
package app.board;

import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoardConfig {

    private static volatile long timeout = 60L;
    /**
     * Unspecified leaves orientation to the system; the delegate enforces only portrait or
     * landscape.
     */
    private static volatile int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private static Class<?> activityClass = BoardActivity.class;
    private static volatile List<String> hosts = new ArrayList<String>(Arrays.asList("help.service.example",
            "help.service-dev.example",
            "help.service-stage.example",
            "inquiry.service-stage.example",
            "inquiry.service.example"));


    public static Class<?> getActivityClass() { return activityClass; }
    public static long getTimeout() { return timeout; }
    public static int getOrientation() { return orientation; }
    public static List<String> getHosts() { return hosts; }

    public static void setActivityClass(Class<?> cls) {
        activityClass = cls;
    }
    public static void setTimeout(long t) {
        timeout = t;
    }
}
