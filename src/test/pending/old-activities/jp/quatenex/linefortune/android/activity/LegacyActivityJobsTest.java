package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import jp.quatenex.line.android.sdk.auth.LineAuth;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumTellerRankingActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectEntryCategoryActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ReportPostActivity;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemDetailActivity;
import jp.quatenex.linefortune.android.activity.feature.FeatureActivity;
import jp.quatenex.linefortune.android.activity.mypage.AboutAppActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceListActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;
import jp.quatenex.linefortune.android.activity.mypage.ProfileEditActivity;
import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFForumEntryContext;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older screens of section L, each opened from its intent against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LegacyActivityJobsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    @Before
    public void login() {
        api.login("old-activities-user");
    }

    @Test
    public void l2_categoryListShowsTheCategories() {
        String name = at(legacy("cp/category/list", null), "categories.0.name");
        assertShows(launch(CpCategoryListActivity.class), name);
    }

    @Test
    public void l3_serviceDetailShowsTheService() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        Intent intent = new Intent().putExtra("service_code", at(service, "service_code"));
        assertShows(launch(CpDetailActivity.class, intent), at(service, "name"));
    }

    @Test
    public void l4_itemDetailShowsTheItem() {
        JsonObject latest = legacy("cp/item/latest", null);
        Intent intent = new Intent().putExtra("item_code", at(latest, "items.0.item_code"));
        assertShows(launch(CpItemDetailActivity.class, intent), at(latest, "items.0.name"));
    }

    @Test
    public void l5_featureTopShowsItsItems() {
        assertShows(launch(FeatureActivity.class), at(legacy("feature/top", null), "items.0.name"));
    }

    @Test
    public void l6_psychologyTopShowsItsTests() {
        assertShows(launch(PsychologyTopActivity.class), at(legacy("psychology/top", null), "items.0.name"));
    }

    @Test
    public void l11_tellerRankingShowsTheTellers() {
        String name = at(legacy("forum/ranking/service/list", null), "services.0.name");
        assertShows(launch(ForumTellerRankingActivity.class), name);
    }

    @Test
    public void l12_reportScreenShowsTheReasons() {
        Intent intent = new Intent().putExtra("entry_id", 1).putExtra("post_id", 1);
        assertShows(launch(ReportPostActivity.class, intent), at(legacy("support/report/reason/list", null), "reasons.0.name"));
    }

    @Test
    public void l13_profileEditShowsTheNickname() {
        String nickname = at(legacy("member/profile", null), "member.nickname");
        assertShows(launch(ProfileEditActivity.class), nickname);
    }

    @Test
    public void l14_coinManageShowsTheBalance() {
        String total = at(legacy("member/coin/balance", null), "coin.total");
        assertShows(launch(CoinManageActivity.class), total);
    }

    @Test
    public void l15_favouriteServiceListShowsAnAddedFavourite() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        legacy("member/favorite/service/add", "service_code=" + at(service, "service_code"));
        assertShows(launch(MemberFavoriteServiceListActivity.class), at(service, "name"));
    }

    @Test
    public void l16_notificationListShowsTheNotifications() {
        String title = at(legacy("notification/list", null), "notifications.0.title");
        assertShows(launch(NotificationListActivity.class), title);
    }

    @Test
    public void l17_aboutAppOpens() {
        AboutAppActivity activity = launch(AboutAppActivity.class);
        assertFalse(activity.isFinishing());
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
    public void b4_bootScreenOpensTheTabs() {
        assertFalse(launch(BootActivity.class).isFinishing());
    }

    @Test
    public void c5_starResultShowsTodaysReading() {
        assertShows(launch(StarItemResultActivity.class), at(legacy("star/item/result", null), "divine_result.food_name"));
    }

    @Test
    public void l7_tarotResultShowsTheCard() {
        assertShows(launch(TarotItemResultActivity.class), at(legacy("tarot/item/result?item_code=tarot", null), "divine_result.name"));
    }

    @Test
    public void l8_timelineShareIsPostedAndReturnsOk() {
        LFTimelinePreview preview = new LFTimelinePreview();
        preview.title = "preview";
        Intent intent = new Intent().putExtra("service_type", LFEnum.LFServiceType.cp)
                .putExtra("item_code", at(legacy("cp/item/latest", null), "items.0.item_code")).putExtra("timeline_preview", preview);
        ShareTimelineActivity activity = launch(ShareTimelineActivity.class, intent);
        activity.onClick(null);
        pumpUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void l10_entryCategoryScreenShowsTheCategories() {
        Intent intent = new Intent().putExtra("forum_context", new LFForumEntryContext()).putExtra("entry_type", ForumEntryType.PRIVATE);
        assertShows(launch(SelectEntryCategoryActivity.class, intent), at(legacy("forum/category/list", null), "categories.0.name"));
    }
}
