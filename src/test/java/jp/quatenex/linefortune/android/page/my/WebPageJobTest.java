package jp.quatenex.linefortune.android.page.my;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import jp.quatenex.linefortune.android.page.my.push.PushSettingActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H12: the terms link shows its page in the in-app web view; an app link on the page opens its screen through the gateway. */
@RunWith(AndroidHostRunner.class)
public class WebPageJobTest {
    private FortuneServer server;

    @Before
    public void setUp() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "mypage-web");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void appLinkOnAWebPageOpensItsScreen() throws Exception {
        SimpleWebViewActivity page = MyJobs.openLink("linefortune://my/terms", SimpleWebViewActivity.class);
        assertEquals(page.getString(R.string.terms_of_service_url), shadowOf(page.getWebView()).getLastLoadedUrl());

        assertTrue(shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "linefortune://my/push"));
        MyJobs.next(page, PushSettingActivity.class);
    }
}
