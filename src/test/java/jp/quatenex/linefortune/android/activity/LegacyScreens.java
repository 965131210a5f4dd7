package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.OnScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens older screens from their intents and reads what a user sees on them; asks the server replacement what it holds. */
public final class LegacyScreens {
    private LegacyScreens() { }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        // as the host starts it: an activity that finishes in onCreate is not resumed (it would stay on the bus)
        org.robolectric.android.controller.ActivityController<A> screen = Robolectric.buildActivity(type, intent).create();
        if (!screen.get().isFinishing()) {
            screen.start().postCreate(null).resume();
            attach(screen.get());
            screen.visible().windowFocusChanged(true); // the window shown takes the focus, as on a device
        }
        return screen.get();
    }

    /**
     * Shows the activity's window as a device does on resuming it: added, then laid out in its first traversal (which
     * attaches its views) before the main looper runs anything else. On a device that all happens in the launch's own
     * message, ahead of the answer to a request made in onCreate; here the answer may already wait in the queue, and the
     * controller's visible() runs the queue before the traversal, so the answer would find the views not yet attached.
     * The window is in touch mode, as a device's is once the user has tapped (a tap opened the screen): no view takes
     * the focus by default (one that did would scroll its list to itself when the list fills later).
     */
    private static void attach(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        activity.getWindow().getAttributes().type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(activity, "mDecor", decor);
        ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
        Object root = decor.getParent(); // its ViewRootImpl
        if (root == null) return;
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mInTouchMode", true);
        ReflectionHelpers.callInstanceMethod(root, "doTraversal");
    }

    static <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent());
    }

    /** Runs the main looper until a user sees text on the screen (or 10 s pass), then checks they do; saves its picture. */
    public static void assertShows(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        pumpUntil(() -> seen(showing(decor, text)));
        OnScreen.picture(activity, activity.getClass().getSimpleName());
        TextView shown = showing(decor, text);
        assertTrue("screen does not show \"" + text + "\"", shown != null);
        OnScreen.seen(shown);
    }

    /** Whether a user sees the view, once it is scrolled into view as a user scrolls to it. */
    static boolean seen(View view) {
        if (view == null) return false;
        if (OnScreen.problem(view) == null) return true;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return OnScreen.problem(view) == null;
    }

    public static void pumpUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** CpItemResultActivity's opening curtain played to its end, which uncovers the reading. */
    public static void curtainPlayed(Activity result) {
        View curtain = result.findViewById(jp.quatenex.linefortune.android.R.id.cpAnimationView);
        pumpUntil(() -> curtain.getWidth() > 0);
        drawUntil(curtain, () -> curtain.getParent() == null);
        assertTrue("the curtain never opened", curtain.getParent() == null);
    }

    /**
     * As pumpUntil, drawing the view a frame each step as a device draws its window, at the clock's time (ViewRootImpl.draw sets
     * the window's drawing time): the host draws no frames, so view animations (android.view.animation) move only in these.
     */
    public static void drawUntil(View view, BooleanSupplier done) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        pumpUntil(() -> {
            try {
                java.lang.reflect.Field window = View.class.getDeclaredField("mAttachInfo");
                window.setAccessible(true);
                Object info = window.get(view);
                if (info == null) return done.getAsBoolean(); // gone from its window
                java.lang.reflect.Field time = info.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(info, android.os.SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            view.draw(canvas);
            return done.getAsBoolean();
        });
    }

    /**
     * As pumpUntil, but the looper's clock runs no faster than the wall clock (for 20 s at most), for screens that move on
     * by time while their answers come: the home's banner pager turns a page every 4 s, and each new page asks again.
     */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
        }
    }

    /**
     * The home's shortcut tile (id) on the banner page shown, or null while a page turns: the pager holds its neighbour
     * pages too, and turns a page every 4 s; a frame (computeScroll) moves the turn on, as the host draws no frames.
     */
    public static ViewGroup shortcutTile(Activity home, int id) {
        ViewGroup pager = home.findViewById(jp.quatenex.linefortune.android.R.id.home_view_pager);
        if (pager != null) pager.computeScroll();
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(id);
        }
        return null;
    }

    /** Whether a user sees a text holding [text] under view. */
    public static boolean shows(View view, String text) {
        TextView shown = showing(view, text);
        return shown != null && OnScreen.problem(shown) == null;
    }

    /** The TextView under view holding text that a user sees, else the first one holding it (OnScreen.seen then says why), else null. */
    static TextView showing(View view, String text) {
        TextView any = null;
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) {
            if (OnScreen.problem(view) == null) return (TextView) view;
            any = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = showing(group.getChildAt(i), text);
                if (found != null && OnScreen.problem(found) == null) return found;
                if (any == null) any = found;
            }
        }
        return any;
    }

    /** The dialog a user sees over the screen (the last one shown on it that still shows), or null when none covers it. */
    public static android.app.Dialog dialogOver(Activity screen) {
        android.app.Dialog top = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && owner != screen) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (owner == screen && dialog.isShowing()) top = dialog;
        }
        return top;
    }

    /** Opens an app link as the host delivers it: to the activity whose intent filter takes it, and on to the screen it routes to. */
    public static Activity open(String link) {
        drainStarted();
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** Taps the text a user sees (its row or button) and returns the screen the tap opens. */
    public static Activity tap(Activity screen, String text) {
        drainStarted();
        tapText(screen, text);
        return next(screen);
    }

    public static void tapText(Activity screen, String text) {
        pumpUntil(() -> find(screen.getWindow().getDecorView(), text) != null);
        TextView shown = find(screen.getWindow().getDecorView(), text);
        assertNotNull(screen.getClass().getSimpleName() + " shows no \"" + text + "\"", shown);
        View v = shown;
        seen(shown); // scrolled into view first, as a user scrolls to it
        OnScreen.seen(shown);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            OnScreen.tap(shown); // a finger on the text: the touch goes to the clickable view that holds it
        }
    }

    /** Taps the tab at [index] of the screen's tab row. */
    public static void tapTab(Activity screen, int index) {
        OnScreen.tap(((TabHost) screen.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(index));
        ShadowLooper.idleMainLooper();
    }

    /** The screen [from] asked the host for, started as the host starts it. */
    public static Activity next(Activity from) {
        pumpUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", started);
        return start(started);
    }

    static Activity start(Intent intent) {
        if (intent.getComponent() == null) { // a link: the older screens' links are RouteActivity's
            boolean taken = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .stream().anyMatch(r -> r.activityInfo.name.equals(RouteActivity.class.getName()));
            assertTrue(intent.getData() + " is taken by no activity of the older screens", taken);
            intent = new Intent(intent).setClassName(RuntimeEnvironment.getApplication(), RouteActivity.class.getName());
        }
        try {
            Activity screen = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            return screen instanceof RouteActivity ? next(screen) : screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen's share list, opened by [open]: it offers exactly [names], each seen (pictured as [picture]), and each
     * choice opens the share screen it names, which says where it shares (pictured as [picture]-NAME), then closed unshared.
     */
    public static void shareChoices(Activity screen, Runnable open, String picture, String... names) {
        java.util.Map<String, Class<?>> opens = java.util.Map.of("Friend", ShareFriendActivity.class, "Timeline", ShareTimelineActivity.class,
                "Twitter", ShareTwitterActivity.class, "Facebook", ShareFacebookActivity.class);
        java.util.Map<String, String> says = java.util.Map.of("Friend", "Friends", "Timeline", "Post", "Twitter", "Share on Twitter", "Facebook", "Share on Facebook");
        for (int i = 0; i < names.length; i++) {
            drainStarted();
            open.run();
            pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
            android.app.AlertDialog list = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            android.widget.ListView choices = list.getListView();
            pumpUntil(() -> choices.getChildCount() == names.length);
            assertEquals("choices of " + picture, names.length, choices.getAdapter().getCount());
            for (int j = 0; j < names.length; j++) assertEquals(names[j], ((TextView) OnScreen.seen(choices.getChildAt(j))).getText().toString());
            if (i == 0) OnScreen.picture(list, picture);
            choices.performItemClick(choices.getChildAt(i), i, i);
            Activity shared = next(screen);
            assertTrue(names[i] + " opened " + shared.getClass().getSimpleName(), opens.get(names[i]).isInstance(shared));
            assertShows(shared, says.get(names[i]));
            // its words lie on a ground: the window's, or the screen's own where the window is see-through (a dialog theme)
            android.graphics.drawable.Drawable window = shared.getWindow().getDecorView().getBackground();
            assertTrue(names[i] + " of " + picture + " draws its words over the screen under it",
                    window != null && window.getOpacity() == android.graphics.PixelFormat.OPAQUE || ((ViewGroup) shared.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
            if (shared instanceof ShareTimelineActivity) { // the card shows the picture of what is shared
                android.widget.ImageView card = shared.findViewById(jp.quatenex.linefortune.android.R.id.thumbnail);
                pumpUntil(() -> card.getDrawable() != null);
                assertNotNull(picture + ": the timeline card has no picture", OnScreen.seen(card).getDrawable());
            }
            OnScreen.picture(shared, picture + "-" + names[i]);
            shared.finish();
            shadowOf(screen).receiveResult(shared.getIntent(), Activity.RESULT_CANCELED, null);
        }
    }

    public static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** The shown TextView holding exactly text: one a user sees first (e.g. on the pager's page in view), else any. */
    static TextView find(View v, String text) {
        TextView seen = find(v, text, true);
        return seen != null ? seen : find(v, text, false);
    }

    private static TextView find(View v, String text, boolean seen) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)
                && (!seen || OnScreen.problem(v) == null)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, seen);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** The "result" of a legacy request as the member logged in by the app (query in path, or a form body). */
    public static JsonObject legacy(String pathAndQuery, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.baseUrl + "/" + pathAndQuery).openConnection();
            c.setRequestProperty("X-Line-Fortune-Token", LFApplication.getInstance().getUserToken());
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("result");
            }
        } catch (Exception e) {
            throw new AssertionError("server replacement: " + pathAndQuery, e);
        }
    }

    /** A value under a dotted path, e.g. "items.0.name". */
    public static String at(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            e = Character.isDigit(k.charAt(0)) ? e.getAsJsonArray().get(Integer.parseInt(k)) : e.getAsJsonObject().get(k);
        }
        return e.getAsString();
    }
}
