/*
 * Robolectric tests of the app's start: LaunchActivity is started, the main looper is advanced,
 * and the intent it forwards to is checked before that target screen is built from it.
 * StartMain.checkIn uses the rule's server port to give the user a login before launch, and a test
 * that skips it reaches the login screen. The terms test switches network capabilities through the
 * ConnectivityManager shadow before building each AcceptTermsActivity. So the offline screen is
 * built, checked and finished before the online one is built from the same intent.
 * OnScreen.picture saves a named picture of each step.
 */
package jp.quatenex.linefortune.android.page.launch;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.bo.TosPolicy;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.login.AcceptTermsActivity;
import jp.quatenex.linefortune.android.page.login.FillFortuneOfTheDayActivity;
import jp.quatenex.linefortune.android.page.login.LoginActivity;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import welreno.MissionType2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: LineFortuneApp and LaunchActivity forward to the check-in steps or the main screen. */
@RunWith(AndroidHostRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StartPathTest {

    /**
     * As a JUnit rule on an instance field, a fresh server is made for each test, giving the port
     * that StartMain.checkIn logs in against.
     */
    @Rule
    public final JobServer server = new JobServer();

    /**
     * Starts LaunchActivity with an empty intent and advances the main looper by one second so
     * forwarding posted with a delay still runs. It then fails the test if no activity was
     * started; callers read the target class from the returned intent's component.
     */
    private static Intent launchAndGetForwarded() {
        Activity launch = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(LaunchActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("LaunchActivity started nothing", next);
        return next;
    }

    @Test
    public void checkedInUserReachesMainActivityWithItsFourTabs() throws Exception {
        // Logs the named user in against this test's server before anything is launched, so the
        // launcher sees a checked-in user.
        StartMain.checkIn(server.port(), "checked-in-user");

        Activity reached = StartMain.followFromLauncher(3);

        assertEquals(MainActivity.class, reached.getClass());
        TabLayout tabs = reached.findViewById(R.id.tabs);
        // Exactly four tabs are required; the loop below then visits one tab per MissionType2
        // constant.
        assertEquals(4, tabs.getTabCount());
        // Tab positions are taken from the enum's ordinals, so tab i must show the fragment class
        // that constant i names. Idling after each select lets the fragment transaction run before
        // the frame's fragment is read.
        for (MissionType2 tab : MissionType2.values()) {
            tabs.getTabAt(tab.ordinal()).select();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Fragment shown = ((FragmentActivity) reached).getSupportFragmentManager().findFragmentById(R.id.frame);
            assertEquals(tab.getFragmentClass(), shown.getClass());
        }
    }

    @Test
    public void userWhoHasNotCheckedInIsSentToLogin() {
        Intent next = launchAndGetForwarded();

        // With no checkIn in this test the launcher forwards to login.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the login views exist before they are looked
        // up.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        jp.quatenex.linefortune.android.OnScreen.seen(login.findViewById(R.id.tv_app_login));
        jp.quatenex.linefortune.android.OnScreen.seen(login.findViewById(R.id.tv_web_login));
        jp.quatenex.linefortune.android.OnScreen.picture(login, "a3-login");
    }

    /** The colour of the control's ground in the state it shows. */
    private static int groundOf(android.view.View control) {
        // getCurrent() picks the drawable for the view's present state, so an enabled and a
        // disabled control can report different colours. It fails with a ClassCastException if
        // that drawable is not a GradientDrawable.
        return ((android.graphics.drawable.GradientDrawable) control.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void eachPendingStepOpensItsScreenInOrder() throws Exception {
        StartMain.checkIn(server.port(), "user-without-terms"); // logged in, the terms and the birthday still to come
        // Clearing the agreement and the skip flag leaves both pending steps for the launcher, and
        // terms must come first.
        TosPolicy.INSTANCE.setTosAgreed(false);
        app.prefs.UserPreferences.INSTANCE.setSkipFortuneOfTheDayInputForm(false);
        Intent terms = launchAndGetForwarded();
        assertEquals(AcceptTermsActivity.class.getName(), terms.getComponent().getClassName());
        // Offline (a network that doesn't reach the internet) the terms page can't load, and its agree control stays off: greyed, its word still readable.
        android.net.ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // Capabilities with nothing added lack NET_CAPABILITY_INTERNET, so the active network
        // counts as not reaching the internet.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        Activity offline = Robolectric.buildActivity(AcceptTermsActivity.class, terms).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.view.View greyed = jp.quatenex.linefortune.android.OnScreen.seen(offline.findViewById(R.id.tv_agree));
        assertFalse(greyed.isEnabled());
        jp.quatenex.linefortune.android.OnScreen.picture(offline, "a4-terms-offline");
        // Finished before the online screen is built; greyed is still read afterwards, for its
        // colour.
        offline.finish();
        // The terms page loads the terms of service from the server; on a device that is online its agree control opens.
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        // Adding INTERNET and setting it on the same active network is what turns the next screen
        // online.
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Activity termsPage = Robolectric.buildActivity(AcceptTermsActivity.class, terms).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        jp.quatenex.linefortune.android.OnScreen.picture(termsPage, "a4-terms");
        WebView page = termsPage.findViewById(R.id.wv_main);
        // The shadow web view only records the URL, so the page is fetched directly to check what
        // the server serves for it.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Terms of service"));
        }

        android.view.View agree = termsPage.findViewById(R.id.tv_agree);
        assertTrue(agree.isEnabled());
        // Compares the disabled control from the finished offline screen with the enabled one;
        // equal colours would fail.
        assertNotEquals(groundOf(greyed), groundOf(agree)); // the two states look apart
        assertFalse(termsPage.findViewById(R.id.accept_term_button_accept).isShown()); // one way to agree: the older screen's buttons stay hidden
        jp.quatenex.linefortune.android.OnScreen.tap(agree);
        assertTrue(TosPolicy.INSTANCE.isTosPublishedBeforeNow()); // the agreement is kept
        // A second launch after agreeing must move past the terms step.
        Intent next = launchAndGetForwarded();
        // When the launcher starts the login bonus dialog first, the next start is taken from the
        // application's queue to reach the step behind it.
        if (next.getComponent().getClassName().endsWith("WelcomeLoginBonusDialogActivity")) // online: the day's login bonus opens first
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The birthday step is still pending because the skip flag was cleared.
        assertEquals(FillFortuneOfTheDayActivity.class.getName(), next.getComponent().getClassName());
        jp.quatenex.linefortune.android.OnScreen.picture(Robolectric.buildActivity(FillFortuneOfTheDayActivity.class, next).setup().get(), "a5-fill-birthday");
    }
}
