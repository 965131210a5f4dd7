package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import analytics.UtsStatisticsTracker;
import app.bo.LoginBO;
import app.bo.TosPolicy;
import app.prefs.UserPreferences;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the talk/authentic/search job tests: log in, open a link as the host would, follow the screens. */
public final class JobScreens {
    private JobScreens() {}

    /** The port of the app's API base URL setting. */
    public static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.fortune_api)).getPort();
    }

    /** Logs in to the server stand-in and leaves the session as the login and check-in screens do. */
    public static void checkIn(int port, String credential) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/v1/authentication/LINE").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"accessToken\":\"" + credential + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject body;
        try (InputStream in = c.getInputStream()) {
            body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject login = body.has("result") ? body.getAsJsonObject("result") : body;
        // LineFortuneApp starts the trackers in the background; a user logs in long after that, so the
        // same start runs here first, as StartMain.checkIn does (a second start is ignored).
        UtsStatisticsTracker.INSTANCE.start(RuntimeEnvironment.getApplication());
        LoginBO.INSTANCE.updateToken(login.get("memberSession").getAsString());
        LoginBO.INSTANCE.login(login.get("userKey").getAsString());
        TosPolicy.INSTANCE.setTosAgreed(true);
        UserPreferences.INSTANCE.setSkipFortuneOfTheDayInputForm(true);
    }

    /** Starts the launcher (so the process is launched), then opens the link in GatewayActivity and follows what it starts. */
    public static Activity openLink(String link) {
        follow(Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get(), 3);
        Activity gateway = Robolectric.buildActivity(GatewayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return follow(gateway, 2);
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
                current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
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

    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
