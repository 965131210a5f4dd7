package jp.quatenex.linefortune.android.page.search;

import android.app.Activity;
import jp.quatenex.linefortune.android.page.launch.StartMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job F: a keyword search link opens the search screen on the result of the server stand-in's search. */
@RunWith(AndroidHostRunner.class)
public class SearchJobTest {
    private FortuneServer server;

    @Before
    public void logIn() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "search-user");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void keywordLinkShowsTheMatchingItem() {
        Activity reached = JobScreens.openLink("linefortune://home/search?keyword=love");

        assertEquals(SearchActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Your love this year"));
    }
}
