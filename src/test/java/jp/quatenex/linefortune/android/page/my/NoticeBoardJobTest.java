package jp.quatenex.linefortune.android.page.my;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.board.BoardActivity;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H11: the notice link opens the notice board's latest page, the help link one help content, from the notice host. */
@RunWith(AndroidHostRunner.class)
public class NoticeBoardJobTest {
    private FortuneServer server;

    @Before
    public void setUp() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "mypage-board");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void noticeLinkOpensTheLatestNotices() throws Exception {
        Uri page = Uri.parse(loaded(MyJobs.openLink("linefortune://my/notice", BoardActivity.class)));
        assertEquals(server.port(), page.getPort());
        assertEquals("/linefortune/android/document/notice", page.getPath());
        assertEquals("20", page.getQueryParameter("size"));
    }

    @Test
    public void helpLinkOpensTheHelpContentItNames() throws Exception {
        Uri page = Uri.parse(loaded(MyJobs.openLink("linefortune://my/help?contentid=12", BoardActivity.class)));
        assertEquals("/linefortune/android/sp", page.getPath());
        assertEquals("12", page.getQueryParameter("contentId"));
    }

    private static String loaded(BoardActivity board) {
        return find(board.getWindow().getDecorView());
    }

    private static String find(View v) {
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String url = find(((ViewGroup) v).getChildAt(i));
                if (url != null) return url;
            }
        return null;
    }
}
