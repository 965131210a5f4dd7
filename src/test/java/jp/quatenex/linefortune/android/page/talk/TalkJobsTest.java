package jp.quatenex.linefortune.android.page.talk;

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

/** Job E: talk fortunes (expert lists, expert profile), opened by their links, with experts from the server stand-in. */
@RunWith(AndroidHostRunner.class)
public class TalkJobsTest {
    private FortuneServer server;

    @Before
    public void logIn() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "talk-user");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void rankingLinkListsTheServersExperts() {
        Activity reached = JobScreens.openLink("linefortune://talk/experts/ranking");

        assertEquals(TalkExpertsRankingActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Mika Tsuki"));
    }

    @Test
    public void profileLinkShowsTheExpert() {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/profile?serviceid=201");

        assertEquals(TalkDetailProfileActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Mika Tsuki"));
    }
}
