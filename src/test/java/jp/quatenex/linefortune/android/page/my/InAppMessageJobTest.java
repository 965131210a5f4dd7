/*
 * Checks that Firebase In-App Messaging messages shown while the main screen is in front reach the
 * app's own dialog or banner activity. setUp clears FiamManager's static display and initialises
 * it again for the test's application; each test then opens the home link, polls until
 * FirebaseInAppMessaging holds a registered display, and passes a message straight to that
 * display. The activity the display starts is not run by Robolectric, so each test takes its
 * intent with nextStarted and builds it. The modal test also counts impressions and clicks through
 * its callbacks and follows the button to the link gateway.
 */
package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.ImageData;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.inappmessaging.model.Text;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.fiam.FiamDialogActivity;
import jp.quatenex.linefortune.android.page.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I4: an in-app message delivered while the app is in front opens the message dialog; its button opens the message's link and reports the click. */
@RunWith(AndroidHostRunner.class)
public class InAppMessageJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-fiam-user");

    @Before
    public void setUp() throws Exception {
        // FiamManager (a process singleton) registers its display once per process; each Robolectric test has a new
        // application, so the registration is redone here for this test's application as a new process would.
        java.lang.reflect.Field d = app.zenledor.FiamManager.class.getDeclaredField("fiamDisplay");
        d.setAccessible(true);
        // Setting the static field to null removes the registration left by an earlier test, so
        // the init call below registers again.
        d.set(null, null);
        // init must come after the reset and use the current Robolectric application.
        app.zenledor.FiamManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /** The display component the app registered with Firebase (the stand-in keeps it; Firebase delivers through it). */
    static FirebaseInAppMessagingDisplay registeredDisplay() throws Exception {
        // Reads the private display field of the FirebaseInAppMessaging instance; it is null until
        // the app has registered one, which is why the tests poll it.
        java.lang.reflect.Field f = FirebaseInAppMessaging.class.getDeclaredField("display");
        f.setAccessible(true);
        return (FirebaseInAppMessagingDisplay) f.get(FirebaseInAppMessaging.getInstance());
    }

    @Test
    public void deliveredMessageOpensTheDialogAndItsButtonTheLink() throws Exception {
        MyJobs.openLink("linefortune://home", MainActivity.class);
        // The reflection's checked exceptions are wrapped in AssertionError inside the lambda, so
        // a missing field fails the wait at once.
        MyJobs.waitFor(() -> { try { return registeredDisplay() != null; } catch (Exception e) { throw new AssertionError(e); } });

        List<String> clicked = new ArrayList<>();
        // A one-element array lets the anonymous callbacks below increment the count from inside
        // the class.
        int[] impressions = {0};
        FirebaseInAppMessagingDisplayCallbacks callbacks = new FirebaseInAppMessagingDisplayCallbacks() {
            public void impressionDetected() { impressions[0]++; }
            public void messageClicked(Action action) { clicked.add(action.getActionUrl()); }
            public void messageDismissed(InAppMessagingDismissType type) { }
        };
        // The action URL (my/subscriptions) differs from the data map's url (home), so the later
        // assertions show the button opens the action URL and not the data url.
        registeredDisplay().displayMessage(new ModalMessage(new Text("Daily fortunes"), new Text("Read yours"), new ImageData("http://127.0.0.1/fiam.png"),
                Action.builder().setActionUrl("linefortune://my/subscriptions").setButton(new Button(new Text("Open"))).build(),
                Map.of("url", "linefortune://home")), callbacks);

        Intent shown = MyJobs.nextStarted(FiamDialogActivity.class);
        // setup() drives the activity through create, start and resume, so its views exist for the
        // picture and the text lookup.
        Activity dialog = Robolectric.buildActivity(FiamDialogActivity.class, shown).setup().get();
        jp.quatenex.linefortune.android.OnScreen.picture(dialog, "i4-fiam-dialog");
        assertTrue(MyJobs.textStarting(dialog.getWindow().getDecorView(), "Daily fortunes") != null);
        // Exactly one impression must be reported once the dialog is up.
        assertEquals(1, impressions[0]);

        MyJobs.tap(dialog.findViewById(R.id.btn_confirm));
        // The tap must report the click with the action's URL, once.
        assertEquals(List.of("linefortune://my/subscriptions"), clicked);
        assertTrue(dialog.isFinishing());
        // The link is opened by starting the gateway activity with the URL as the intent's data.
        Intent opened = MyJobs.nextStarted(jp.quatenex.linefortune.android.page.scheme.GatewayActivity.class);
        assertEquals("linefortune://my/subscriptions", opened.getDataString()); // the app's link entry opens it
    }

    /** A banner message opens the banner screen (not the dialog) with the message's title. */
    @Test
    public void bannerMessageOpensTheBanner() throws Exception {
        MyJobs.openLink("linefortune://home", MainActivity.class);
        MyJobs.waitFor(() -> { try { return registeredDisplay() != null; } catch (Exception e) { throw new AssertionError(e); } });
        // A banner carries no action, so its callbacks are left empty and only the started screen
        // and its title are checked.
        registeredDisplay().displayMessage(new com.google.firebase.inappmessaging.model.BannerMessage(new Text("New experts"), new Text("Meet them"),
                new ImageData("http://127.0.0.1/banner.png"), Map.of("url", "linefortune://talk")), new FirebaseInAppMessagingDisplayCallbacks() {
            public void impressionDetected() { }
            public void messageClicked(Action action) { }
            public void messageDismissed(InAppMessagingDismissType type) { }
        });

        Intent shown = MyJobs.nextStarted(jp.quatenex.linefortune.android.page.fiam.FiamBannerActivity.class);
        Activity banner = Robolectric.buildActivity(jp.quatenex.linefortune.android.page.fiam.FiamBannerActivity.class, shown).setup().get();
        jp.quatenex.linefortune.android.OnScreen.picture(banner, "i4-fiam-banner");
        assertTrue(MyJobs.textStarting(banner.getWindow().getDecorView(), "New experts") != null);
    }
}
