package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonObject;

import jp.quatenex.line.android.sdk.auth.LineAuth;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.cp.CpDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemLatestListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpRankingActivity;
import jp.quatenex.linefortune.android.activity.cp.CpReviewListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpTellerActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemPaidItemListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.AnswerTellerQuestionActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.TellerQuestionListActivity;
import jp.quatenex.linefortune.android.activity.feature.AnanTopActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemContentActivity;
import jp.quatenex.linefortune.android.activity.feature.WebItemDetailActivity;
import jp.quatenex.linefortune.android.activity.cp.CpSubcategoryItemListActivity;
import jp.quatenex.linefortune.android.activity.mypage.CoinManageActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationDetailActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;
import jp.quatenex.linefortune.android.activity.psychology.FlowchartItemDetailActivity;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.activity.psychology.FlowchartItemQuestionActivity;
import jp.quatenex.linefortune.android.activity.psychology.OnestepItemDetailActivity;
import jp.quatenex.linefortune.android.activity.psychology.OnestepItemResultActivity;
import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceListActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.drainStarted;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.next;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.open;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.tap;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.tapTab;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.tapText;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Older screens (A6 session expiry, A7 login, B3 app links, L1 home, L2 categories, L3 service detail, L4 paid items, L6 psychology
 * tests, L7 tarot and chemistry, L14 coins, L15 favourites, L16 notifications) opened from BootActivity, their links or their intents
 * against the server replacement, and tapped as a user taps them.
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyActivityJobsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l3_serviceDetailShowsTheService() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        Intent intent = new Intent().putExtra("service_code", at(service, "service_code"));
        CpDetailActivity page = launch(CpDetailActivity.class, intent);
        assertShows(page, at(service, "name"));
        assertShows(page, page.getString(R.string.cp_all_items));
        // the service's picture at the top, as wide as the screen
        android.widget.ImageView picture = page.findViewById(R.id.cp_teller_image);
        pumpUntil(() -> picture.getDrawable() != null);
        assertNotNull("the service's picture never shows", picture.getDrawable());
        OnScreen.seen(picture);
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); // drawn in the next frame
        OnScreen.picture(page, "older-service-detail");
    }

    @Test
    public void l15_favouriteServiceListShowsAnAddedFavourite() {
        JsonObject service = legacy("cp/detail", null).getAsJsonObject("service");
        legacy("member/favorite/service/add", "service_code=" + at(service, "service_code"));
        // the older home shows the favourite's items in its favourite row
        legacy("member/profile/update", BIRTHDAY + "&gender=F"); // what its daily item asks
        BootActivity boot = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
        String item = at(legacy("fortune/top", null), "favorite_service_items.0.name");
        pumpUntil(() -> boot.findViewById(R.id.home_favorite_grid) != null && LegacyScreens.find(boot.findViewById(R.id.home_favorite_grid), item) != null);
        // each favourite column as wide as the row title's left offset (HomeFragment.setFavoriteResult)
        assertShows(boot, item);
        // the service's two items side by side, each whole: the grid takes its row height from the first item
        ViewGroup grid = boot.findViewById(R.id.home_favorite_grid);
        pumpUntil(() -> grid.getChildCount() == 2 && ((TextView) grid.getChildAt(1).findViewById(R.id.result)).length() > 0);
        assertShows(boot, at(legacy("fortune/top", null), "favorite_service_items.1.name"));
        for (int i = 0; i < 2; i++) {
            OnScreen.seen(grid.getChildAt(i).findViewById(R.id.result));
            assertTrue("favourite " + i + " cut at the grid's bottom", grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
        OnScreen.picture(boot, "older-home-favourite");
        // the row's header opens the favourite services' list (once a page the boot screen opened on start - a notice - is closed)
        for (Intent notice; (notice = shadowOf(boot).getNextStartedActivity()) != null; ) shadowOf(boot).receiveResult(notice, Activity.RESULT_CANCELED, null);
        drainStarted();
        Intent opened; // the start's notice may open late, before the list: a user closes it and taps again
        do {
            OnScreen.tap(boot.findViewById(R.id.home_favorite_title));
            pumpUntil(() -> shadowOf(boot).peekNextStartedActivity() != null);
            opened = shadowOf(boot).getNextStartedActivity();
            if (WebItemContentActivity.class.getName().equals(opened.getComponent().getClassName())) shadowOf(boot).receiveResult(opened, Activity.RESULT_CANCELED, null);
            else break;
        } while (true);
        Activity favourites = LegacyScreens.start(opened);
        assertTrue(favourites instanceof MemberFavoriteServiceListActivity);
        assertShows(favourites, at(service, "name"));
        // the my page's rows: the favourite fortunes' settings and the followed tellers list the service
        legacy("member/follow/cp/enable", "service_code=" + at(service, "service_code"));
        BootActivity mypage = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX));
        Activity config = tap(mypage, mypage.getString(R.string.old_mypage_favorite_delivery));
        assertTrue(config instanceof jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity);
        assertShows(config, at(service, "name"));
        shadowOf(mypage).receiveResult(config.getIntent(), Activity.RESULT_CANCELED, null);
        Activity follows = tap(mypage, mypage.getString(R.string.old_mypage_forum_my_page));
        assertTrue(follows instanceof jp.quatenex.linefortune.android.activity.mypage.FollowListActivity);
        assertShows(follows, at(service, "name"));
        // a tap on the followed teller's row (its check seen) stops following it; Back closes the list
        assertShows(follows, follows.getString(R.string.old_mypage_forum_my_page));
        OnScreen.seen(follows.findViewById(R.id.follow_list_adapter_view_holder_check_icon));
        tapText(follows, at(service, "name"));
        pumpUntil(() -> legacy("member/follow/cp/list", null).getAsJsonArray("tellers").size() == 0);
        assertEquals(0, legacy("member/follow/cp/list", null).getAsJsonArray("tellers").size());
        OnScreen.picture(follows, "l15-unfollowed");
        tapText(follows, follows.getString(R.string.old_back));
        assertTrue(follows.isFinishing());
        // the settings' Delivery time: the hour picked is stored (the list's first item is Off)
        assertShows(config, config.getString(R.string.myprofile_fav_input));
        tapText(config, config.getString(R.string.conf_delivery_setting));
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog times = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        OnScreen.picture(times, "l15-delivery-time");
        android.widget.ListView hours = times.getListView();
        hours.setSelection(9); // scrolled to 08:00
        ShadowLooper.idleMainLooper();
        TextView eight = LegacyScreens.find(hours, "08:00");
        hours.performItemClick(OnScreen.seen(eight), hours.getPositionForView(eight), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("8", LFApplication.getInstance().getAlarmHour());
        // a favourite's row takes it off the favourites: its check clears
        tapText(config, at(service, "name"));
        android.widget.Checkable row = (android.widget.Checkable) LegacyScreens.find(config.getWindow().getDecorView(), at(service, "name"));
        pumpUntil(() -> !row.isChecked());
        assertFalse(row.isChecked());
        assertEquals(0, legacy("member/favorite/service/list", null).getAsJsonArray("items").size());
        // tapped again it is added again (its daily item asks nothing the member's profile lacks); with no delivery time, 8:00 is set and said
        LFApplication.getInstance().setAlarmHour(null);
        tapText(config, at(service, "name"));
        pumpUntil(row::isChecked);
        assertTrue(row.isChecked());
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog alarm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(alarm.getWindow().getDecorView(), config.getString(R.string.dialog_alarm_auto_set_title, 8)));
        OnScreen.picture(alarm, "l15-alarm-set");
        assertEquals("OK", OnScreen.seen(alarm.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).getText().toString());
        OnScreen.tap(alarm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("8", LFApplication.getInstance().getAlarmHour());
        OnScreen.picture(config, "l15-favourite-added");
        assertNotEquals(0, legacy("member/favorite/service/list", null).getAsJsonArray("items").size());
        OnScreen.picture(config, "l15-favourite-removed");
        // the settings' link lists the services too
        assertShows(open("linefortune://member/favorite/service/config"), at(service, "name"));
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
    public void b3_l3_serviceLinkOpensTheServiceAndItsItemOpensThatItem() {
        JsonObject service = legacy("cp/detail?service_code=s102", null).getAsJsonObject("service");
        Activity page = open("linefortune://cp/detail?service_code=s102");
        assertTrue(page instanceof CpDetailActivity);
        assertShows(page, at(service, "name"));
        JsonObject item = legacy("cp/item/detail?item_code=i1004", null).getAsJsonObject("item");
        Activity detail = tap(page, at(item, "name"));
        assertTrue(detail instanceof CpItemDetailActivity);
        assertShows(detail, at(item, "description"));
        OnScreen.picture(detail, "older-service-item");
    }

    @Test
    public void l3_serviceProfileOpensTheTellerAndItsReviewsButtonTheReviews() {
        Activity page = open("linefortune://cp/detail?service_code=s102");
        Activity teller = tap(page, page.getString(R.string.old_cp_teller_info));
        assertTrue(teller instanceof CpTellerActivity);
        assertShows(teller, at(legacy("cp/teller?service_code=s102", null), "teller.name"));
        legacy("cp/item/review/post?item_code=i1004", "content=Spot+on&rate=4");
        Activity reviews = tap(teller, teller.getString(R.string.old_cp_teller_review));
        assertTrue(reviews instanceof CpReviewListActivity);
        assertShows(reviews, "Spot on");
        OnScreen.picture(reviews, "older-reviews");
    }

    @Test
    public void l2_homeLinksOpenTheLatestItemsAndTheServiceRanking() {
        JsonObject top = legacy("fortune/top", null);
        Activity latest = open(at(top, "latest_item.detail_url"));
        assertTrue(latest instanceof CpItemLatestListActivity);
        assertShows(latest, at(top, "latest_item.items.0.name"));
        assertShows(latest, "Latest items"); // its title
        // the followed tellers' tab: only the items of a teller the member follows
        legacy("member/follow/cp/enable", "service_code=s102");
        Activity followed = open("linefortune://cp/item/latest?type=follow");
        assertShows(followed, "Career turning point");
        assertFalse("an item of a teller not followed", shows(followed.getWindow().getDecorView(), "Your love this year"));
        OnScreen.picture(followed, "older-latest-followed");
        Activity ranking = open(at(top, "daily_service_ranking.detail_url"));
        assertTrue(ranking instanceof CpRankingActivity);
        assertShows(ranking, at(top, "daily_service_ranking.ranked_services.0.name"));
        android.widget.ImageView servicePic = (android.widget.ImageView) ((ViewGroup) ranking.findViewById(R.id.cp_service_thumbnail)).getChildAt(0);
        pumpUntil(() -> servicePic.isShown() && servicePic.getDrawable() != null); // the service's picture, shown once loaded (ProfileImageView)
        OnScreen.seen(servicePic);
        OnScreen.picture(ranking, "l2-service-ranking");
        // the paid item ranking, and its Free tab the free items' ranking
        Activity items = open(at(top, "paid_item_ranking.detail_url"));
        assertShows(items, "1. " + at(top, "paid_item_ranking.ranked_items.0.name"));
        tapText(items, items.getString(R.string.list_show_free));
        assertShows(items, "1. " + at(legacy("cp/item/ranking/free", null), "ranked_items.0.name"));
        OnScreen.picture(items, "older-item-ranking-free");
        // the buyable menus and a recommendation unit
        assertShows(open("linefortune://cp/item/buyable_menu"), at(top, "buyable_menu.contents.0.name"));
        Activity unit = open("linefortune://recommendation/unit?id=501");
        assertShows(unit, "Love picks");
        assertShows(unit, "The two of you");
    }

    @Test
    public void l1_homeRankedServiceOpensThatService() {
        legacy("member/profile/update", BIRTHDAY);
        BootActivity boot = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
        JsonObject service = legacy("fortune/top", null).getAsJsonObject("daily_service_ranking").getAsJsonArray("ranked_services").get(0).getAsJsonObject();
        Activity detail = tap(boot, at(service, "ranking.rank") + ". " + at(service, "name"));
        assertTrue(detail instanceof CpDetailActivity);
        assertShows(detail, at(service, "name"));
        OnScreen.picture(detail, "older-home-service");
    }

    @Test
    public void l1_homeLatestItemOpensThatItem() {
        legacy("member/profile/update", BIRTHDAY); // else the home asks for it first
        BootActivity boot = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
        JsonObject item = legacy("fortune/top", null).getAsJsonObject("latest_item").getAsJsonArray("items").get(0).getAsJsonObject();
        Activity detail = tap(boot, at(item, "name"));
        assertTrue(detail instanceof CpItemDetailActivity);
        assertShows(detail, at(item, "description"));
        OnScreen.picture(detail, "older-home-item");
    }

    @Test
    public void l1_homeShortcutTilesOpenWhatTheyShow() {
        legacy("friend/add", "display_name=Hana");
        legacy("member/profile/update", BIRTHDAY);
        BootActivity boot = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
        pumpUntil(() -> boot.findViewById(R.id.shortcut_icon_top_2) != null && boot.findViewById(R.id.shortcut_icon_top_2).hasOnClickListeners());
        // the tile shows the best friend's chemistry over its banner once the banner's picture is in
        LegacyScreens.waitUntil(() -> LegacyScreens.shortcutTile(boot, R.id.shortcut_icon_top_2) != null && shows(LegacyScreens.shortcutTile(boot, R.id.shortcut_icon_top_2), "Hana"));
        assertShows(boot, "Hana");
        OnScreen.picture(boot, "l1-home-chemistry");
        tapTile(boot, R.id.shortcut_icon_top_2);
        Activity friends = next(boot);
        assertTrue(friends instanceof ChemistryItemResultListActivity);
        assertShows(friends, "Hana");
        // the star tile opens today's reading; a service's tile that service, under the name on its banner
        org.robolectric.Shadows.shadowOf(boot).receiveResult(friends.getIntent(), Activity.RESULT_CANCELED, null);
        tapTile(boot, R.id.shortcut_icon_top_1);
        Activity star = next(boot);
        assertTrue(star instanceof StarItemResultActivity);
        org.robolectric.Shadows.shadowOf(boot).receiveResult(star.getIntent(), Activity.RESULT_CANCELED, null);
        tapTile(boot, R.id.shortcut_icon_top_3);
        Activity service = next(boot);
        assertTrue(service instanceof CpDetailActivity);
        assertShows(service, at(legacy("fortune/top", null), "banners.2.target_info.name"));
    }

    /** Taps a home shortcut tile on the page shown (once a page turn has ended). */
    private static void tapTile(Activity home, int id) {
        LegacyScreens.waitUntil(() -> LegacyScreens.shortcutTile(home, id) != null);
        drainStarted();
        OnScreen.tap(LegacyScreens.shortcutTile(home, id));
    }

    private static final String BIRTHDAY = "birthday=1990-04-01";

    @Test
    public void l2_categoryLinkOpensItsSubCategoriesAndASubCategoryItsItems() {
        // the search tab's first category (Love), tapped as a returning member taps it
        jp.quatenex.linefortune.android.util.PreferenceUtils.setAutoRegisterForStarItem(true);
        jp.quatenex.linefortune.android.util.PreferenceUtils.setFavoriteServiceTutorialShown(true);
        BootActivity search = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.SEARCH_TAB_INDEX));
        assertShows(search, at(legacy("search/top", null), "category.categories.0.name"));
        OnScreen.picture(search, "older-search-tab");
        Activity subCategories = tap(search, at(legacy("search/top", null), "category.categories.0.name"));
        assertTrue(subCategories instanceof SubCategoryListActivity);
        assertShows(subCategories, "Marriage");
        assertFalse("a sub-category of another category", shows(subCategories.getWindow().getDecorView(), "Career"));
        OnScreen.picture(subCategories, "older-subcategories");
        // a sub-category tapped: its items and the category's consultations as two tabs
        JsonObject sub = legacy("cp/sub/category/list?parent_category_id=1", null);
        Activity tabs = tap(subCategories, at(sub, "subcategories.0.name"));
        assertTrue(tabs instanceof CategoryItemAndEntryListActivity);
        assertShows(tabs, "Your love this year");
        OnScreen.picture(tabs, "older-subcategory-tabs");
        // a sub-category's item list link
        Activity items = open(at(sub, "subcategories.0.item_list_url"));
        assertTrue(items instanceof CpSubcategoryItemListActivity);
        assertShows(items, "Your love this year");
        assertFalse("an item of another sub-category", shows(items.getWindow().getDecorView(), "The two of you"));
        OnScreen.picture(items, "older-subcategory-items");
        // a keyword of the search tab: its readings and consultations on two tabs named in words
        tapText(search, "love");
        assertShows(search, "Readings");
        assertShows(search, "Consultations");
    }

    @Test
    public void l6_oneStepTestShowsItsQuestionAndReading() {
        Activity top = open("linefortune://psychology/");
        assertTrue(top instanceof PsychologyTopActivity);
        JsonObject test = legacy("onestep/item/detail?item_code=p701", null).getAsJsonObject("item");
        tapTab(top, 1); // the free tests
        Activity detail = tap(top, at(test, "name"));
        assertTrue(detail instanceof OnestepItemDetailActivity);
        assertShows(detail, at(test, "question.question"));
        JsonObject reading = legacy("onestep/item/result?item_code=p701", "").getAsJsonObject("divine_result");
        drainStarted();
        OnScreen.tap(detail.findViewById(R.id.activity_onestep_item_detail_purchase_button));
        Activity result = next(detail);
        assertTrue(result instanceof OnestepItemResultActivity);
        assertShows(result, at(reading, "title"));
        OnScreen.picture(result, "older-onestep-result");
        LegacyScreens.shareChoices(result, () -> OnScreen.tap(result.findViewById(R.id.psychology_result_share)), "l8-onestep-share", "Friend", "Timeline");
        // a test the server does not know (a stale link): its error page under the title bar, which still closes
        Activity gone = open("linefortune://onestep/item/detail?item_code=p799");
        assertShows(gone, gone.getString(R.string.common_error_not_found));
        OnScreen.seen(gone.findViewById(R.id.common_error_reload_button));
        OnScreen.seen(gone.findViewById(R.id.title_bar_right_button_img));
        OnScreen.picture(gone, "l6-unknown-test");
    }

    @Test
    public void l6_flowchartTestGivesTheResultOfTheAnswers() {
        Activity top = open("linefortune://psychology/");
        tapTab(top, 1);
        Activity detail = tap(top, "Your hidden animal");
        assertTrue(detail instanceof FlowchartItemDetailActivity);
        assertShows(detail, "Three questions find the animal in you.");
        assertFalse("a control with no word over the screen", detail.findViewById(R.id.on_purchase).isShown());
        drainStarted();
        OnScreen.tap(detail.findViewById(R.id.no_share_purchase_button));
        Activity questions = next(detail);
        assertTrue(questions instanceof FlowchartItemQuestionActivity);
        assertShows(questions, "Do you like mornings?");
        tapText(questions, "Yes");
        assertShows(questions, "Do you enjoy crowds?");
        tapText(questions, "No");
        assertShows(questions, "Do you plan ahead?");
        tapText(questions, "Yes");
        assertShows(questions, "Dog: warm and loyal"); // two "Yes" of three
        // the result's stamp, as wide as its picture (the view takes the picture's width)
        android.widget.ImageView stamp = questions.findViewById(R.id.stamp);
        pumpUntil(() -> stamp.getDrawable() != null && stamp.getWidth() >= 100);
        assertTrue("the result's stamp is a sliver", OnScreen.seen(stamp).getWidth() >= 100);
        OnScreen.picture(questions, "older-flowchart-result");
        // its words read clearly on the result's ground (each text's colour as drawn, its alpha over the ground)
        int ground = ((android.graphics.drawable.GradientDrawable) ((View) questions.findViewById(R.id.description).getParent()).getBackground()).getColor().getDefaultColor();
        for (int id : new int[] {R.id.linear_item_flowchart_result_header_title, R.id.linear_item_flowchart_result_title, R.id.description}) {
            int ink = androidx.core.graphics.ColorUtils.compositeColors(((android.widget.TextView) OnScreen.seen(questions.findViewById(id))).getCurrentTextColor(), ground);
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(ink, ground);
            assertTrue(String.format("text #%08X on #%08X: contrast %.1f", ink, ground, contrast), contrast >= 4.5);
        }
        LegacyScreens.shareChoices(questions, () -> OnScreen.tap(questions.findViewById(R.id.linear_item_flowchart_result_btn_share)), "l8-flowchart-result-share", "Friend", "Timeline");
        // a priced test may be tried once shared: its Share to try offers the share screens
        Activity priced = open("linefortune://flowchart/item/detail?item_code=p703");
        View share = priced.findViewById(R.id.flowchart_item_detail_activity_on_share);
        LegacyScreens.shareChoices(priced, () -> { pumpUntil(() -> LegacyScreens.seen(share)); OnScreen.tap(share); }, "l8-flowchart-share", "Friend", "Timeline", "Twitter", "Facebook");
        // a share that went through opens the questions, saying the test can be taken now
        drainStarted();
        OnScreen.tap(share);
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.widget.ListView ways = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        pumpUntil(() -> ways.getChildCount() > 0);
        ways.performItemClick(OnScreen.seen(ways.getChildAt(0)), 0, 0);
        Activity shared = next(priced);
        shared.finish();
        shadowOf(priced).receiveResult(shared.getIntent(), Activity.RESULT_OK, null);
        Activity tried = next(priced);
        assertTrue(tried instanceof FlowchartItemQuestionActivity);
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) tried).getSupportFragmentManager();
        pumpUntil(() -> fm.getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null));
        android.app.AlertDialog thanks = (android.app.AlertDialog) fm.getFragments().stream().filter(f -> f instanceof AlertDialogFragment).map(f -> ((AlertDialogFragment) f).getDialog()).findFirst().get();
        assertTrue("the message after sharing", LegacyScreens.shows(thanks.getWindow().getDecorView(), "Thanks for sharing! You can take this test now."));
        OnScreen.picture(thanks, "l8-flowchart-shared");
        OnScreen.tap(thanks.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertShows(tried, "Do you fall in love quickly?");
    }

    @Test
    public void l7_chemistryListsAnAddedFriendAndOpensItsResult() {
        JsonObject friend = legacy("friend/add", "display_name=Hana").getAsJsonObject("friend");
        Activity list = open("linefortune://chemistry/item/result_list");
        assertTrue(list instanceof ChemistryItemResultListActivity);
        Activity result = tap(list, "Hana");
        assertTrue(result instanceof ChemistryItemResultActivity);
        assertShows(result, at(legacy("chemistry/item/result?friend_id=" + at(friend, "id"), ""), "divine_result.description"));
        OnScreen.picture(result, "older-chemistry-result");
        // a friend added by hand from the list's first row shows in the list
        tapText(list, list.getString(R.string.old_chemistry_add_friend));
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.widget.ListView ways = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        pumpUntil(() -> ways.getChildCount() > 1);
        ways.performItemClick(OnScreen.seen(ways.getChildAt(1)), 1, 1);
        pumpUntil(() -> list.findViewById(R.id.chemistry_add_friend_name) != null);
        android.widget.EditText name = list.findViewById(R.id.chemistry_add_friend_name);
        name.setText("Ren");
        OnScreen.seen(name);
        OnScreen.picture(list, "older-chemistry-add-friend");
        OnScreen.tap(list.findViewById(R.id.actionbar_right_btn));
        pumpUntil(() -> list.findViewById(R.id.chemistry_add_friend_name) == null);
        assertNull("the add form closes: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), list.findViewById(R.id.chemistry_add_friend_name));
        assertShows(list, "Ren");
        OnScreen.picture(list, "older-chemistry-added");
        // Edit: the list asks which friends to remove
        tapText(list, list.getString(R.string.edit));
        assertShows(list, "Choose friends to remove");
        assertShows(list, "Remove");
        OnScreen.picture(list, "l7-chemistry-edit");
        // a friend invited from the invite list (its link): the row's Invite asks to confirm, then shows the invitation sent
        Activity invite = open("linefortune://friend/non_user/list");
        // Ren's row in the invite list itself (the results under it list Ren too), once no loading spinner covers the screen
        View invitees = invite.findViewById(R.id.chemistry_invite_friend_listview);
        pumpUntil(() -> shows(invitees, "Ren") && LegacyScreens.dialogOver(invite) == null);
        assertNull("a dialog covers the invite list", LegacyScreens.dialogOver(invite));
        TextView ren = LegacyScreens.showing(invitees, "Ren");
        assertNotNull("the invite list shows no Ren", ren);
        OnScreen.seen(ren);
        View inviteRen = ((View) ren.getParent()).findViewById(R.id.button);
        OnScreen.tap(inviteRen);
        // the confirm dialog once it is on top: the results' loading spinner may still show over it a moment
        pumpUntil(() -> LegacyScreens.dialogOver(invite) != null && LegacyScreens.dialogOver(invite).findViewById(R.id.button_invite) != null);
        android.app.Dialog confirm = LegacyScreens.dialogOver(invite);
        assertTrue("Invite opens no confirm dialog", confirm != null && confirm.findViewById(R.id.button_invite) != null);
        View send = confirm.findViewById(R.id.button_invite);
        pumpUntil(() -> OnScreen.problem(send) == null);
        OnScreen.picture(confirm, "l7-invite-confirm");
        OnScreen.tap(send);
        pumpUntil(() -> !inviteRen.isEnabled());
        assertFalse("the invitation is not shown as sent", inviteRen.isEnabled());
        assertEquals(1, legacy("friend/stat", null).getAsJsonObject("friend_stat").get("invited_num").getAsInt());
        OnScreen.picture(invite, "l7-invite-sent");
        // a friend hidden: the my page's Hidden friends row lists them
        legacy("friend/hidden/add", "ids=" + at(friend, "id"));
        BootActivity mypage = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX));
        Activity hidden = tap(mypage, mypage.getString(R.string.old_mypage_friend_hide));
        assertTrue(hidden instanceof jp.quatenex.linefortune.android.activity.mypage.FriendHiddenListActivity);
        assertShows(hidden, "Hana");
        // its Unhide shows the friend again: off the list and off the server's hidden friends
        assertShows(hidden, hidden.getString(R.string.old_mypage_friend_hide));
        OnScreen.picture(hidden, "l7-hidden");
        tapText(hidden, hidden.getString(R.string.old_friend_unhide));
        pumpUntil(() -> !shows(hidden.getWindow().getDecorView(), "Hana"));
        assertFalse(shows(hidden.getWindow().getDecorView(), "Hana"));
        assertEquals(0, legacy("friend/hidden/list", null).getAsJsonArray("friends").size());
    }

    @Test
    public void l4_l14_l16_datesReadAsDates() {
        String date = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
        // a bought item's purchases (from its detail's history link): only that item's, each with its date
        legacy("cp/item/result?item_code=i1001", "");
        legacy("cp/item/result?item_code=i1004", "");
        Activity item = open("linefortune://cp/item/detail?item_code=i1001");
        pumpUntil(() -> item.findViewById(R.id.history_layout) != null && item.findViewById(R.id.history_layout).isShown());
        drainStarted();
        OnScreen.tap(item.findViewById(R.id.history_layout));
        Activity paid = next(item);
        assertTrue(paid instanceof CpItemPaidItemListActivity);
        assertNotNull(textMatching(paid, date));
        assertFalse("another item's purchase", shows(paid.getWindow().getDecorView(), "Money luck"));
        // the my page's Purchased fortunes: each purchase with its date
        BootActivity mypage = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.MYPAGE_TAB_INDEX));
        Activity purchases = tap(mypage, mypage.getString(R.string.old_mypage_paid_item));
        assertTrue(purchases instanceof jp.quatenex.linefortune.android.activity.mypage.MemberPaidItemListActivity);
        assertShows(purchases, "Money luck");
        assertNotNull(textMatching(purchases, date));
        // under its title; a purchase's row opens its saved reading
        assertShows(purchases, purchases.getString(R.string.old_mypage_paid_item));
        OnScreen.picture(purchases, "l4-purchases");
        Activity reading = tap(purchases, "Money luck");
        assertTrue(reading instanceof CpItemResultActivity);
        assertShows(reading, "Money luck");
        // coin charges: the date and the expiry
        assertNotNull(textMatching(launch(CoinManageActivity.class), date + ".*~" + date));
        // a notification's date on its detail
        Activity notices = launch(NotificationListActivity.class);
        Activity notice = tap(notices, at(legacy("notification/list", null), "notifications.0.message"));
        assertTrue(notice instanceof NotificationDetailActivity);
        assertNotNull(textMatching(notice, date));
    }

    @Test
    public void a6_expiredOlderSessionLogsOutToTheLogin() {
        LFApplication.getInstance().setUserToken("expired-session");
        BootActivity boot = launch(BootActivity.class);
        pumpUntil(() -> LFApplication.getInstance().getUserToken() == null);
        assertNull(LFApplication.getInstance().getUserToken());
        Activity again = next(boot);
        assertTrue(again instanceof BootActivity);
        Intent login = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the older login's mail button asks to accept the terms first (its own older terms screen)
        Activity loginScreen = LegacyScreens.start(login);
        Activity terms = tap(loginScreen, loginScreen.getString(R.string.old_login_mail));
        assertTrue(terms instanceof AcceptTermsActivity);
        assertFalse(terms.findViewById(R.id.tv_agree).isShown()); // one way to agree: the current terms screen's word stays hidden
        OnScreen.tap(terms.findViewById(R.id.accept_term_button_accept));
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    }

    /** The text of the screen that matches the pattern, seen by the user. */
    private static TextView textMatching(Activity screen, String regex) {
        java.util.function.Supplier<TextView> look = () -> first(screen.getWindow().getDecorView(), regex);
        pumpUntil(() -> look.get() != null);
        assertNotNull(screen.getClass().getSimpleName() + " shows nothing like " + regex, look.get());
        return OnScreen.seen(look.get());
    }

    private static TextView first(View v, String regex) {
        if (v instanceof TextView && v.isShown() && java.util.regex.Pattern.compile(regex).matcher(((TextView) v).getText()).find()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = first(((ViewGroup) v).getChildAt(i), regex);
                if (found != null) return found;
            }
        }
        return null;
    }


    @Test
    public void l4_freeItemOpensItsReadingAndAnUnknownItemTheErrorMessage() {
        legacy("member/profile/update", BIRTHDAY + "&gender=F"); // what the reading asks
        legacy("friend/add", "display_name=Hana");
        Activity item = open("linefortune://cp/item/detail?item_code=i1001");
        assertShows(item, "Your love this year");
        assertShows(item, at(legacy("cp/item/detail?item_code=i1001", null), "item.contents.1")); // what the reading tells
        OnScreen.picture(item, "older-item-detail");
        Activity result = tap(item, at(legacy("cp/item/detail?item_code=i1001", null), "item.payment.text"));
        assertTrue(result instanceof CpItemResultActivity);
        // the curtain closes over the reading (its name on the curtain), then opens on it
        View curtain = result.findViewById(R.id.cpAnimationView);
        LegacyScreens.waitUntil(() -> LegacyScreens.showing(curtain, "Your love this year") != null && LegacyScreens.showing(curtain, "Your love this year").isShown());
        OnScreen.picture(result, "l4-curtain");
        LegacyScreens.curtainPlayed(result);
        assertShows(result, "Your heart");
        OnScreen.picture(result, "older-item-result");
        // its Share offers a friend or the timeline; a friend opens the friend picker
        drainStarted();
        tapText(result, result.getString(R.string.old_share));
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.widget.ListView ways = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView();
        pumpUntil(() -> ways.getChildCount() > 1);
        OnScreen.seen(ways.getChildAt(1));
        ways.performItemClick(OnScreen.seen(ways.getChildAt(0)), 0, 0);
        Activity share = next(result);
        assertTrue(share instanceof ShareFriendActivity);
        assertShows(share, share.getString(R.string.share_friend_tab_friend));
        // a friend tapped and confirmed: the reading is shared with them
        tapText(share, "Hana");
        pumpUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        OnScreen.picture(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog(), "older-share-confirm");
        OnScreen.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pumpUntil(share::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // the item read once: its page's purchases row opens the item's purchase history, a row per reading
        Activity again = open("linefortune://cp/item/detail?item_code=i1001");
        Activity history = tap(again, again.getString(R.string.old_mypage_paid_item));
        assertShows(history, "Purchase history");
        assertShows(history, "Your love this year");
        assertShows(history, at(legacy("cp/item/paid_item/list?item_code=i1001", null), "paid_items.0.payment_record.datetime"));
        OnScreen.picture(history, "l4-item-purchases");
        // an unknown item: the detail's error page under its title bar
        Activity unknown = open("linefortune://cp/item/detail?item_code=i999");
        assertShows(unknown, unknown.getString(R.string.common_error_not_found));
        OnScreen.picture(unknown, "b3-unknown-item");
    }

    @Test
    public void l5_webItemLinksOpenTheirPagesAndAFreeItemItsReading() {
        Activity top = open("linefortune://anan/top");
        assertTrue(top instanceof AnanTopActivity);
        assertTrue(page(top).contains("Money luck"));
        Activity item = open("linefortune://feature/item/detail?item_code=i1004");
        assertTrue(item instanceof WebItemDetailActivity);
        assertTrue(page(item).contains(at(legacy("cp/item/detail?item_code=i1004", null), "item.description")));
        Activity reading = tap(item, at(legacy("cp/item/detail?item_code=i1004", null), "item.payment.text"));
        assertTrue(reading instanceof WebItemContentActivity);
        assertTrue(page(reading).contains("Money flow"));
        // a priced web item: bought through the purchase dialog, its reading page opens with the paid item
        Activity priced = open("linefortune://feature/item/detail?item_code=i1002");
        drainStarted();
        tapText(priced, at(legacy("cp/item/detail?item_code=i1002", null), "item.payment.text"));
        pumpUntil(() -> dialog(priced) != null);
        assertNotNull("the purchase asks to confirm", dialog(priced));
        OnScreen.picture(dialog(priced), "older-web-item-purchase");
        OnScreen.tap(dialog(priced).findViewById(R.id.purchase_confirmation_button));
        Activity bought = next(priced);
        assertTrue(bought instanceof WebItemContentActivity);
        assertTrue(page(bought).contains("Your bond"));
        // the bought item's page again from its archive link
        String paid = Uri.parse(shadowOf((android.webkit.WebView) bought.findViewById(R.id.web)).getLastLoadedUrl()).getQueryParameter("paid_item_id");
        Activity archive = open("linefortune://feature/item/archive?paid_item_id=" + paid);
        assertTrue(archive instanceof jp.quatenex.linefortune.android.activity.feature.WebItemArchiveActivity);
        assertTrue(page(archive).contains("Your bond"));
    }

    private static android.app.Dialog dialog(Activity screen) {
        return dialog(screen, jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment.class);
    }

    /** The dialog of the screen's dialog fragment of that type, once shown. */
    private static android.app.Dialog dialog(Activity screen, Class<? extends android.support.v4.app.DialogFragment> type) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((android.support.v4.app.DialogFragment) f).getDialog() != null) return ((android.support.v4.app.DialogFragment) f).getDialog();
        return null;
    }

    /** The page a screen's web view loads, as the web host serves it with the headers the screen sends (a web view has no size under Robolectric, which runs no browser). */
    private static String page(Activity screen) {
        android.webkit.WebView web = screen.findViewById(R.id.web);
        pumpUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        OnScreen.picture(screen, "older-" + screen.getClass().getSimpleName());
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
            shadowOf(web).getLastAdditionalHttpHeaders().forEach(c::setRequestProperty);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void l9_aPostFromBeforeTodayIsLabelledWithItsDay() {
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        jp.quatenex.linefortune.android.model.LFForumPost post = new jp.quatenex.linefortune.android.model.LFForumPost();
        post.posted_at = midnight.getTimeInMillis() / 1000 - 9 * 3600; // yesterday afternoon
        String yesterday = post.getRelativePostedAt(RuntimeEnvironment.getApplication());
        assertTrue(yesterday, yesterday.startsWith("Yesterday "));
        post.posted_at -= 24 * 3600; // the afternoon before
        String before = post.getRelativePostedAt(RuntimeEnvironment.getApplication());
        assertTrue(before, before.startsWith("2 days ago "));
    }

    @Test
    public void l9_l11_postedEntryShowsItsWriterAndTheTellersQuestionTakesAnAnswer() throws Exception {
        legacy("member/profile/update", BIRTHDAY); // no nickname yet
        JsonObject entry = legacy("forum/entry/add", "content=Will+I+meet+someone%3F&service_code=s101&category_key=c31&commit=1").getAsJsonObject("entry");
        String id = at(entry, "entry_id");
        Activity detail = open("linefortune://forum/entry/detail?entry_id=" + id);
        assertTrue(detail instanceof ForumEntryDetailActivity);
        assertShows(detail, "Will I meet someone?");
        assertShows(detail, "Consultation"); // its title
        OnScreen.picture(detail, "older-forum-entry");
        Activity questions = tap(detail, detail.getString(R.string.old_entry_questions));
        assertTrue(questions instanceof TellerQuestionListActivity);
        String question = at(entry, "qas.0.posts.0.content");
        assertShows(questions, question);
        Activity answer = tap(questions, question);
        assertTrue(answer instanceof AnswerTellerQuestionActivity);
        assertShows(answer, "Answer the question");
        OnScreen.picture(answer, "l11-answer");
        // Cancel closes it; the question, tapped again in the list, opens it again
        tapText(answer, answer.getString(R.string.old_cancel));
        assertTrue("Cancel closes the answer", answer.isFinishing());
        answer = tap(open("linefortune://forum/entry/qa/list?entry_id=" + id), question);
        // a photo from the phone's gallery: Add photo opens the camera roll (storage access allowed), a tap picks it, Done hands it back
        Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity roll = tap(answer, answer.getString(R.string.old_add_photo));
        assertTrue(roll instanceof jp.quatenex.linefortune.android.activity.advice.forum.CameraRollActivity);
        android.widget.GridView photos = roll.findViewById(R.id.photo_grid);
        pumpUntil(() -> photos.getChildCount() == 2); // the camera shortcut and the photo
        // the album chooser: All photos and the Camera folder; the folder picked shows its photo alone
        OnScreen.tap(roll.findViewById(R.id.select_album_view));
        android.widget.ListView albums = roll.findViewById(R.id.album_list);
        pumpUntil(() -> albums.getChildCount() == 2);
        albums.performItemClick(OnScreen.seen(albums.getChildAt(1)), 1, 1);
        assertEquals("Camera", OnScreen.seen((TextView) roll.findViewById(R.id.select_album_view)).getText().toString());
        pumpUntil(() -> photos.getChildCount() == 1);
        photos.performItemClick(OnScreen.seen(photos.getChildAt(0)), 0, 0);
        ShadowLooper.idleMainLooper();
        OnScreen.seen(((ViewGroup) photos.getChildAt(0)).getChildAt(1)); // its check mark
        OnScreen.picture(roll, "l11-camera-roll");
        OnScreen.tap(roll.findViewById(R.id.right_button));
        assertTrue("Done hands the photo back", roll.isFinishing());
        shadowOf(answer).receiveResult(roll.getIntent(), Activity.RESULT_OK, shadowOf(roll).getResultIntent());
        assertShows(answer, "1"); // one photo attached
        // the answer typed and sent with the title's Send
        android.widget.EditText text = answer.findViewById(R.id.content_edit_text);
        text.setText("Since spring");
        OnScreen.seen(text);
        OnScreen.tap(answer.findViewById(R.id.right_button));
        LegacyScreens.pumpUntil(answer::isFinishing);
        assertTrue("Send posts the answer", answer.isFinishing());
        assertShows(open("linefortune://forum/entry/qa/list?entry_id=" + id), "Since spring");
        // answered, the teller advises: the entry shows the advice and takes a like, a comment and the writer's review
        String advice = at(legacy("forum/entry/detail?entry_id=" + id, null), "entry.advice.content");
        Activity advised = open("linefortune://forum/entry/detail?entry_id=" + id);
        assertShows(advised, advice);
        OnScreen.seen(advised.findViewById(R.id.entry_detail_view_like_count_view)); // the count not yet liked reads on its ground
        OnScreen.picture(advised, "l9-entry-like");
        OnScreen.tap(advised.findViewById(R.id.like_button_container));
        LegacyScreens.pumpUntil(() -> "1".equals(((android.widget.TextView) advised.findViewById(R.id.entry_detail_view_like_count_view)).getText().toString()));
        OnScreen.seen(advised.findViewById(R.id.entry_detail_view_like_count_view)); // and the liked count on its ground
        assertEquals("1", at(legacy("forum/entry/detail?entry_id=" + id, null), "entry.like_count"));
        android.widget.EditText comment = advised.findViewById(R.id.reply_content_view);
        comment.setText("Thank you, I will wait for spring");
        OnScreen.seen(comment);
        java.lang.reflect.Field loader = LFApplication.class.getDeclaredField("imageLoader");
        loader.setAccessible(true);
        loader.set(null, null); // the icons not yet in memory, as on a fresh start
        LFApplication.getRequestQueue().stop(); // and the network slow: the icon answers only after Cancel
        OnScreen.tap(advised.findViewById(R.id.reply_button));
        // the member has no nickname yet: the nickname dialog first; Cancel tapped before its icon is in closes it, and the icon's late answer throws nothing
        pumpUntil(() -> dialog(advised, jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment.class) != null);
        android.app.Dialog early = dialog(advised, jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment.class);
        OnScreen.tap(early.findViewById(R.id.nickname_update_dialog_fragment_on_cancel_button_click));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        LFApplication.getRequestQueue().start();
        String icon = at(legacy("member/profile", null), "member.image_url");
        pumpUntil(() -> dialog(advised, jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment.class) == null && LFApplication.getImageLoader().isCached(icon, 0, 0));
        assertTrue(!early.isShowing() && LFApplication.getImageLoader().isCached(icon, 0, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the loader hands its answers on in batches
        // Reply again: the dialog once more, whose Register saves the nickname and posts the comment
        OnScreen.tap(advised.findViewById(R.id.reply_button));
        pumpUntil(() -> dialog(advised, jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment.class) != null);
        android.app.Dialog nickname = dialog(advised, jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment.class);
        pumpUntil(() -> LegacyScreens.seen(nickname.findViewById(R.id.on_registration_button_click)));
        android.widget.EditText name = nickname.findViewById(R.id.nickname_update_dialog_fragment_nickname_edit_text);
        name.setText("Mika "); // typed with a trailing space: the checked, trimmed name is saved
        OnScreen.seen(name);
        OnScreen.seen(nickname.findViewById(R.id.nickname_update_dialog_fragment_on_cancel_button_click));
        OnScreen.picture(nickname, "l9-nickname-dialog");
        OnScreen.tap(nickname.findViewById(R.id.on_registration_button_click));
        LegacyScreens.pumpUntil(() -> comment.getText().length() == 0); // posted: the field is cleared, the comment listed
        assertEquals("Mika", at(legacy("member/profile", null), "member.nickname"));
        assertShows(advised, "Thank you, I will wait for spring");
        OnScreen.picture(advised, "l9-advised-entry");
        android.view.View share = advised.findViewById(R.id.entry_detail_view).findViewById(R.id.share);
        LegacyScreens.shareChoices(advised, () -> { LegacyScreens.seen(share); OnScreen.tap(share); }, "l8-consultation-share", "Friend", "Timeline", "Twitter", "Facebook");
        LegacyScreens.drainStarted();
        OnScreen.tap(advised.findViewById(R.id.review_view));
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity review = LegacyScreens.start(write);
        assertTrue(review instanceof jp.quatenex.linefortune.android.activity.advice.forum.WriteReviewActivity);
        ((android.widget.RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        android.widget.EditText words = review.findViewById(R.id.review_content);
        words.setText("Kind and clear advice");
        OnScreen.seen(words);
        OnScreen.picture(review, "l12-forum-review");
        OnScreen.tap(review.findViewById(R.id.right_button)); // Post: the words pass the check, the review is sent
        LegacyScreens.pumpUntil(review::isFinishing);
        assertEquals("Kind and clear advice", at(legacy("forum/entry/detail?entry_id=" + id, null), "entry.review.content"));
        // the teller's page lists the entry with its writer (its text shown without spaces, as EntryDetailWithAdviceView shows it)
        Activity teller = open("linefortune://forum/service/profile?service_code=s101");
        assertShows(teller, "WillImeetsomeone?");
        assertShows(teller, "Mika");
        OnScreen.picture(teller, "older-forum-teller");
        LegacyScreens.drainStarted();
        OnScreen.tap(teller.findViewById(R.id.button_cp)); // the teller's fortunes
        assertTrue(LegacyScreens.next(teller) instanceof jp.quatenex.linefortune.android.activity.cp.CpDetailActivity);
        // the forum's recommendation unit lists it too
        Activity unit = open("linefortune://forum/recommendation/unit?id=1");
        assertShows(unit, "Forum picks");
        assertShows(unit, "WillImeetsomeone?");
        OnScreen.picture(unit, "older-forum-unit");
    }

    @Test
    public void l7_tarotResultShowsTheCard() {
        JsonObject card = legacy("tarot/item/result?item_code=tarot", null).getAsJsonObject("divine_result");
        Activity tarot = open("linefortune://tarot/");
        // the cards to pick from cover the reading until the user picks one
        View picker = tarot.findViewById(R.id.view_anim_tarot);
        pumpUntil(() -> OnScreen.problem(picker) == null);
        OnScreen.seen(picker);
        TextView body = tarot.findViewById(R.id.tarot_item_result_body);
        assertNotNull("the reading shows under the cards", OnScreen.problem(body));
        pumpUntil(() -> (boolean) field(picker, "ready"));
        OnScreen.picture(tarot, "older-tarot-cards");
        // a tap on the centre stack's top card (three rows of three stacks) once the cards are dealt
        assertTrue("the cards are never dealt", (boolean) field(picker, "ready"));
        float x = picker.getWidth() / 2f, y = 6 + (int) field(picker, "cardHeight") * 1.5f;
        pumpUntil(() -> {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
            return picker.getVisibility() == View.GONE;
        });
        assertShows(tarot, at(card, "name"));
        assertShows(tarot, at(card, "body"));
        OnScreen.picture(tarot, "older-tarot-reading");
    }

    /** A field of the tarot picker: whether it has dealt its cards and takes a pick (its deal runs on the wall clock), its card size. */
    private static Object field(View picker, String name) {
        try {
            java.lang.reflect.Field field = picker.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's gallery as MediaStore lists it: one photo in the Camera folder. */
    public static class Gallery extends android.content.ContentProvider {
        /** Its photo, a small blue picture in the app's cache. */
        public static java.io.File photo() {
            java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(new int[] {0xFF3366CC, 0xFF3366CC, 0xFF3366CC, 0xFF3366CC}, 2, 2, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            return photo;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            java.io.File photo = photo();
            android.database.MatrixCursor photos = new android.database.MatrixCursor(projection);
            photos.addRow(projection.length == 1 ? new Object[] {photo.getPath()} : new Object[] {photo.getPath(), "1", "Camera"});
            return photos;
        }
    }
}
