package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import jp.quatenex.line.android.sdk.auth.LineAuth;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.cp.CpDetailActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceListActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Older screens (A7 login, B3 app links, L3 service detail, L7 tarot result, L15 favourites) opened from their intents against the server replacement. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyActivityJobsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l3_serviceDetailShowsTheService() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        Intent intent = new Intent().putExtra("service_code", at(service, "service_code"));
        assertShows(launch(CpDetailActivity.class, intent), at(service, "name"));
    }

    @Test
    public void l15_favouriteServiceListShowsAnAddedFavourite() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        legacy("member/favorite/service/add", "service_code=" + at(service, "service_code"));
        assertShows(launch(MemberFavoriteServiceListActivity.class), at(service, "name"));
    }

    @Test
    public void a7_lineLoginExchangesTheTokenAndOpensTheBootScreen() {
        String before = LFApplication.getInstance().getUserToken();
        LoginActivity activity = launch(LoginActivity.class);
        new LoginActivity$4(activity).onSuccess(new LineAuth("mid", "a7-line-token", "a7-refresh", 3600));
        pumpUntil(activity::isFinishing);
        assertNotEquals(before, LFApplication.getInstance().getUserToken());
        assertEquals(BootActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b3_appLinkOpensItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("linefortune://cp/detail?service_code=s1"));
        Intent started = shadowOf(launch(RouteActivity.class, link)).getNextStartedActivity();
        assertEquals(CpDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("service_code"));
    }

    @Test
    public void l7_tarotResultShowsTheCard() {
        assertShows(launch(TarotItemResultActivity.class), at(legacy("tarot/item/result?item_code=tarot", null), "divine_result.name"));
    }

}
