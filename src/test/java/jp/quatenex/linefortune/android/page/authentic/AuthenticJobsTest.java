package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import jp.quatenex.linefortune.android.page.launch.StartMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity;
import jp.quatenex.linefortune.android.page.zenbevia.detail.ZenbeviaDetailActivity;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job D: authentic fortunes, each opened by the link that reaches it (GatewayActivity), with data from the server stand-in. */
@RunWith(AndroidHostRunner.class)
public class AuthenticJobsTest {
    private FortuneServer server;

    @Before
    public void logIn() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "authentic-user");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void itemLinkOpensTheItemDetailWithTheServersItem() {
        Activity reached = JobScreens.openLink("linefortune://authentic/item?itemid=1004");

        assertEquals(ZenbeviaDetailActivity.class, reached.getClass());
        // The detail screen's binding (ExpertInfoBinding) shows the item's expert as the server answers it, not the item title.
        assertTrue(JobScreens.shows(reached, "Tarot House"));
    }

    @Test
    public void rankingLinkOpensOneTabPerServerCategory() {
        Activity reached = JobScreens.openLink("linefortune://authentic/items/ranking");

        assertEquals(RankingAuthenticFortuneItemsActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Love"));
        assertTrue(JobScreens.shows(reached, "Work"));
    }

    @Test
    public void expertReviewsLinkOpensTheReviewListUnderTheExpertsName() {
        Activity reached = JobScreens.openLink("linefortune://authentic/expert/reviews?serviceid=101");

        assertEquals(AuthenticReviewActivity.class, reached.getClass());
        // The app's expert models read their expertName from the server's "serviceName" (the service the reviews belong to).
        assertTrue(JobScreens.shows(reached, "Star Reader"));
    }
}
