package jp.quatenex.linefortune.android.activity;

import android.content.Intent;

import com.google.gson.JsonObject;

import jp.quatenex.linefortune.android.activity.advice.forum.ForumTellerRankingActivity;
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
import static org.junit.Assert.assertFalse;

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
}
