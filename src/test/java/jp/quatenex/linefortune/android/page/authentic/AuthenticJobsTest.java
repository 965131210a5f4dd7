package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import app.databinding.ExpertDetailBindingBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import jp.quatenex.linefortune.android.page.original.OriginalFortuneActivity;
import jp.quatenex.linefortune.android.page.authentic.detail.AuthenticExpertDetailProfileActivity;
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity;
import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity;
import jp.quatenex.linefortune.android.page.zenbevia.detail.ZenbeviaDetailActivity;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D: authentic fortunes, each opened by the link that reaches it (GatewayActivity), with data from the server stand-in. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticJobsTest {
    @Rule
    public final JobServer server = new JobServer("authentic-user");

    @Test
    public void itemLinkOpensTheItemDetailWithTheServersItem() {
        Activity reached = JobScreens.openLink("linefortune://authentic/item?itemid=1004");

        assertEquals(ZenbeviaDetailActivity.class, reached.getClass());
        // The detail screen's binding (ExpertInfoBinding) shows the item's expert as the server answers it, not the item title.
        assertTrue(JobScreens.shows(reached, "Tarot House"));
        // The detail list (ZenbeviaDetailFragment) shows the item's title and description.
        OnScreen.picture(reached, "authentic-item-detail");
        seen(reached, "Money luck");
        seen(reached, "A free money reading.");
        // The tarot item's card row wraps its placeholder card, which shows; the item's results follow it on the screen (D6).
        View card = OnScreen.seen(reached.findViewById(R.id.tarot_animation_view));
        assertEquals(card.getBottom(), ((View) card.getParent()).getHeight());
        seen(reached, "In this reading"); // the results card's heading, above the item's results
        seen(reached, "Money flow");
        // a free item's card shows no price line: no bare "0" under "For one"
        assertEquals(null, JobScreens.first(reached.getWindow().getDecorView(), TextView.class, t -> "0".contentEquals(t.getText()) && JobScreens.seenAt(t)));
    }

    @Test
    public void consultationHelpSheetComesBackWhenTheItemScreenIsRecreated() throws Exception {
        ZenbeviaDetailActivity item = jp.quatenex.linefortune.android.page.my.MyJobs.openLink("linefortune://authentic/item?itemid=1004", ZenbeviaDetailActivity.class);
        JobScreens.waitForServer();
        // what the help link of the item's message-consultation card does (MessageConsultationView)
        app.authentic.MessageConsultantDialogFragment.Companion.show(item, new jp.quatenex.linefortune.android.model.card.authentic.TargetScreen.ZenbeviaDetail(1));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // a rotation while the sheet is open: the screen and its sheet come back
        androidx.fragment.app.FragmentActivity again = (androidx.fragment.app.FragmentActivity) jp.quatenex.linefortune.android.page.my.MyJobs.state(item).recreate().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) again.getSupportFragmentManager().findFragmentByTag("MessageConsultantDialogFragment");
        assertNotNull("the sheet is gone", sheet);
        assertTrue(sheet.requireDialog().isShowing());
        OnScreen.picture(sheet.requireDialog(), "authentic-consultation-help-recreated");
    }

    @Test
    public void itemBoughtOnceShowsItsDateThenTwiceHowManyTimesOnItsHistoryRow() throws Exception {
        String profile = "{\"myProfile\":{\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}}";
        JobScreens.call(server.port(), "POST", "/v1/fortunes/authentic/items/1001", server.token(), profile);
        Activity once = JobScreens.openLink("linefortune://authentic/item?itemid=1001");
        OnScreen.picture(once, "authentic-item-detail-history-once");
        seen(once, once.getString(R.string.menudetail_button_historywithdate, new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date())));
        once.finish();
        JobScreens.call(server.port(), "POST", "/v1/fortunes/authentic/items/1001", server.token(), profile);
        Activity reached = JobScreens.openLink("linefortune://authentic/item?itemid=1001");
        // the collapsed history row says what its count counts, not a bare number
        TextView count = JobScreens.first(reached.getWindow().getDecorView(), TextView.class, t -> "Purchased 2 times".contentEquals(t.getText()));
        assertNotNull(count);
        count.requestRectangleOnScreen(new android.graphics.Rect(0, 0, count.getWidth(), count.getHeight()), true);
        JobScreens.waitForServer();
        OnScreen.picture(reached, "authentic-item-detail-history");
        seen(reached, "Purchased 2 times");
        seen(reached, "Your heart"); // the results card lists the item's result titles
        seen(reached, "Your chance");
        OnScreen.tap(count); // the history opens: each purchase, then a footer that closes it again
        JobScreens.waitForServer();
        OnScreen.picture(reached, "authentic-item-detail-history-open");
        OnScreen.tap(seen(reached, "Close"));
        JobScreens.waitForServer();
        seen(reached, "Purchased 2 times");
    }

    @Test
    public void itemLinkOfAnUnknownItemShowsOnlyTheNotFoundError() {
        Activity reached = JobScreens.openLink("linefortune://authentic/item?itemid=9999");

        assertEquals(ZenbeviaDetailActivity.class, reached.getClass());
        seen(reached, reached.getString(R.string.error_desc_deletedpage));
        // The purchase button is never bound to an item: neither its buy nor its limited-menu row shows (D6).
        assertFalse(reached.findViewById(R.id.vg_disabled).isShown());
        assertFalse(reached.findViewById(R.id.vg_enabled).isShown());
    }

    @Test
    public void rankingLinkOpensOneTabPerServerCategory() {
        Activity reached = JobScreens.openLink("linefortune://authentic/items/ranking");

        assertEquals(RankingAuthenticFortuneItemsActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Love"));
        assertTrue(JobScreens.shows(reached, "Work"));
        // The category tabs of the item lists (ranking, free, latest) and the expert ranking scroll, each name whole (D2, D4).
        tabNamesWhole(reached.findViewById(R.id.tabs));
        Activity free = JobScreens.openLink("linefortune://authentic/items/free");
        tabNamesWhole(free.findViewById(R.id.tabs));
        // No free reading is for two: chosen in the filter sheet, the list says it has nothing to show.
        OnScreen.tap((View) seen(free, "Filter").getParent());
        JobScreens.waitForServer();
        Dialog sheet = ShadowDialog.getLatestDialog();
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), CategoryToggleButton.class, b -> "For two".equals(b.getText())));
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), TextView.class, t -> "Show results".contentEquals(t.getText())));
        JobScreens.waitForServer();
        OnScreen.picture(free, "authentic-free-none");
        seen(free, "Nothing to show yet");
    }

    @Test
    public void expertReviewsLinkOpensTheReviewListUnderTheExpertsName() {
        Activity reached = JobScreens.openLink("linefortune://authentic/expert/reviews?serviceid=101");

        assertEquals(AuthenticReviewActivity.class, reached.getClass());
        // The app's expert models read their expertName from the server's "serviceName" (the service the reviews belong to).
        assertTrue(JobScreens.shows(reached, "Star Reader"));
        OnScreen.picture(reached, "authentic-expert-reviews");
        // the list's count says what it counts, not a bare number
        assertTrue(JobScreens.first(reached.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().startsWith("Reviews: ") && JobScreens.seenAt(t)) != null);
    }

    @Test
    public void categoryLinkOpensTheFortuneTabOnThatCategorysCards() {
        Activity reached = JobScreens.openLink("linefortune://authentic?categoryid=2");

        assertEquals(MainActivity.class, reached.getClass());
        // The home feed of category 2 ("Work") as the server answers it: its free card holds the free work item.
        assertTrue(JobScreens.shows(reached, "Money luck"));
        tabNamesWhole(reached.findViewById(R.id.authentic_tab_layout));
        // a touch on the card opens its item
        OnScreen.tap(seen(reached, "Money luck"));
        Activity item = JobScreens.next(reached);
        assertEquals(ZenbeviaDetailActivity.class, item.getClass());
        OnScreen.picture(item, "fortune-tab-card-item");
        seen(item, "A free money reading.");
        item.finish();

        // Each card's title row says which list the card holds, and its See more opens that list.
        View list = seen(reached, "Money luck");
        while (list.getId() != R.id.fr_rvList) list = (View) list.getParent();
        RecyclerView cards = (RecyclerView) list;
        Object[][] lists = {{reached.getString(R.string.fortunelist_title_popularfreemenu), FreeAuthenticFortuneItemsActivity.class},
                {reached.getString(R.string.fortunetab_subtitle_newupdatemenudate, ""), LatestAuthenticFortuneItemsActivity.class},
                {reached.getString(R.string.fortunelist_title_menuranking), RankingAuthenticFortuneItemsActivity.class},
                {reached.getString(R.string.fortunelist_title_fortunetellerranking), AuthenticExpertRankingItemsActivity.class}};
        for (Object[] card : lists) {
            TextView title = null;
            for (int i = 0; title == null && i < cards.getAdapter().getItemCount(); i++) {
                ((androidx.recyclerview.widget.LinearLayoutManager) cards.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                JobScreens.waitForServer();
                View row = cards.getLayoutManager().findViewByPosition(i);
                title = row == null ? null : JobScreens.first(row, TextView.class, t -> t.getText().toString().startsWith((String) card[0]));
            }
            assertNotNull("no card titled \"" + card[0] + "\"", title);
            OnScreen.seen(title);
            OnScreen.tap(OnScreen.seen(JobScreens.first((View) title.getParent(), TextView.class,
                    t -> reached.getString(R.string.common_button_seemore).contentEquals(t.getText()))));
            Activity opened = JobScreens.next(reached);
            assertEquals(card[1], opened.getClass());
            opened.finish();
        }
    }

    /** The category tabs scroll, so that each name shows whole (on one line, not cut) however many categories there are (B1). */
    public static void tabNamesWhole(TabLayout tabs) {
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = JobScreens.first(tabs.getTabAt(i).view, TextView.class, t -> t.isShown() && t.getText().length() > 0);
            assertTrue(name.getText() + " broken or cut", name.getLayout().getLineCount() == 1 && name.getLayout().getEllipsisCount(0) == 0);
        }
    }

    @Test
    public void rankingListShowsEachServerItemOnce() {
        Activity reached = JobScreens.openLink("linefortune://authentic/items/ranking");

        // The "all" tab lists the server's 5 ranked items; the paging row must not fetch the first page again.
        assertEquals(5, largestList(reached.getWindow().getDecorView()));
        // The Filter control sits above the list, not under its first row.
        seen(reached, "Filter");
    }

    @Test
    public void expertRankingLinkListsTheServersExperts() {
        Activity reached = JobScreens.openLink("linefortune://authentic/experts/ranking");

        assertEquals(AuthenticExpertRankingItemsActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Star Reader"));
        tabNamesWhole(reached.findViewById(R.id.tabs));
        // The Daily/Weekly words sit above the list, not under its first row; a tap on Weekly marks it chosen.
        int chosen = seen(reached, "Daily").getCurrentTextColor();
        OnScreen.tap(seen(reached, "Weekly"));
        JobScreens.waitForServer();
        OnScreen.picture(reached, "authentic-experts-ranking-weekly");
        assertEquals(chosen, seen(reached, "Weekly").getCurrentTextColor());
        assertTrue(JobScreens.shows(reached, "Star Reader"));
    }

    @Test
    public void unitLinkListsTheItemsOfThatUnit() {
        Activity reached = JobScreens.openLink("linefortune://authentic/items/unit?unitid=501");

        assertEquals(UnitAuthenticItemsActivity.class, reached.getClass());
        OnScreen.picture(reached, "authentic-unit-items");
        seen(reached, "Love picks"); // the unit's title, as the server answers it with the list
        assertTrue(JobScreens.shows(reached, "Your love this year"));
        assertEquals(2, largestList(reached.getWindow().getDecorView()));
    }

    @Test
    public void expertLinkOpensTheExpertPageWithTheExpertsItemTabs() {
        Activity reached = JobScreens.openLink("linefortune://authentic/expert?serviceid=102");

        assertEquals(AuthenticSelriRoActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Tarot House"));
        // The header shows the expert's detail under the name, not written over by it, and the service's description.
        View header = JobScreens.first(reached.getWindow().getDecorView(), com.google.android.material.appbar.AppBarLayout.class, bar -> true);
        OnScreen.picture(reached, "authentic-expert-header");
        assertTrue(JobScreens.shows(header, "Ren has read the cards for office workers for ten years."));
        assertTrue(JobScreens.shows(header, "Tarot for work and money."));
        // The popular tab ranks the expert's items, the free tab holds the free one.
        assertTrue(JobScreens.shows(reached, "Career turning point"));
        assertTrue(JobScreens.shows(reached, "Money luck"));
    }

    @Test
    public void webItemLinkShowsTheItemsPageAndALimitedItemCannotBeBoughtWithoutItsUnit() {
        Activity reached = JobScreens.openLink("linefortune://authentic/webitem?itemid=1003");

        assertEquals(AuthenticHtmlItemDetailActivity.class, reached.getClass());
        String page = shadowOf((WebView) reached.findViewById(R.id.wv_main)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:" + server.port() + "/") && page.endsWith("/v1/fortunes/authentic/html-items/1003/html"));
        assertEquals("Career turning point", reached.getTitle().toString());
        // Item 1003 is in a limited unit the user has not received: its purchase button shows as disabled.
        OnScreen.seen(reached.findViewById(R.id.vg_disabled));
        assertFalse(reached.findViewById(R.id.vg_enabled).isShown());
    }

    @Test
    public void expertProfileLinkShowsTheExpertsProfileText() {
        Activity reached = JobScreens.openLink("linefortune://authentic/expert/profile?serviceid=101");

        assertEquals(AuthenticExpertDetailProfileActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Star Reader"));
        // The profile's text section as the server holds it.
        assertTrue(JobScreens.shows(reached, "Astrology for the heart."));
    }

    @Test
    public void userWhoDoesNotFollowTheExpertFollowsFromTheExpertPage() throws Exception {
        Activity reached = JobScreens.openLink("linefortune://authentic/expert?serviceid=102");
        ExpertDetailBindingBase page = DataBindingUtil.getBinding(reached.findViewById(R.id.container));

        // The user taps the follow button the page shows them.
        OnScreen.picture(reached, "authentic-expert-page");
        OnScreen.tap(page.fabPrimary.isShown() ? page.fabPrimary : page.fabSecondary);
        JobScreens.waitForServer();

        String follows = JobScreens.call(server.port(), "GET", "/v1/my/follows", server.token(), null);
        assertTrue(follows, follows.contains("\"id\":102"));
    }

    @Test
    public void specialItemLinkLoadsTheServersPageWithTheSession() {
        Activity reached = JobScreens.openLink("linefortune://home/special/item?itemid=1003");

        assertEquals(OriginalFortuneActivity.class, reached.getClass());
        WebView page = reached.findViewById(R.id.wv_main);
        assertEquals("http://127.0.0.1:" + server.port() + "/original/1003", shadowOf(page).getLastLoadedUrl());
        // The page is on the API host, so it is asked for with the user's session.
        assertEquals(server.token(), shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("Career turning point", reached.getTitle().toString());
    }

    @Test
    public void latestListShowsOnlyWhatTheFilterSheetChooses() {
        Activity reached = JobScreens.openLink("linefortune://authentic/items/latest");
        View root = reached.getWindow().getDecorView();
        assertEquals(5, largestList(root));
        tabNamesWhole(reached.findViewById(R.id.tabs));

        // One Filter control above the list; it opens the filter sheet, where the user chooses Free.
        assertEquals(1, shownTexts(root, "Filter"));
        // Beside it, Refresh reloads the list in place.
        OnScreen.tap((View) seen(reached, "Refresh").getParent());
        JobScreens.waitForServer();
        assertEquals(5, largestList(root));
        OnScreen.tap((View) seen(reached, "Filter").getParent());
        JobScreens.waitForServer();
        Dialog sheet = ShadowDialog.getLatestDialog();
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), CategoryToggleButton.class, b -> "Free".equals(b.getText())));
        OnScreen.picture(sheet, "authentic-filter-sheet");
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), TextView.class, t -> "Show results".contentEquals(t.getText())));
        JobScreens.waitForServer();

        // The list now holds the server's two free items only.
        OnScreen.picture(reached, "authentic-latest-free");
        assertFalse(sheet.isShowing());
        assertEquals(2, largestList(root));
        seen(reached, "Money luck");

        // No free reading is for two: the list says it is empty, and its control opens the menu ranking.
        OnScreen.tap((View) seen(reached, "Filter").getParent());
        JobScreens.waitForServer();
        sheet = ShadowDialog.getLatestDialog();
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), CategoryToggleButton.class, b -> "For two".equals(b.getText())));
        OnScreen.tap(JobScreens.first(sheet.getWindow().getDecorView(), TextView.class, t -> "Show results".contentEquals(t.getText())));
        JobScreens.waitForServer();
        OnScreen.picture(reached, "authentic-latest-none");
        seen(reached, "Nothing to show yet");
        OnScreen.tap(seen(reached, "See the menu ranking"));
        Activity ranking = JobScreens.next(reached);
        assertEquals(RankingAuthenticFortuneItemsActivity.class, ranking.getClass());
        OnScreen.picture(ranking, "authentic-latest-none-ranking");
        seen(ranking, "Your love this year");
    }

    /** How many TextViews under the view a user sees with exactly this text. */
    private static int shownTexts(View v, String text) {
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) && OnScreen.problem(v) == null ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shownTexts(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    /** The most rows any list under the view holds. */
    private static int largestList(View v) {
        int most = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? ((RecyclerView) v).getAdapter().getItemCount() : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) most = Math.max(most, largestList(((ViewGroup) v).getChildAt(i)));
        return most;
    }

    /** A TextView showing exactly this text that a user sees; fails (OnScreen.seen) when none is seen. */
    public static TextView seen(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        TextView t = JobScreens.first(root, TextView.class, v -> text.contentEquals(v.getText()) && OnScreen.problem(v) == null);
        if (t == null) t = JobScreens.first(root, TextView.class, v -> text.contentEquals(v.getText()));
        assertNotNull("no text \"" + text + "\"", t);
        return OnScreen.seen(t);
    }
}
