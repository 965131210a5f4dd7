package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;
import jp.quatenex.linefortune.android.activity.OfferwallActivity;
import jp.quatenex.linefortune.android.activity.RecommendationUnitListActivity;
import jp.quatenex.linefortune.android.activity.StarItemResultActivity;
import jp.quatenex.linefortune.android.activity.TarotItemResultActivity;
import jp.quatenex.linefortune.android.activity.feature.AnanTopActivity;
import jp.quatenex.linefortune.android.activity.mypage.FriendHiddenListActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberPaidItemListActivity;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.activity.psychology.FlowchartItemDetailActivity;
import jp.quatenex.linefortune.android.activity.psychology.OnestepItemDetailActivity;
import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;

import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** B3: each of the 16 hosts of the older app links reaches its screen. */
@RunWith(AndroidHostRunner.class)
public class RouteManagerTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    private Intent resolve(String link) {
        Context context = RuntimeEnvironment.getApplication();
        return RouteManager.resolveIntent(context, Uri.parse(link));
    }

    private void assertRoute(String link, Class<?> screen) {
        Intent intent = resolve(link);
        assertNotNull(link, intent);
        assertEquals(link, screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void everyHostReachesItsScreen() {
        assertRoute("fortune://top/", BootActivity.class);
        assertRoute("fortune://chemistry/item/result_list", ChemistryItemResultListActivity.class);
        assertRoute("fortune://anan/top", AnanTopActivity.class);
        assertRoute("fortune://cp/top", BootActivity.class);
        assertRoute("fortune://feature/top", BootActivity.class);
        assertRoute("fortune://flowchart/item/detail?item_code=f1", FlowchartItemDetailActivity.class);
        assertRoute("fortune://friend/hidden/list", FriendHiddenListActivity.class);
        assertRoute("fortune://lan/board/notice", WebViewActivity.class);
        assertRoute("fortune://member/paid_item/list", MemberPaidItemListActivity.class);
        assertRoute("fortune://onestep/item/detail?item_code=o1", OnestepItemDetailActivity.class);
        assertRoute("fortune://psychology/", PsychologyTopActivity.class);
        assertRoute("fortune://recommendation/unit?id=3", RecommendationUnitListActivity.class);
        assertRoute("fortune://star/", StarItemResultActivity.class);
        assertRoute("fortune://tarot/", TarotItemResultActivity.class);
        assertRoute("fortune://reward/open", OfferwallActivity.class);
        assertRoute("fortune://forum/top", BootActivity.class);
        assertEquals(1, resolve("fortune://forum/top").getIntExtra("tab_index", -1));
    }

    @Test
    public void unknownHostResolvesToNothing() {
        assertNull(resolve("fortune://nowhere/top"));
    }
}
