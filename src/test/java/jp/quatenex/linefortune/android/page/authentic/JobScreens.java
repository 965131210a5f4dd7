package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the talk/authentic/search job tests: open a link as the host would, follow the screens (log-in: StartMain.checkIn). */
public final class JobScreens {
    private JobScreens() {}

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
