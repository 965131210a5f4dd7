/*
 * Reports screen views and events to Google Analytics through the shared tracker in
 * EasyTrackerUtils. Screen names come from string resources named after the Activity or Fragment
 * class, looked up at each call; a missing resource yields null. Every event overload resolves
 * that name and then calls trackEventWithLabel(String, ...), which sets the screen field on the
 * tracker and sends the category label with action.toString(). Both initialize and
 * EasyTrackerUtils.initTracker must have run first.
 */
package jp.quatenex.linefortune.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.activity.BaseActivity;

public final class GA {

    /**
     * Looks up a string resource whose name is the fully qualified class name. getIdentifier
     * returns 0 when no such resource exists, and this method then returns null.
     */
    private static String lookupTitle(Context c, Class<?> cls) {
        Resources R = c.getResources();
        int resid = R.getIdentifier(cls.getName(), "string", c.getPackageName());
        if (resid == 0) {
            return null;
        } else {
            return c.getString(resid);
        }
    }

    /**
     * Only beta builds, as reported by AppConfig.isBeta(), set the library logger to VERBOSE and
     * call setDryRun(true). Other builds keep the library defaults.
     */
    public static void initialize(Context context) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        if (AppConfig.isBeta()) {
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            analytics.setDryRun(true);
        }
    }

    public static void trackScreen(Activity activity) {
        String title = screenName(activity);
        trackScreen(title);
    }

    public static void trackEvent(Activity activity, Category category, Action action) {
        trackEventWithLabel(activity, category, action, null);
    }

    public static void trackEventWithLabel(Activity activity, Category category, Action action,
            String label) {
        String screenName = screenName(activity);
        trackEventWithLabel(screenName, category, action, label);
    }

    public static void trackScreen(Fragment fragment) {
        String title = screenName(fragment);
        trackScreen(title);
    }

    public static void trackEvent(Fragment fragment, Category category, Action action) {
        trackEventWithLabel(fragment, category, action, null);
    }

    public static void trackEventWithLabel(Fragment fragment, Category category, Action action,
            String label) {
        String screenName = screenName(fragment);
        trackEventWithLabel(screenName, category, action, label);
    }

    /**
     * A null or empty name sends nothing, so a screen without a title resource is never reported.
     * The "&cd" field is set before the hit is built so the view carries this name.
     */
    public static void trackScreen(String screenName) {
        EasyTracker tracker = EasyTrackerUtils.getTracker();
        if (!TextUtils.isEmpty(screenName)) {
            tracker.set("&cd", screenName);
            tracker.send(MapBuilder.createAppView().build());
        }
    }

    /**
     * Lets callers without an Activity or Fragment instance name the screen by its class alone. A
     * missing resource still gives a null screen.
     */
    public static void trackClassEvent(Context context, Class<?> cls, Category category,
            Action action) {
        String title = lookupTitle(context, cls);
        trackEventWithLabel(title, category, action, null);
    }

    public static void trackClassEventWithLabel(Context context, Class<?> cls, Category category,
            Action action, String label) {
        String title = lookupTitle(context, cls);
        trackEventWithLabel(title, category, action, label);
    }

    public static void trackEvent(String screenName, Category category, Action action) {
        trackEventWithLabel(screenName, category, action, null);
    }

    /**
     * Unlike trackScreen, there is no empty check here. A null screenName is still set and the
     * event is still sent, and label may be null as well. The screen field is set before the map
     * is sent so the event is attributed to this screen.
     */
    public static void trackEventWithLabel(String screenName, Category category, Action action,
            String label) {
        EasyTracker tracker = EasyTrackerUtils.getTracker();
        tracker.set("&cd", screenName);
        tracker.send(MapBuilder.createEvent(category.toString(), action.toString(), label).build());
    }

    /**
     * Only a BaseActivity yields a screen name. Any other Context, such as an application context,
     * sends the event with a null screen.
     */
    public static void trackEvent(Context context, Category category, Action action) {
        String screenName = context instanceof BaseActivity ? screenName((BaseActivity)context)
                : null;
        trackEventWithLabel(screenName, category, action, null);
    }

    /**
     * Uses the component's class name as the resource name, so each Activity subclass needs its
     * own string resource. A null activity or a missing resource returns null.
     */
    public static String screenName(Activity activity) {
        String screenName = null;
        if (activity != null) {
            int resid = activity.getResources().getIdentifier(
                    activity.getComponentName().getClassName(), "string", activity.getPackageName());
            if (resid != 0) {
                screenName = activity.getString(resid);
            }
        }
        return screenName;
    }

    /**
     * A fragment that is not yet attached, or is already detached, has no activity, so this
     * returns null.
     */
    public static String screenName(Fragment fragment) {
        String screenName = null;
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                int resid = activity.getResources()
                        .getIdentifier(fragment.getClass().getName(), "string",
                                activity.getPackageName());
                if (resid != 0) {
                    screenName = activity.getString(resid);
                }
            }
        }
        return screenName;
    }
}
