package app.notice;

import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import aldavan.AldaVan;
import api.FilterSettings;
import app.bo.LanBO;
import app.galvonor.NoticePrefs;
import jp.quatenex.linefortune.android.LineFortuneApp;
import jp.quatenex.linefortune.android.R;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** I5: the popup check on resume asks the notice server for maintenance/force-update notices; the board count it brings is kept. */
@RunWith(AndroidHostRunner.class)
public class PopupNoticeJobTest {
    private FortuneServer server;

    @Before
    public void setUp() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.lan_server_url)).getPort();
        server = FortuneServer.start(port);
        LanBO.INSTANCE.configureLanSdk(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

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
        query.setTypes(Arrays.asList(PageType.maintenance, PageType.forceupdate));
        AtomicReference<model.NoticeResult<NoticeResult>> answer = new AtomicReference<>();
        AldaVan.showNotices(true, query, (success, result) -> answer.set(result));
        NoticeResult notices = await(answer);
        // the start-up check shows start-up notices only: the catalogue's maintenance and force-update notices are not
        assertTrue(notices.hasNotices);
        assertEquals(0, notices.notices.getNotices().size());
        assertEquals("7.6.0", notices.appInfo.latestVersion);
        assertEquals(3, notices.newCount.count());
        assertEquals(3, NoticePrefs.getNewDocumentCount("notice", false).count());
        // a later check (on resume) shows them, and only those kinds
        AtomicReference<model.NoticeResult<NoticeResult>> resumed = new AtomicReference<>();
        AldaVan.showNotices(true, query, (success, result) -> resumed.set(result));
        assertEquals(2, await(resumed).notices.getNotices().size());
    }

    @Test
    public void noticesStoredFromTheServerComeBackWhenReadLocally() throws Exception {
        FilterSettings query = new FilterSettings();
        query.setTypes(Arrays.asList(PageType.maintenance));
        AtomicReference<model.NoticeResult<NoticeResult>> remote = new AtomicReference<>();
        NoticeNotifier.request(false, true, query, (success, result) -> remote.set(result));
        // the first answer after launch is the start-up check (start-up notices only); the notice is stored either way
        assertTrue(await(remote).hasNotices);

        server.stop();
        AtomicReference<model.NoticeResult<NoticeResult>> local = new AtomicReference<>();
        NoticeNotifier.request(false, false, query, (success, result) -> local.set(result));
        model.Notice notice = await(local).notices.getNotices().get(0);
        assertEquals(1, notice.getId());
        assertEquals("Maintenance notice", notice.getTitle());
        server = FortuneServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.lan_server_url)).getPort());
    }
}
