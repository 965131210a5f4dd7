package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;


import static org.robolectric.Shadows.shadowOf;

/** Shared steps of this part's job tests: read the server stand-in, follow a link, wait (log-in: StartMain.checkIn). */
public final class MyJobs {
    private MyJobs() {}

    /** Reads the server stand-in directly, as the given user. */
    static JsonElement call(int port, String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }

    /** The words of the web page at [url] as the server stand-in answers it (an error answer, such as 404, throws). */
    static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /**
     * Opens an app link as the host delivers it to the running app (GatewayActivity starts the launch
     * sequence instead while no main screen is alive): the launcher first, up to the main screen, then
     * the link, following the screens it starts up to [target].
     */
    public static <T extends Activity> T openLink(String link, Class<T> target) throws Exception {
        STATES.clear(); // a new start: screens of earlier tests are not kept
        follow(start(jp.quatenex.linefortune.android.page.launch.LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)),
                jp.quatenex.linefortune.android.page.main.MainActivity.class);
        Activity current = follow(start(jp.quatenex.linefortune.android.page.scheme.GatewayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))), target);
        if (!target.isInstance(current)) throw new AssertionError(link + " reached " + current.getClass().getName());
        return target.cast(current);
    }

    /** Starts the screen [from] asked for last (as the host would) and follows on up to [target]. */
    static <T extends Activity> T next(Activity from, Class<T> target) throws Exception {
        Activity current = follow(from, target);
        if (!target.isInstance(current)) throw new AssertionError(from.getClass().getName() + " reached " + current.getClass().getName());
        return target.cast(current);
    }

    /** The next screen of this [type] the app asked the host to start (the ones of other types before it are passed over), or null. */
    static Intent nextStarted(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        return null;
    }

    /** The first TextView under [v] whose text starts with [text], or null. */
    static android.widget.TextView textStarting(android.view.View v, String text) {
        return jp.quatenex.linefortune.android.page.authentic.JobScreens.first(v, android.widget.TextView.class, t -> t.getText().toString().startsWith(text) && jp.quatenex.linefortune.android.page.authentic.JobScreens.seenAt(t));
    }

    /** Taps the view as a user does: scrolls it into view first, then it must be seen (OnScreen.tap). */
    static void tap(android.view.View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        // a user waits until the screen's layout lets it come into view (up to 2 s)
        for (int i = 0; i < 100 && jp.quatenex.linefortune.android.OnScreen.problem(v) != null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            ShadowLooper.idleMainLooper();
        }
        jp.quatenex.linefortune.android.OnScreen.tap(v);
    }

    private static final java.util.Map<Activity, ActivityController<?>> STATES = new java.util.WeakHashMap<>();

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // as the host starts it: one that finishes in onCreate (the launcher, the link gateway) is not resumed
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        STATES.put(c.get(), c);
        return c.get();
    }

    /** The lifecycle of a screen these steps started (to pause it under another screen and resume it). */
    public static ActivityController<?> state(Activity screen) {
        return STATES.get(screen);
    }

    private static Activity follow(Activity current, Class<?> until) throws Exception {
        for (int i = 0; i < 6 && !until.isInstance(current); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            current = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        return current;
    }

    /** Fails unless the views are each seen, left to right on one row, their vertical centres level with the first's (within 2 px). */
    public static void inOneRow(android.view.View... views) {
        int[] at = new int[2];
        int middle = -1, end = 0;
        for (android.view.View v : views) {
            jp.quatenex.linefortune.android.OnScreen.seen(v).getLocationInWindow(at);
            if (middle < 0) middle = at[1] + v.getHeight() / 2;
            if (end > at[0] || Math.abs(middle - (at[1] + v.getHeight() / 2)) > 2)
                throw new AssertionError(v + " is not beside the view before it on one row");
            end = at[0] + v.getWidth();
        }
    }

    /**
     * Taps the screen's tab [index] as a finger does; the editable title bar stays as it was: one row as high as before,
     * the back arrow beside the title, which reads the same words and is seen.
     */
    static void tapTabKeepingTitleBar(Activity screen, int index) {
        android.widget.TextView title = screen.findViewById(jp.quatenex.linefortune.android.R.id.include_editable_title_bar_title);
        android.view.View bar = (android.view.View) title.getParent();
        String words = jp.quatenex.linefortune.android.OnScreen.seen(title).getText().toString();
        int height = bar.getHeight();
        tap(((com.google.android.material.tabs.TabLayout) screen.findViewById(jp.quatenex.linefortune.android.R.id.tabs)).getTabAt(index).view);
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals(words, jp.quatenex.linefortune.android.OnScreen.seen(title).getText().toString());
        org.junit.Assert.assertEquals("title bar height", height, bar.getHeight());
        inOneRow(screen.findViewById(jp.quatenex.linefortune.android.R.id.include_editable_title_bar_back), title);
    }

    /** Runs the main looper until [done] holds (calls to the server come back on it). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
