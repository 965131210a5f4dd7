package jp.quatenex.linefortune.android.page.launch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import analytics.UtsStatisticsTracker;
import app.bo.LoginBO;
import app.bo.TosPolicy;
import app.prefs.UserPreferences;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import stubs.server.FortuneServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start program: Robolectric creates LineFortuneApp and its launcher LaunchActivity, then this
 * follows the activities the app starts, as the Android host would, up to the main screen, and
 * saves a picture of the screen it reaches as target/start-screen.png. The API server stand-in
 * runs in this process on the port the app's base URLs name.
 * -Dstart.user=new starts as a user who has not checked in (the login step); otherwise the user
 * has logged in to the server stand-in and passed check-in, as the login screen leaves it.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    /** The port of the app's base URL setting (R.string.fortune_api). */
    public static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.fortune_api)).getPort();
    }

    /** Logs in to the server stand-in and stores the session as the app's login screen does; returns the session token. */
    public static String checkIn(int port, String credential) throws Exception {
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
        // LineFortuneApp starts the trackers in the background; a user logs in long after that, so
        // the same start runs here first (a second start is ignored).
        UtsStatisticsTracker.INSTANCE.start(RuntimeEnvironment.getApplication());
        String token = login.get("memberSession").getAsString();
        LoginBO.INSTANCE.updateToken(token);
        LoginBO.INSTANCE.login(login.get("userKey").getAsString());
        TosPolicy.INSTANCE.setTosAgreed(true);
        UserPreferences.INSTANCE.setSkipFortuneOfTheDayInputForm(true);
        // today's login bonus taken: its dialog waits to be closed, and a test that leaves it open would hold every later popup
        app.bo.BonusBo.INSTANCE.saveReceivedTime();
        return token;
    }

    /**
     * Starts the launcher and follows the activities started, up to the main screen (the start's
     * destination); returns the last one started.
     */
    static Activity followFromLauncher(int maxSteps) {
        Activity current = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (int i = 0; i < maxSteps && !(current instanceof MainActivity); i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(cls, next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return current;
    }

    static File savePicture(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        FortuneServer server = FortuneServer.start(apiPort());
        try {
            if (!"new".equals(System.getProperty("start.user"))) checkIn(server.port(), "start-user");
            Activity reached = followFromLauncher(5);
            // The screen's calls to the server run in the background: the picture waits for their answers.
            jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
            File png = savePicture(reached, new File("target/start-screen.png"));
            System.out.println("Reached " + reached.getClass().getName() + "; picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
