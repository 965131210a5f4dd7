package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonElement;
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
import java.util.function.BooleanSupplier;

import analytics.UtsStatisticsTracker;
import app.bo.LoginBO;
import app.bo.TosPolicy;
import app.prefs.UserPreferences;
import jp.quatenex.linefortune.android.R;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of this part's job tests: log in to the server stand-in, follow a link, wait. */
final class MyJobs {
    private MyJobs() {}

    static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.fortune_api)).getPort();
    }

    /** Logs in to the server stand-in as the login screen does; returns the session token. */
    static String checkIn(int port, String credential) throws Exception {
        JsonObject body = call(port, "POST", "/v1/authentication/LINE", null, "{\"accessToken\":\"" + credential + "\"}").getAsJsonObject();
        JsonObject login = body.has("result") ? body.getAsJsonObject("result") : body;
        String token = login.get("memberSession").getAsString();
        // the app starts its trackers in the background at launch (Analytics.initialize); a user logs in only after that
        UtsStatisticsTracker.INSTANCE.start(RuntimeEnvironment.getApplication());
        LoginBO.INSTANCE.updateToken(token);
        LoginBO.INSTANCE.login(login.get("userKey").getAsString());
        TosPolicy.INSTANCE.setTosAgreed(true);
        UserPreferences.INSTANCE.setSkipFortuneOfTheDayInputForm(true);
        return token;
    }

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

    /**
     * Opens an app link as the host delivers it to the running app (GatewayActivity starts the launch
     * sequence instead while no main screen is alive): the launcher first, up to the main screen, then
     * the link, following the screens it starts up to [target].
     */
    static <T extends Activity> T openLink(String link, Class<T> target) throws Exception {
        follow(Robolectric.buildActivity(jp.quatenex.linefortune.android.page.launch.LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get(),
                jp.quatenex.linefortune.android.page.main.MainActivity.class);
        Activity current = follow(Robolectric.buildActivity(
                jp.quatenex.linefortune.android.page.scheme.GatewayActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get(), target);
        if (!target.isInstance(current)) throw new AssertionError(link + " reached " + current.getClass().getName());
        return target.cast(current);
    }

    private static Activity follow(Activity current, Class<?> until) throws Exception {
        for (int i = 0; i < 6 && !until.isInstance(current); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return current;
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
