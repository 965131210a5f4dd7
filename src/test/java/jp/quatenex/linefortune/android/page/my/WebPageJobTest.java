/*
 * Checks in-app web pages. The first test opens the terms link and checks the URL it loaded. It
 * then calls the page's WebViewClient directly with an app link, a complete intent link and a
 * malformed one, and checks which activities start. The second test opens a plain http address
 * through SchemeRouter. It then feeds the page's WebChromeClient an empty title and then a real
 * one, and checks the header title each time.
 */
package jp.quatenex.linefortune.android.page.my;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.push.PushSettingActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;
import jp.quatenex.linefortune.android.page.web.BannerWebViewActivity;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import app.bo.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H12: in-app web pages: the terms link shows its page, an app link on a page opens its screen through the gateway, a banner page shows its title. */
@RunWith(AndroidHostRunner.class)
public class WebPageJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-web");

    @Test
    public void appLinkOnAWebPageOpensItsScreen() throws Exception {
        SimpleWebViewActivity page = MyJobs.openLink("linefortune://my/terms", SimpleWebViewActivity.class);
        // The terms page must load the URL held in the terms_of_service_url string resource.
        assertEquals(page.getString(R.string.terms_of_service_url), shadowOf(page.getWebView()).getLastLoadedUrl());

        jp.quatenex.linefortune.android.OnScreen.picture(page, "h12-web");
        // Calling shouldOverrideUrlLoading directly acts as a tap on a link in the page. True
        // means the app took the link instead of the WebView loading it, and the screen it starts
        // must be push settings.
        assertTrue(shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "linefortune://my/push"));
        MyJobs.next(page, PushSettingActivity.class);

        // An intent link on a page is opened as a browser opens one: browsable, naming no component.
        assertTrue(shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "intent://my/push#Intent;scheme=linefortune;end"));
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertTrue(String.valueOf(opened), opened.hasCategory(Intent.CATEGORY_BROWSABLE) && opened.getComponent() == null);
        assertEquals(Uri.parse("linefortune://my/push"), opened.getData());
        // A malformed one (no end) is taken and opens nothing.
        while (shadowOf(page).getNextStartedActivity() != null) continue;
        // Without the closing end, the link is still taken (true), so the WebView does not load
        // it, yet no activity starts.
        assertTrue(shadowOf(page.getWebView()).getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "intent://my/push#Intent;scheme=linefortune"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void bannerPageTitleIsThePagesOwnElseItsAddress() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://my", MainActivity.class);
        // The address points at the local test server, so the banner page gets an http URL that is
        // not an app link.
        String url = "http://127.0.0.1:" + server.port() + "/campaign/spring";
        SchemeRouter.INSTANCE.openAnyUriString(main, url); // a banner's link that is no app link
        BannerWebViewActivity page = MyJobs.next(main, BannerWebViewActivity.class);
        WebView web = page.getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        TextView title = page.findViewById(R.id.tv_header_title);
        jp.quatenex.linefortune.android.OnScreen.picture(page, "h12-banner-web");

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertEquals("127.0.0.1/campaign/spring", title.getText().toString());
        // A non-empty title received later replaces the address in the header.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Spring campaign");
        assertEquals("Spring campaign", jp.quatenex.linefortune.android.OnScreen.seen(title).getText().toString());
    }
}
