/*
 * Opens BoardActivity from the notice and help links and checks the URL its WebView last loaded.
 * The notice link points at the test server's notice document with a size of 20. The help link
 * points at the help path and passes its content id on.
 */
package jp.quatenex.linefortune.android.page.my;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.board.BoardActivity;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H11: the notice link opens the notice board's latest page, the help link one help content, from the notice host. */
@RunWith(AndroidHostRunner.class)
public class NoticeBoardJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-board");

    @Test
    public void noticeLinkOpensTheLatestNotices() throws Exception {
        Uri page = Uri.parse(loaded(MyJobs.openLink("linefortune://my/notice", BoardActivity.class)));
        assertEquals(server.port(), page.getPort());
        assertEquals("/linefortune/android/document/notice", page.getPath());
        // The page size arrives as the query parameter size.
        assertEquals("20", page.getQueryParameter("size"));
    }

    @Test
    public void helpLinkOpensTheHelpContentItNames() throws Exception {
        Uri page = Uri.parse(loaded(MyJobs.openLink("linefortune://my/help?contentid=12", BoardActivity.class)));
        assertEquals("/linefortune/android/sp", page.getPath());
        // The link's lowercase contentid arrives as contentId in the loaded URL.
        assertEquals("12", page.getQueryParameter("contentId"));
    }

    private static String loaded(BoardActivity board) {
        return find(board.getWindow().getDecorView());
    }

    /**
     * Finds the first WebView in the tree that has loaded a URL and returns that URL, or null when
     * none has.
     */
    private static String find(View v) {
        WebView page = jp.quatenex.linefortune.android.page.authentic.JobScreens.first(v, WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null);
        return page == null ? null : shadowOf(page).getLastLoadedUrl();
    }
}
