package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.LoginBonusStore;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.bonus.WelcomeLoginBonusDialogActivity;
import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G2: when the main screen comes up the login bonus is received once: the server adds the day's coins and the
 * welcome stamp dialog opens. A second device (no local receipt) gets the server's "already received" answer:
 * the app keeps the day as received and shows no dialog.
 */
@RunWith(AndroidHostRunner.class)
public class LoginBonusJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-bonus-user");

    @Before
    public void setUp() throws Exception {
        app.prefs.LoginBonusStore.INSTANCE.setLastLoginBonusReceivedTime(org.threeten.bp.Instant.EPOCH); // no bonus received yet (check-in marks today's)
    }

    @Test
    public void bonusIsReceivedOnceAndASecondDeviceGetsAlreadyReceived() throws Exception {
        int before = server.coins();
        Activity launch = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(LaunchActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();

        MyJobs.waitFor(() -> server.coins() == before + 5); // day 1 of the catalogue's stamp card
        JobScreens.waitForServer();
        Intent dialog = MyJobs.nextStarted(WelcomeLoginBonusDialogActivity.class);
        Activity shown = Robolectric.buildActivity(WelcomeLoginBonusDialogActivity.class, dialog).setup().get();
        jp.quatenex.linefortune.android.OnScreen.picture(shown, "g2-login-bonus");
        assertTrue(MyJobs.textStarting(shown.getWindow().getDecorView(), "Day 1") != null);
        // a ticket on the last day's (large) stamp is named by its grade's word
        jp.quatenex.linefortune.android.page.bonus.WelcomeLoginBonusStampLargeView last = shown.findViewById(jp.quatenex.linefortune.android.R.id.day7);
        last.setBonus(new com.google.gson.Gson().fromJson("{\"day\":7,\"type\":\"TICKET\",\"count\":1,\"ticketGrade\":\"GOLD\"}",
                jp.quatenex.linefortune.android.model.remote.bonus.LoginBonus.class));
        ShadowLooper.idleMainLooper();
        jp.quatenex.linefortune.android.OnScreen.picture(shown, "g2-login-bonus-ticket");
        assertTrue(MyJobs.textStarting(last, "GoldTicket") != null);
        MyJobs.tap(((WelcomeLoginBonusDialogActivity) shown).getCloseView());

        // the same user on a second device: nothing received there yet, the server answers 4002
        LoginBonusStore.INSTANCE.setLastLoginBonusReceivedTime(org.threeten.bp.Instant.EPOCH);
        main.pause().resume();
        MyJobs.waitFor(() -> LoginBonusStore.INSTANCE.getLastLoginBonusReceivedTime().isAfter(org.threeten.bp.Instant.now().minusSeconds(60)));
        JobScreens.waitForServer();
        assertEquals(before + 5, server.coins());
        assertNull(MyJobs.nextStarted(WelcomeLoginBonusDialogActivity.class));
    }
}
