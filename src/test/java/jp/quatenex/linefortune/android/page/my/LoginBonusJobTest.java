package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.LoginBonusStore;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.bonus.WelcomeLoginBonusDialogActivity;
import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import stubs.server.FortuneServer;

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
    private FortuneServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        token = StartMain.checkIn(server.port(), "daily-bonus-user");
        // the device is online (Robolectric's network has no capabilities until given)
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    int coins() {
        try {
            return MyJobs.call(server.port(), "GET", "/v1/my/coin", token, null).getAsJsonObject().getAsJsonObject("result").get("totalCoin").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        return null;
    }

    @Test
    public void bonusIsReceivedOnceAndASecondDeviceGetsAlreadyReceived() throws Exception {
        int before = coins();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();

        MyJobs.waitFor(() -> coins() == before + 5); // day 1 of the catalogue's stamp card
        JobScreens.waitForServer();
        Intent dialog = nextStarted(WelcomeLoginBonusDialogActivity.class);
        Activity shown = Robolectric.buildActivity(WelcomeLoginBonusDialogActivity.class, dialog).setup().get();
        assertTrue(JobScreens.shows(shown, "Day 1"));
        ((WelcomeLoginBonusDialogActivity) shown).getCloseView().performClick();

        // the same user on a second device: nothing received there yet, the server answers 4002
        LoginBonusStore.INSTANCE.setLastLoginBonusReceivedTime(org.threeten.bp.Instant.EPOCH);
        main.pause().resume();
        MyJobs.waitFor(() -> LoginBonusStore.INSTANCE.getLastLoginBonusReceivedTime().isAfter(org.threeten.bp.Instant.now().minusSeconds(60)));
        JobScreens.waitForServer();
        assertEquals(before + 5, coins());
        assertNull(nextStarted(WelcomeLoginBonusDialogActivity.class));
    }
}
