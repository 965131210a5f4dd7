package jp.quatenex.linefortune.android.page.my;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity;
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G3: the offer-wall link opens the free-coin page at the URL the server gives for the user; the close link shuts it. */
@RunWith(AndroidHostRunner.class)
public class FreeCoinJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-offerwall-user");

    @Test
    public void offerWallOpensTheServersPageAndTheCloseLinkShutsIt() throws Exception {
        FreeCoinActivity page = MyJobs.openLink("linefortune://ads/offer_wall", FreeCoinActivity.class);
        WebView web = page.findViewById(R.id.wv_main);
        MyJobs.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        jp.quatenex.linefortune.android.OnScreen.picture(page, "g3-free-coin");
        String url = MyJobs.call(server.port(), "GET", "/v1/ads/offer-wall", server.token(), null).getAsJsonObject()
                .getAsJsonObject("result").get("url").getAsString();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        String user = MyJobs.call(server.port(), "POST", "/v1/authentication/LINE", null, "{\"accessToken\":\"daily-offerwall-user\"}")
                .getAsJsonObject().getAsJsonObject("result").get("userKey").getAsString(); // the same user's key (the same credential)
        org.junit.Assert.assertTrue(MyJobs.page(url).contains("Offers for " + user)); // the server's offer wall page, for this user

        // the offer-wall page leaves through the app's close link
        jp.quatenex.linefortune.android.activity.LegacyScreens.launch(GatewayActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("linefortune://ads/offer_wall/close")));
        ShadowLooper.idleMainLooper();
        MyJobs.waitFor(page::isFinishing);
    }
}
