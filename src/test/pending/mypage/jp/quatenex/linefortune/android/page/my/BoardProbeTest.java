package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import stubs.server.FortuneServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AndroidHostRunner.class)
public class BoardProbeTest {
    private FortuneServer server;

    @Before
    public void setUp() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        StartMain.checkIn(server.port(), "mypage-probe");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void notice() throws Exception { probe("linefortune://my/notice"); }

    @Test
    public void help() throws Exception { probe("linefortune://my/help?contentid=12"); }

    private void probe(String link) throws Exception {
        Activity a = MyJobs.openLink(link, Activity.class);
        System.out.println("DBG reached " + a.getClass().getName());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.content.Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) System.out.println("DBG gw started " + i);
        while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) System.out.println("DBG app started " + i + " " + i.getExtras());
        Activity b = a;
        try { b = MyJobs.next(a, jp.quatenex.linefortune.android.page.my.NoticeActivity.class); } catch (Throwable t) { System.out.println("DBG next " + t); }
        System.out.println("DBG then " + b.getClass().getName());
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        find(b.getWindow().getDecorView());
    }

    private void find(android.view.View v) {
        if (v instanceof WebView) System.out.println("DBG web " + shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i));
    }
}
