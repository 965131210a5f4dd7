/*
 * Checks each older-scheme link in two ways. RouteManager.resolveIntent must map the link to an
 * Intent for the expected screen, and the package manager must list RouteActivity among the
 * activities that handle the link as an ACTION_VIEW. Every mapped link goes through assertRoute,
 * which resolves the link, queries the manifest and then compares the target class name. A link
 * with an unmapped host must resolve to null. LegacyApiRule is applied around each test.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;
import jp.quatenex.linefortune.android.activity.OfferwallActivity;
import jp.quatenex.linefortune.android.activity.RouteActivity;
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
import static org.junit.Assert.assertTrue;

/** B3: each of the 16 hosts of the older app links reaches its screen, and the host hands such a link to RouteActivity. */
@RunWith(AndroidHostRunner.class)
public class RouteManagerTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    /**
     * Uses the Robolectric application as the context and returns RouteManager's answer unchanged,
     * including null when no host matches.
     */
    private Intent resolve(String link) {
        Context context = RuntimeEnvironment.getApplication();
        return RouteManager.resolveIntent(context, Uri.parse(link));
    }

    /**
     * The link is the message of every assertion, so a failure names the link that broke. The null
     * check must come first, because the last comparison dereferences the intent's component.
     */
    private void assertRoute(String link, Class<?> screen) {
        Intent intent = resolve(link);
        assertNotNull(link, intent);
        Context context = RuntimeEnvironment.getApplication();
        // MATCH_DEFAULT_ONLY keeps only activities whose filters declare the DEFAULT category, as
        // an implicit start would need. The check passes when any matching entry is RouteActivity.
        assertTrue(link + " reaches RouteActivity", context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                PackageManager.MATCH_DEFAULT_ONLY).stream().anyMatch(r -> r.activityInfo.name.equals(RouteActivity.class.getName())));
        assertEquals(link, screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void everyHostReachesItsScreen() {
        // Four hosts (top, cp, feature and forum) resolve to BootActivity rather than to a screen
        // of their own.
        assertRoute("linefortune://top/", BootActivity.class);
        assertRoute("linefortune://chemistry/item/result_list", ChemistryItemResultListActivity.class);
        assertRoute("linefortune://anan/top", AnanTopActivity.class);
        assertRoute("linefortune://cp/top", BootActivity.class);
        assertRoute("linefortune://feature/top", BootActivity.class);
        assertRoute("linefortune://flowchart/item/detail?item_code=f1", FlowchartItemDetailActivity.class);
        assertRoute("linefortune://friend/hidden/list", FriendHiddenListActivity.class);
        assertRoute("linefortune://lan/board/notice", WebViewActivity.class);
        assertRoute("linefortune://member/paid_item/list", MemberPaidItemListActivity.class);
        assertRoute("linefortune://onestep/item/detail?item_code=o1", OnestepItemDetailActivity.class);
        assertRoute("linefortune://psychology/", PsychologyTopActivity.class);
        assertRoute("linefortune://recommendation/unit?id=3", RecommendationUnitListActivity.class);
        assertRoute("linefortune://star/", StarItemResultActivity.class);
        assertRoute("linefortune://tarot/", TarotItemResultActivity.class);
        assertRoute("linefortune://reward/open", OfferwallActivity.class);
        assertRoute("linefortune://forum/top", BootActivity.class);
        // Of the BootActivity routes, only the forum link is checked for a tab_index extra, which
        // must be 1. The default of -1 makes a missing extra fail.
        assertEquals(1, resolve("linefortune://forum/top").getIntExtra("tab_index", -1));
    }

    @Test
    public void unknownHostResolvesToNothing() {
        // A host outside the mapped set must produce no intent at all, rather than one for a
        // fallback screen.
        assertNull(resolve("linefortune://nowhere/top"));
    }
}
