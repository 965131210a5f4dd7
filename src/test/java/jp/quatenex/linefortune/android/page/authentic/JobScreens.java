package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import androidx.databinding.DataBindingUtil;
import app.databinding.ProfileBinding;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;

import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the talk/authentic/search job tests: open a link as the host would, follow the screens (log-in: StartMain.checkIn). */
public final class JobScreens {
    private JobScreens() {}

    /** Starts the launcher (so the process is launched), then opens the link in GatewayActivity and follows what it starts. */
    public static Activity openLink(String link) {
        follow(jp.quatenex.linefortune.android.activity.LegacyScreens.launch(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3);
        Activity gateway = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(GatewayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Activity reached = follow(gateway, 2);
        // A picture of the screen the link reaches (target/screens/<link>.png), as the start saves its picture.
        OnScreen.picture(reached, link.replaceFirst("^linefortune://", "").replaceAll("[^A-Za-z0-9]+", "-"));
        return reached;
    }

    private static Activity follow(Activity current, int maxSteps) {
        for (int i = 0; i < maxSteps; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            // The screen on top is the one started last (got first); the ones started before it (the gateway
            // brings a running main screen up before the target) stay beneath it.
            while (shadowOf(current).getNextStartedActivity() != null) { }
            try {
                current = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        waitForServer();
        return current;
    }

    /** Lets the screen's background calls to the server stand-in finish and their results reach the views. */
    public static void waitForServer() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }

    /** Whether a TextView under the activity's window shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Whether a TextView under this view (e.g. one page of a pager) shows exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text);
    }

    /** Whether a user sees a TextView under v showing exactly this text (OnScreen: shown, with a size, in the window, not covered). */
    private static boolean find(View v, String text) {
        return first(v, TextView.class, t -> text.contentEquals(t.getText()) && seenAt(t)) != null;
    }

    /** Whether a user sees the view; if not, says why on stderr (the test's assertion then fails). */
    public static boolean seenAt(View v) {
        String problem = jp.quatenex.linefortune.android.OnScreen.problem(v);
        if (problem != null) System.err.println("Not seen: " + v + " \"" + (v instanceof TextView ? ((TextView) v).getText() : "") + "\": " + problem);
        return problem == null;
    }

    /** The first view of this type under root (root included, depth first) that passes the test, or null. */
    public static <T extends View> T first(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Orders the item shown on the detail screen as a user does: the purchase button, then the profile
     * screen's button (with the profile as the server holds it). Returns the profile screen.
     */
    public static Activity order(Activity detail) {
        OnScreen.tap(detail.findViewById(R.id.btn_purchase).findViewById(R.id.vg_enabled));
        Activity profile = follow(detail, 1);
        ProfileBinding form = DataBindingUtil.getBinding(profile.findViewById(R.id.container));
        // The profiles come from the server in the background: the user taps once they are listed.
        for (int i = 0; i < 20 && (form.recycler.getAdapter() == null || form.recycler.getAdapter().getItemCount() == 0); i++) waitForServer();
        waitForServer();
        OnScreen.picture(profile, profile.getClass().getSimpleName());
        OnScreen.tap(form.saveButton);
        waitForServer();
        return profile;
    }

    /**
     * Buys the item shown on the detail screen: orders it and, for a paid item, confirms the coin dialog.
     * Returns the screen the app opens then (the result), or null when it opens none.
     */
    public static Activity buy(Activity detail) {
        Activity profile = order(detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            OnScreen.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
            waitForServer();
        }
        Activity reached = follow(profile, 1);
        return reached == profile ? null : reached;
    }

    /** Follows the screen the current one started, as the host would start it. */
    public static Activity next(Activity current) {
        Activity reached = follow(current, 1);
        OnScreen.picture(reached, reached.getClass().getSimpleName());
        return reached;
    }

    /** Calls the server stand-in as the given user (a step the user took before, e.g. filling in the profile). */
    public static String call(int port, String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }
}
