/*
 * Runs the notice flow against a FortuneServer on the port of R.string.lan_server_url, after LanBO
 * configures the notice SDK for the application. Each request's callback fills an AtomicReference,
 * and await pumps the main looper until that reference is set and its result succeeded. The tests
 * cover three cases: type-filtered checks, the popup raised when the main screen resumes, and
 * stored notices read back with the server stopped. tearDown stops whichever server the field
 * holds at the end.
 */
package app.notice;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import aldavan.AldaVan;
import api.FilterSettings;
import app.popup.EventPageView;
import app.bo.LanBO;
import app.galvonor.NoticePrefs;
import jp.quatenex.common.android.notice.notification.NoticeNotificationActivity;
import jp.quatenex.linefortune.android.LineFortuneApp;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.LegacyScreens;
import jp.quatenex.linefortune.android.page.launch.LaunchActivity;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I5: the popup check on resume asks the notice server for maintenance/force-update notices; the board count it brings is kept. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopupNoticeJobTest {
    private FortuneServer server;

    @Before
    public void setUp() throws Exception {
        // Only the port is taken from the notice server URL resource, so the local server listens
        // on the port that URL names.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.lan_server_url)).getPort();
        server = FortuneServer.start(port);
        LanBO.INSTANCE.configureLanSdk(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Waits up to 100 passes, sleeping 50 ms before each looper idle so work from other threads
     * can post its callback, which is roughly five seconds in all. It then requires a non-null,
     * successful result and returns its data, so a timeout fails as the null assertion.
     */
    private static NoticeResult await(AtomicReference<model.NoticeResult<NoticeResult>> answer) throws Exception {
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(answer.get());
        assertTrue(String.valueOf(answer.get().getError()), answer.get().isSuccess());
        return answer.get().getData();
    }

    @Test
    public void popupQueryReachesTheNoticeServerAndKeepsTheBoardCount() throws Exception {
        FilterSettings query = new FilterSettings();
        // The filter asks only for maintenance and force-update pages, and the same filter is
        // reused for both calls below.
        query.setTypes(Arrays.asList(PageType.maintenance, PageType.forceupdate));
        AtomicReference<model.NoticeResult<NoticeResult>> answer = new AtomicReference<>();
        AldaVan.showNotices(true, query, (success, result) -> answer.set(result));
        NoticeResult notices = await(answer);
        // the start-up check shows start-up notices only: the catalogue's maintenance and force-update notices are not
        assertTrue(notices.hasNotices);
        // hasNotices is true while the list is empty, so that flag does not mean the list has
        // entries.
        assertEquals(0, notices.notices.getNotices().size());
        assertEquals("7.6.0", notices.appInfo.latestVersion);
        assertEquals(3, notices.newCount.count());
        // The count is also stored, and NoticePrefs reads the same 3 back for the notice board.
        assertEquals(3, NoticePrefs.getNewDocumentCount("notice", false).count());
        // a later check (on resume) shows them, and only those kinds
        AtomicReference<model.NoticeResult<NoticeResult>> resumed = new AtomicReference<>();
        AldaVan.showNotices(true, query, (success, result) -> resumed.set(result));
        assertEquals(2, await(resumed).notices.getNotices().size());
    }

    /** The main screen's resume runs the popup check: no maintenance or force-update notice for the start, so the unfiltered pass shows the server's start-up notice. */
    @Test
    public void aNoticeOfTheServerShowsWhenTheMainScreenResumes() throws Exception {
        StartMain.checkIn(server.port(), "popup-user");
        jp.quatenex.linefortune.android.AndroidHostRunner.appInFront();
        Activity launch = LegacyScreens.launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // MainActivity is built from the intent the launch screen started.
        Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        Intent started = null;
        // Polls up to 200 times, each pass advancing the looper 50 ms and sleeping 20 ms, until
        // the next started activity is the notice screen. Any other started activity is read and
        // dropped along the way.
        for (int i = 0; i < 200 && (started == null || !NoticeNotificationActivity.class.getName().equals(started.getComponent().getClassName())); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If the loop ran out, this fails on whatever started last, or throws if nothing started
        // at all.
        assertEquals(NoticeNotificationActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(NoticeNotificationActivity.class, started).setup().get();
        // the start-up page notice: its page from the notice host in the notice screen's web view, with a close button
        ShadowLooper.idleMainLooper(); // laid out
        OnScreen.picture(screen, "i5-popup-notice");
        // The page view is the first child of the content frame, and its web view is located by
        // the depth-first find below.
        EventPageView view = (EventPageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) find(view, WebView.class);
        // The web view's last loaded URL is opened directly and its body read as UTF-8, to check
        // the page the server returns for it.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Three new fortunes this week."));
        }
        // the close button: a picture button (its art, a cross, drawn in the top corner)
        View close = view.getChildAt(view.getChildCount() - 1);
        assertTrue(close.isShown() && close.getWidth() > 0 && close.getBackground().getCurrent() instanceof android.graphics.drawable.BitmapDrawable);
        OnScreen.tap(close); // a touch on its word, "Close"
        assertEquals(screen.getString(R.string.common_desc_close), ((android.widget.Button) close).getText().toString());
        assertTrue(screen.isFinishing()); // no other notice to show
    }

    /**
     * Returns the first view of the given type in depth-first order, checking the view itself
     * before its children, or null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void noticesStoredFromTheServerComeBackWhenReadLocally() throws Exception {
        FilterSettings query = new FilterSettings();
        query.setTypes(Arrays.asList(PageType.maintenance));
        AtomicReference<model.NoticeResult<NoticeResult>> remote = new AtomicReference<>();
        NoticeNotifier.request(false, true, query, (success, result) -> remote.set(result));
        // the first answer after launch is the start-up check (start-up notices only); the notice is stored either way
        assertTrue(await(remote).hasNotices);

        // Once the server is stopped, the second request can only be answered from what the first
        // request stored.
        server.stop();
        AtomicReference<model.NoticeResult<NoticeResult>> local = new AtomicReference<>();
        NoticeNotifier.request(false, false, query, (success, result) -> local.set(result));
        model.Notice notice = await(local).notices.getNotices().get(0);
        assertEquals(1, notice.getId());
        assertEquals("Maintenance notice", notice.getTitle());
        // A new server is started on the same port, so the field again holds a running server for
        // tearDown.
        server = FortuneServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.lan_server_url)).getPort());
    }
}
