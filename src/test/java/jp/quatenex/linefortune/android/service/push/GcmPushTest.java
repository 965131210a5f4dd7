/*
 * Drives the app's GCM intent service directly with hand-built intents, then checks what the
 * service leaves behind. A message intent should post one notification whose pending intent opens
 * NotificationActivity; the dialog that activity shows should start an ACTION_VIEW of the
 * message's link, marked as a push. A registration intent should end with GCMRegistrar reporting
 * the id as registered on the server. LegacyApiRule provides the server per test, and each test
 * logs in first so that requests carry a token.
 */
package jp.quatenex.linefortune.android.service.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.LegacyScreens;
import jp.quatenex.linefortune.android.activity.NotificationActivity;
import jp.quatenex.linefortune.android.service.push.GCMIntentService;
import jp.quatenex.linefortune.client.LegacyApiRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job I2: the older push path: a GCM message becomes a notification whose dialog opens its link, a new registration id is sent to the legacy API. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GcmPushTest {

    /**
     * A new rule per test instance: before() starts the server on the port of AppConfig.baseUrl
     * and after() idles the main looper and stops it. Built with no member, so each test logs in
     * itself.
     */
    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * create() runs the service's onCreate, and handleIntent() passes the intent to onHandleIntent
     * on the test thread. GCMBaseIntentService dispatches by action: RECEIVE goes to onMessage,
     * and REGISTRATION with a registration_id goes to onRegistered.
     */
    private static void handle(Intent intent) {
        Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
    }

    @Test
    public void messageShowsANotificationThatOpensTheDialog() {
        api.login("push-user");
        // No message_type extra is set, so onHandleIntent calls onMessage rather than
        // onDeletedMessages.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("title", "New answer");
        message.putExtra("url", "linefortune://member/notification");

        handle(message);

        // The shadow of the notification manager lists what was posted; exactly one notification
        // must come from one message.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // getSavedIntent returns the intent wrapped by the notification's PendingIntent, so its
        // target and url extra are checked without firing it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("linefortune://member/notification", tap.getStringExtra("url"));

        // the tap opens the dialog: the message, Close and Open; Open goes to the app's link as a push
        NotificationActivity dialogScreen = LegacyScreens.launch(NotificationActivity.class, tap);
        // Reading the dialog waits until one exists and is showing, because getLatestDialog is
        // null before any dialog is created.
        LegacyScreens.pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        OnScreen.picture(dialog, "i2-push-dialog");
        assertTrue(LegacyScreens.shows(dialog.getWindow().getDecorView(), "New answer"));
        assertTrue(LegacyScreens.shows(dialog.getWindow().getDecorView(), app.getString(R.string.notification_dialog_close)));
        LegacyScreens.drainStarted();
        // The positive button must be the one whose tap starts the ACTION_VIEW intent checked
        // below.
        OnScreen.tap(((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Runs the work that the click posted to the main looper before the started activity is
        // read.
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("linefortune://member/notification", opened.getDataString());
        // The default is false, so a missing extra fails this check just as a false one would.
        assertTrue("opened as a push", opened.getBooleanExtra("is_push_notification", false));
        assertTrue(dialogScreen.isFinishing());
        // the link's screen: the member's notifications
        android.app.Activity list = LegacyScreens.next(dialogScreen);
        assertTrue(list instanceof jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity);
        // Checks that the list screen shows the value at notifications.0.message of what
        // LegacyScreens.legacy gives for notification/list.
        LegacyScreens.assertShows(list, LegacyScreens.at(LegacyScreens.legacy("notification/list", null), "notifications.0.message"));
    }

    @Test
    public void registrationIdIsSentToTheServer() {
        api.login("gcm-user");
        // registration_id is set with no error or unregistered extra, so only onRegistered is
        // reached.
        Intent registered = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        registered.putExtra("registration_id", "reg-123");

        handle(registered);
        // The registered-on-server flag is polled for at most 10 seconds, with the main looper
        // idled in 10 ms steps, the same budget as LegacyApiRule.await. If the deadline passes,
        // the assertion below reports it.
        long end = System.currentTimeMillis() + 10000;
        while (!GCMRegistrar.isRegisteredOnServer(app) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);

        assertTrue("push key accepted by the server", GCMRegistrar.isRegisteredOnServer(app));
    }
}
