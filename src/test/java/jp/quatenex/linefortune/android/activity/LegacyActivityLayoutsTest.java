package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import jp.quatenex.linefortune.android.activity.advice.forum.ForumTellerRankingActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectEntryCategoryActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectEntrySubCategoryActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectTellerActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ReportPostActivity;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpItemDetailActivity;
import jp.quatenex.linefortune.android.activity.feature.FeatureActivity;
import jp.quatenex.linefortune.android.fragment.PurchaseConfirmationDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.AdviceTellerDialogFragment;
import jp.quatenex.linefortune.android.fragment.advice.forum.NicknameUpdateDialogFragment;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;
import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Older screens (C5, L2, L4-L6, L8, L10-L12) opened from their links, the older home or the screens before them (L10's
 * categories and L12's report from their intents) against the server replacement.
 * The expected texts are read from the answers the screens read: psychology/top lists its tests under
 * latest_item/free_item/priced_item, and the report reasons are report_reasons[].text (LFReportReason).
 */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyActivityLayoutsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l2_categoryListShowsTheCategories() {
        String name = at(legacy("cp/category/list", null), "categories.0.name");
        // the item ranking's title word opens the categories; one picked, the ranking opens again for it
        Activity ranking = LegacyScreens.open("linefortune://cp/item/ranking/paid");
        Activity categories = LegacyScreens.tap(ranking, ranking.getString(R.string.category_select));
        assertTrue(categories instanceof CpCategoryListActivity);
        assertShows(categories, name);
        OnScreen.seen(categories.findViewById(R.id.category_selected_icon)); // the first row, All categories, marked as the current one
        LegacyScreens.tapText(categories, name);
        assertTrue(categories.isFinishing());
        shadowOf(ranking).receiveResult(categories.getIntent(), shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        Activity picked = LegacyScreens.next(ranking);
        assertShows(picked, ranking.getString(R.string.category_of_genre, name));
        // its (paid) ranking lists an item of that category and none of another
        String mine = null, other = null;
        for (com.google.gson.JsonElement e : legacy("cp/item/ranking/paid", null).getAsJsonArray("ranked_items")) {
            if (at(e.getAsJsonObject(), "category.name").equals(name)) mine = mine != null ? mine : at(e.getAsJsonObject(), "name");
            else other = other != null ? other : at(e.getAsJsonObject(), "name");
        }
        assertShows(picked, mine);
        assertTrue(name + "'s ranking lists " + other, LegacyScreens.showing(picked.getWindow().getDecorView(), other) == null);
    }

    /** A partner's profile kept on this device, as the partner form leaves it. */
    private static void keepPartnerOnDevice() {
        jp.quatenex.linefortune.android.model.LFMemberParam partner = new jp.quatenex.linefortune.android.model.LFMemberParam();
        partner.first_name = "Ken";
        partner.last_name = "Mori";
        partner.birthday = "1988-11-02";
        jp.quatenex.linefortune.android.LocalTargetProfileListManager.getInstance().addProfile(partner);
    }

    @Test
    public void l4_itemDetailShowsTheItemAndItsPurchaseTheBalance() {
        // a priced reading for two (from its link), by a member who has given no birthday, with a partner kept on this device
        legacy("member/profile/update", "first_name=Hana&last_name=Sato");
        keepPartnerOnDevice();
        JsonObject item = legacy("cp/item/detail?item_code=i1002", null).getAsJsonObject("item");
        CpItemDetailActivity detail = (CpItemDetailActivity) LegacyScreens.open("linefortune://cp/item/detail?item_code=i1002");
        assertShows(detail, at(item, "name"));
        // its purchase button asks the birthday first (only that: the name is given), then the partner
        OnScreen.tap(detail.findViewById(R.id.purchase_button));
        pumpUntil(() -> LegacyScreens.seen(detail.findViewById(R.id.member_birthday)));
        assertTrue(!detail.findViewById(R.id.member_name).isShown());
        OnScreen.tap(detail.findViewById(R.id.member_birthday));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        date.updateDate(1990, 4, 15);
        pumpUntil(() -> date.getButton(DialogInterface.BUTTON_POSITIVE).getWidth() > 0);
        OnScreen.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertShows(detail, "1990/05/15");
        OnScreen.picture(detail, "l4-confirm-birthday");
        OnScreen.tap(detail.findViewById(R.id.title_bar_right_button));
        pumpUntil(() -> LegacyScreens.seen(detail.findViewById(R.id.profile_selection_list)));
        assertEquals("1990-05-15", at(legacy("member/profile", null), "member.birthday"));
        LegacyScreens.tapText(detail, "MoriKen");
        OnScreen.picture(detail, "l4-select-partner");
        OnScreen.tap(detail.findViewById(R.id.divine_button));
        // then the purchase, confirmed with the member's coin balance
        pumpUntil(() -> dialogOf(detail) != null);
        TextView balance = (TextView) dialogOf(detail).findViewById(R.id.payment_coin_balance_textview);
        OnScreen.picture(dialogOf(detail), "CpItemPurchaseDialog");
        assertEquals(at(legacy("member/coin/balance", null), "coin.total"), OnScreen.seen(balance).getText().toString());
        // bought: the reading opens
        LegacyScreens.drainStarted();
        OnScreen.tap(dialogOf(detail).findViewById(R.id.purchase_confirmation_button));
        Activity result = LegacyScreens.next(detail);
        assertTrue(result instanceof jp.quatenex.linefortune.android.activity.cp.CpItemResultActivity);
        LegacyScreens.curtainPlayed(result);
        assertShows(result, "Your bond");
        assertShows(result, "MoriKen"); // the partner's profile under the member's
        OnScreen.picture(result, "l4-result-for-two");
        jp.quatenex.linefortune.android.LocalTargetProfileListManager.getInstance().removeProfiles(java.util.Arrays.asList(0));
        // the balance is now short for a 500-coin item: the dialog offers the coin charge instead
        CpItemDetailActivity dear = (CpItemDetailActivity) LegacyScreens.open("linefortune://cp/item/detail?item_code=i1003");
        assertShows(dear, "Career turning point");
        OnScreen.tap(dear.findViewById(R.id.purchase_button));
        pumpUntil(() -> dialogOf(dear) != null);
        OnScreen.picture(dialogOf(dear), "older-charge-dialog");
        assertTrue(LegacyScreens.shows(dialogOf(dear).getWindow().getDecorView(), dear.getString(R.string.charge_required_coin)));
        LegacyScreens.drainStarted();
        OnScreen.tap(dialogOf(dear).findViewById(R.id.purchase_confirmation_button));
        assertTrue(LegacyScreens.next(dear) instanceof jp.quatenex.linefortune.android.activity.mypage.CoinChargeActivity);
    }

    private static android.app.Dialog dialogOf(CpItemDetailActivity detail) {
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseConfirmationDialogFragment && ((PurchaseConfirmationDialogFragment) f).getDialog() != null) return ((PurchaseConfirmationDialogFragment) f).getDialog();
        }
        return null;
    }

    @Test
    public void l5_featureTopShowsItsItems() {
        legacy("member/profile/update", "birthday=1990-04-01"); // else the home asks for it first
        BootActivity boot = launch(BootActivity.class, new Intent().putExtra("tab_index", BootActivity.HOME_TAB_INDEX));
        pumpUntil(() -> LegacyScreens.seen(boot.findViewById(R.id.home_feature_title)));
        LegacyScreens.drainStarted();
        OnScreen.tap(boot.findViewById(R.id.home_feature_title)); // the home's Features header
        Activity feature = LegacyScreens.next(boot);
        assertTrue(feature instanceof FeatureActivity);
        assertShows(feature, at(legacy("feature/top", null), "items.0.name"));
        // a web item's row opens its web item page
        Activity item = LegacyScreens.tap(feature, at(legacy("feature/top", null), "items.0.name"));
        assertTrue(item instanceof jp.quatenex.linefortune.android.activity.feature.WebItemDetailActivity);
        OnScreen.picture(item, "l5-feature-web-item");
        // its page's share link (linefortune://webview/feature/share, with the page's address) offers the share screens
        android.webkit.WebView web = item.findViewById(R.id.web);
        LegacyScreens.shareChoices(item, () -> shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "linefortune://webview/feature/share?item_code="
                + at(legacy("feature/top", null), "items.0.item_code") + "&url=http%3A%2F%2F127.0.0.1%2Fshare&content=My+reading"), "l8-web-item-share", "Friend", "Timeline", "Twitter", "Facebook");
    }

    @Test
    public void l6_psychologyTopShowsItsTests() {
        assertShows(LegacyScreens.open("linefortune://psychology/"), at(legacy("psychology/top", null), "latest_item.items.0.name"));
    }

    @Test
    public void l12_reportIsSentWithTheChosenReason() {
        // another member's consultation: a long press offers Report (ForumEntryDetailActivity.showSelectActionDialog)
        api.login("l12-other-member");
        String other = at(legacy("forum/entry/add", "content=Is+it+love%3F&service_code=s101&category_key=c31&commit=1").getAsJsonObject("entry"), "entry_id");
        api.login("old-activities-user");
        Activity entry = LegacyScreens.open("linefortune://forum/entry/detail?entry_id=" + other);
        assertShows(entry, "Is it love?");
        LegacyScreens.drainStarted();
        OnScreen.seen(entry.findViewById(R.id.entry_detail_view)).performLongClick();
        Activity report = channel(entry, 0);
        assertTrue(report instanceof ReportPostActivity);
        assertShows(report, "Report"); // its title
        String reason = at(legacy("support/report/reason/list", null), "report_reasons.0.text");
        assertShows(report, reason);
        LegacyScreens.tapText(report, reason);
        LegacyScreens.tapText(report, report.getString(R.string.old_send));
        pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        OnScreen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        pumpUntil(report::isFinishing);
        assertTrue("the report screen closes once the report is sent", report.isFinishing());
    }

    @Test
    public void c5_starResultShowsTodaysReadingAndTomorrowsOnItsTab() {
        JsonObject result = legacy("star/item/result", null);
        Activity star = LegacyScreens.open("linefortune://star/");
        assertShows(star, at(result, "divine_result.food_name"));
        // the result's stamp and the lucky stamp above the lucky food and item, once their pictures are in (the stand-in's are 4 px)
        android.widget.ImageView stamp = star.findViewById(R.id.luck_stamp), resultStamp = star.findViewById(R.id.result_stamp);
        LegacyScreens.waitUntil(() -> stamp.getDrawable() != null && resultStamp.getDrawable() != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        OnScreen.picture(star, "c5-star");
        assertTrue("lucky stamp " + stamp.getHeight(), OnScreen.seen(stamp).getHeight() >= 48);
        assertTrue("result stamp " + resultStamp.getHeight(), OnScreen.seen(resultStamp).getHeight() >= 48);
        LegacyScreens.tapTab(star, 1);
        assertShows(star, at(result, "divine_result_tomorrow.food_name"));
        // share with a friend: the share control's first channel (StarItemResultFragment.onShare)
        LegacyScreens.drainStarted();
        OnScreen.tap(visibleShareControl(star));
        Activity share = channel(star, 0);
        assertTrue(share instanceof ShareFriendActivity);
        assertShows(share, share.getString(R.string.share_friend_tab_friend));
        // back on the result, its second channel posts to the timeline with the tab's preview
        shadowOf(star).receiveResult(share.getIntent(), Activity.RESULT_CANCELED, null);
        OnScreen.tap(visibleShareControl(star));
        Activity timeline = channel(star, 1);
        assertTrue(timeline instanceof ShareTimelineActivity);
        assertShows(timeline, at(result, "timeline_preview_tomorrow.title"));
        LegacyScreens.tapText(timeline, timeline.getString(R.string.old_post));
        pumpUntil(timeline::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(timeline).getResultCode());
    }

    /** The screen that channel [index] of the share list the screen shows opens (the star's: Friend, Timeline, Twitter, Facebook). */
    private static Activity channel(Activity screen, int index) {
        pumpUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.widget.ListView channels = ShadowAlertDialog.getLatestAlertDialog().getListView();
        pumpUntil(() -> channels.getChildCount() > index);
        channels.performItemClick(OnScreen.seen(channels.getChildAt(index)), index, index);
        return LegacyScreens.next(screen);
    }

    /** The star result's share list (its link, today's reading shown). */
    private static Activity starShare() {
        Activity star = LegacyScreens.open("linefortune://star/");
        assertShows(star, at(legacy("star/item/result", null), "divine_result.food_name"));
        LegacyScreens.drainStarted();
        OnScreen.tap(visibleShareControl(star));
        return star;
    }

    /** The share control of the tab on screen (each tab's fragment has one). */
    private static android.view.View visibleShareControl(Activity star) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        star.getWindow().getDecorView().findViewsWithText(found, star.getString(R.string.old_share), android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) if (v.getId() == R.id.star_item_result_fragment_on_share && LegacyScreens.seen(v)) return v;
        throw new AssertionError("no share control shown");
    }

    @Test
    public void l8_timelineShareIsPostedAndReturnsOk() {
        // a reading's Share: Timeline posts it
        legacy("member/profile/update", "birthday=1990-04-01&gender=F"); // what the reading asks
        Activity item = LegacyScreens.open("linefortune://cp/item/detail?item_code=i1001");
        Activity result = LegacyScreens.tap(item, at(legacy("cp/item/detail?item_code=i1001", null), "item.payment.text"));
        LegacyScreens.curtainPlayed(result);
        assertShows(result, "Your heart"); // the reading, once its opening animation has ended
        LegacyScreens.drainStarted();
        LegacyScreens.tapText(result, result.getString(R.string.old_share));
        Activity activity = channel(result, 1);
        assertTrue(activity instanceof ShareTimelineActivity);
        assertShows(activity, at(legacy("cp/item/detail?item_code=i1001", null), "item.name")); // the card names the reading shared
        assertShows(activity, at(legacy("cp/item/detail?item_code=i1001", null), "item.description")); // and says what it tells
        OnScreen.picture(activity, "l8-timeline-card");
        assertEquals(activity.getColor(R.color.black), ((TextView) activity.findViewById(R.id.activity_title_text)).getCurrentTextColor()); // the Share heading reads dark on the white bar
        LegacyScreens.tapText(activity, activity.getString(R.string.old_post));
        pumpUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the star result's Twitter: its share screen with the text to post
        Activity twitter = channel(starShare(), 2);
        assertTrue(twitter instanceof ShareTwitterActivity);
        assertShows(twitter, at(legacy("star/item/result", null), "divine_result.item_name"));
        // Facebook: its share screen with the reading's words, asking for the Facebook sign-in (not had here)
        Activity facebook = channel(starShare(), 3);
        assertTrue(facebook instanceof ShareFacebookActivity);
        assertShows(facebook, at(legacy("star/item/result", null), "divine_result.total.title"));
        assertEquals("com.facebook.LoginActivity", shadowOf(facebook).getNextStartedActivity().getComponent().getClassName());
        Activity star = LegacyScreens.open("linefortune://star/");
        assertShows(star, at(legacy("star/item/result", null), "divine_result.food_name"));
        LegacyScreens.shareChoices(star, () -> OnScreen.tap(visibleShareControl(star)), "l8-star-share", "Friend", "Timeline", "Twitter", "Facebook");
    }

    @Test
    public void l8_campaignConsultationAsksAShareFirstThroughTheShareDialog() {
        // a campaign's link (its context asks a share before the consultation): the forum tab's entry-type sheet, Private
        legacy("member/profile/update", "nickname=Hana&first_name=Hana&last_name=Sato&birthday=1990-05-15&gender=F");
        Activity forum = LegacyScreens.open("linefortune://forum/entry?context_code=spring-share");
        assertTrue(forum instanceof BootActivity);
        Activity categories = LegacyScreens.tap(forum, forum.getString(R.string.old_entry_private));
        // the first visit's nickname dialog holds the nickname; Cancel closes it
        android.support.v4.app.FragmentManager nfm = ((android.support.v4.app.FragmentActivity) categories).getSupportFragmentManager();
        pumpUntil(() -> nfm.getFragments().stream().anyMatch(f -> f instanceof NicknameUpdateDialogFragment && ((NicknameUpdateDialogFragment) f).getDialog() != null));
        android.app.Dialog nickname = ((NicknameUpdateDialogFragment) nfm.getFragments().stream().filter(f -> f instanceof NicknameUpdateDialogFragment).findFirst().get()).getDialog();
        pumpUntil(() -> LegacyScreens.shows(nickname.getWindow().getDecorView(), "Hana"));
        android.widget.ImageView icon = nickname.findViewById(R.id.icon_view);
        pumpUntil(() -> icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the member's icon in
        OnScreen.tap(nickname.findViewById(R.id.nickname_update_dialog_fragment_on_cancel_button_click));
        pumpUntil(() -> !nickname.isShowing());
        assertTrue(!nickname.isShowing() && !categories.isFinishing());
        JsonObject category = legacy("forum/category/list", null).getAsJsonArray("categories").get(0).getAsJsonObject();
        Activity subCategories = LegacyScreens.tap(categories, at(category, "name") + "  >");
        Activity tellers = LegacyScreens.tap(subCategories, at(legacy("forum/category/subcategory/list?parent_category_id=" + at(category, "id"), null), "subcategories.0.name"));
        pumpUntil(() -> firstShown(tellers, R.id.select_teller_list_item_view_check_icon_view) != null);
        OnScreen.tap(firstShown(tellers, R.id.select_teller_list_item_view_check_icon_view)); // the first teller listed
        // Next: not shared yet, so the share dialog; Facebook and Twitter open their share screens, each closing the dialog
        for (int way : new int[] {R.id.btn_share_facebook, R.id.btn_share_twitter, R.id.btn_share_timeline}) {
            LegacyScreens.drainStarted();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the last tap let go (taps are debounced till the next frame)
            LegacyScreens.tapText(tellers, tellers.getString(R.string.old_next));
            android.support.v4.app.FragmentManager tfm = ((android.support.v4.app.FragmentActivity) tellers).getSupportFragmentManager();
            pumpUntil(() -> tfm.getFragments().stream().anyMatch(f -> f instanceof jp.quatenex.linefortune.android.fragment.ShareDialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null));
            android.app.Dialog share = ((android.support.v4.app.DialogFragment) tfm.getFragments().stream().filter(f -> f instanceof jp.quatenex.linefortune.android.fragment.ShareDialogFragment).findFirst().get()).getDialog();
            pumpUntil(() -> LegacyScreens.seen(share.findViewById(way)));
            OnScreen.seen(share.findViewById(R.id.share_dialog_fragment_on_cancel_button_click));
            OnScreen.picture(share, "l8-share-dialog");
            OnScreen.tap(share.findViewById(way));
            Activity screen = LegacyScreens.next(tellers);
            assertTrue(!share.isShowing());
            if (way == R.id.btn_share_facebook) assertTrue(screen instanceof ShareFacebookActivity);
            else if (way == R.id.btn_share_twitter) assertTrue(screen instanceof ShareTwitterActivity);
            else {
                // the timeline: posted, the share is recorded and the writing screen opens
                assertTrue(screen instanceof ShareTimelineActivity);
                OnScreen.picture(screen, "l8-share-consultation");
                LegacyScreens.tapText(screen, screen.getString(R.string.old_post));
                pumpUntil(screen::isFinishing);
                LegacyScreens.drainStarted();
                shadowOf(tellers).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
                assertTrue(LegacyScreens.next(tellers) instanceof jp.quatenex.linefortune.android.activity.advice.forum.WriteEntryActivity);
                return;
            }
            screen.finish();
            shadowOf(tellers).receiveResult(screen.getIntent(), Activity.RESULT_CANCELED, null);
        }
    }

    /** L10: the entry-type sheet closed (Back) before its entry context comes: the context finds no sheet to fill, and the
     *  teller's page stays with its Post. */
    @Test
    public void l10_entryTypeSheetClosedBeforeItsContextComesLeavesThePage() {
        Activity page = LegacyScreens.open("linefortune://forum/service/profile?service_code=s102");
        android.view.View post = page.findViewById(R.id.button_post);
        pumpUntil(post::isShown);
        OnScreen.seen(post);
        // Post, then Back at once: the host's loop doesn't run in between, so the context can't have come yet
        post.performClick();
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) page).getSupportFragmentManager();
        fm.executePendingTransactions(); // the sheet asks for its context
        assertTrue(fm.findFragmentById(R.id.container_select_entry_type) != null);
        page.onBackPressed();
        pumpUntil(() -> fm.getFragments().stream().noneMatch(f -> f instanceof jp.quatenex.linefortune.android.fragment.LoadingDialogFragment));
        assertTrue(fm.findFragmentById(R.id.container_select_entry_type) == null);
        assertTrue(!page.isFinishing());
        assertShows(page, page.getString(R.string.old_teller_post));
        OnScreen.picture(page, "l10-entry-type-closed-early");
    }

    @Test
    public void l10_entryCategoryThenItsSubCategoryThenTheTellers() {
        // a member with a profile, and a partner kept on this device (the teller's readings ask names and birthdays)
        legacy("member/profile/update", "first_name=Hana&last_name=Sato&birthday=1990-05-15&gender=F");
        keepPartnerOnDevice();
        // a teller's page: its Post opens the entry-type sheet, whose Private starts the consultation
        Activity page = LegacyScreens.open("linefortune://forum/service/profile?service_code=s102");
        LegacyScreens.tapText(page, page.getString(R.string.old_teller_post));
        assertShows(page, page.getString(R.string.old_entry_private));
        OnScreen.picture(page, "l10-entry-type");
        LegacyScreens.tapText(page, page.getString(R.string.old_cancel)); // Cancel closes the sheet; Post opens it again
        pumpUntil(() -> !LegacyScreens.shows(page.getWindow().getDecorView(), page.getString(R.string.old_entry_private)));
        LegacyScreens.tapText(page, page.getString(R.string.old_teller_post));
        Activity categories = LegacyScreens.tap(page, page.getString(R.string.old_entry_private));
        assertTrue(categories instanceof SelectEntryCategoryActivity);
        assertShows(categories, "Choose a category");
        // a member with no nickname yet: the first visit asks for one, and Register saves it
        android.support.v4.app.FragmentManager nfm = ((android.support.v4.app.FragmentActivity) categories).getSupportFragmentManager();
        pumpUntil(() -> nfm.getFragments().stream().anyMatch(f -> f instanceof NicknameUpdateDialogFragment && ((NicknameUpdateDialogFragment) f).getDialog() != null));
        android.app.Dialog nickname = ((NicknameUpdateDialogFragment) nfm.getFragments().stream().filter(f -> f instanceof NicknameUpdateDialogFragment).findFirst().get()).getDialog();
        pumpUntil(() -> LegacyScreens.seen(nickname.findViewById(R.id.on_registration_button_click)));
        android.widget.EditText name = nickname.findViewById(R.id.nickname_update_dialog_fragment_nickname_edit_text);
        name.setText("Hana");
        OnScreen.seen(name);
        OnScreen.seen(nickname.findViewById(R.id.icon_view));
        OnScreen.seen(nickname.findViewById(R.id.nickname_update_dialog_fragment_on_cancel_button_click));
        OnScreen.picture(nickname, "l10-nickname");
        OnScreen.tap(nickname.findViewById(R.id.on_registration_button_click));
        pumpUntil(() -> !nickname.isShowing());
        assertEquals("Hana", at(legacy("member/profile", null), "member.nickname"));
        JsonObject category = legacy("forum/category/list", null).getAsJsonArray("categories").get(0).getAsJsonObject();
        String row = at(category, "name") + "  >"; // a category with sub-categories (ForumCategoryListAdapter)
        assertShows(categories, row);
        Activity subCategories = LegacyScreens.tap(categories, row);
        assertTrue(subCategories instanceof SelectEntrySubCategoryActivity);
        String subCategory = at(legacy("forum/category/subcategory/list?parent_category_id=" + at(category, "id"), null), "subcategories.0.name");
        Activity tellers = LegacyScreens.tap(subCategories, subCategory);
        assertTrue(tellers instanceof SelectTellerActivity);
        assertShows(tellers, "Choose a teller");
        JsonObject services = legacy("forum/service/list", null);
        String chosen = at(services, "forum_services.0.name"); // the other teller (the page's own is kept aside as the draft's)
        assertShows(tellers, chosen);
        // the sort row's second choice, tapped as a user taps it
        LegacyScreens.tapText(tellers, "New");
        assertShows(tellers, chosen);
        android.widget.ImageView tellerIcon = (android.widget.ImageView) ((android.view.ViewGroup) firstShown(tellers, R.id.ranking_teller_adapter_view_holder_teller_icon_view)).getChildAt(0);
        pumpUntil(() -> tellerIcon.isShown()); // the teller's picture, shown once loaded (ProfileImageView)
        OnScreen.seen(tellerIcon);
        OnScreen.picture(tellers, "older-select-teller");
        LegacyScreens.tapText(tellers, at(services, "forum_services.0.name")); // the row opens the teller's dialog, with its schedule
        android.support.v4.app.FragmentManager fm = ((android.support.v4.app.FragmentActivity) tellers).getSupportFragmentManager();
        pumpUntil(() -> fm.getFragments().stream().anyMatch(f -> f instanceof AdviceTellerDialogFragment));
        android.app.Dialog teller = ((AdviceTellerDialogFragment) fm.getFragments().stream().filter(f -> f instanceof AdviceTellerDialogFragment).findFirst().get()).getDialog();
        pumpUntil(() -> LegacyScreens.shows(teller.getWindow().getDecorView(), at(services, "forum_services.0.schedule.day_schedules.0.label")));
        OnScreen.picture(teller, "older-teller-dialog");
        assertTrue(LegacyScreens.shows(teller.getWindow().getDecorView(), at(services, "forum_services.0.schedule.day_schedules.0.events.0.label")));
        // the dialog closed, the first teller checked and Next: the writing screen for that teller's method
        teller.dismiss();
        pumpUntil(() -> !teller.isShowing());
        android.view.View chosenRow = LegacyScreens.find(tellers.getWindow().getDecorView(), chosen);
        while (chosenRow.findViewById(R.id.select_teller_list_item_view_check_icon_view) == null) chosenRow = (android.view.View) chosenRow.getParent();
        OnScreen.tap(chosenRow.findViewById(R.id.select_teller_list_item_view_check_icon_view));
        Activity write = LegacyScreens.tap(tellers, tellers.getString(R.string.old_next));
        assertTrue(write instanceof jp.quatenex.linefortune.android.activity.advice.forum.WriteEntryActivity);
        // the first visit's tutorial, once the screen is laid out: each step's hint over the dimmed screen, its light band on
        // the method row, the text, then the photo row (which comes up about a second after the second step's tap)
        android.widget.ImageView mask = write.findViewById(R.id.mask);
        int[] steps = {R.id.tutorial_1, R.id.tutorial_2, R.id.tutorial_3}, rows = {R.id.content_method, R.id.content_entry, R.id.content_camera_roll};
        for (int i = 0; i < 3; i++) {
            android.view.View hint = write.findViewById(steps[i]), lit = write.findViewById(rows[i]);
            pumpUntil(() -> mask.isShown() && hint.isShown());
            OnScreen.picture(write, "l10-write-tutorial-" + (i + 1));
            int[] band = band(mask), at = new int[2];
            lit.getLocationInWindow(at);
            assertTrue("step " + (i + 1) + "'s band " + band[0] + ".." + band[1] + " on its row " + at[1] + ".." + (at[1] + lit.getHeight()),
                    Math.abs(band[0] - at[1]) <= 1 && band[1] <= at[1] + lit.getHeight() + 1 && (i == 1 || band[1] >= at[1] + lit.getHeight() - 1));
            OnScreen.seen(hint);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the last tap let go (taps are debounced till the next frame)
            OnScreen.tap(hint);
        }
        pumpUntil(() -> !mask.isShown());
        assertShows(write, chosen);
        OnScreen.picture(write, "older-write-entry");
        // the consultation written, Next: the profiles sent with it; Next: its price; Post: posted, and its page opens
        android.widget.EditText text = write.findViewById(R.id.content_entry);
        text.setText("Will I meet someone this year?");
        OnScreen.seen(text);
        // the teller reads from a photo: the photo area opens the camera roll, which says what photo; one picked, Done hands it back
        org.robolectric.Robolectric.setupContentProvider(LegacyActivityJobsTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LegacyScreens.drainStarted();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the tutorial's last tap let go (taps are debounced till the next frame)
        OnScreen.tap(write.findViewById(R.id.content_camera_roll));
        Activity roll = LegacyScreens.next(write);
        assertTrue(roll instanceof jp.quatenex.linefortune.android.activity.advice.forum.CameraRollActivity);
        assertShows(roll, at(services, "forum_services.0.methods.0.image_info"));
        android.widget.GridView photos = roll.findViewById(R.id.photo_grid);
        pumpUntil(() -> photos.getChildCount() == 2); // the camera shortcut, then the photo
        photos.performItemClick(OnScreen.seen(photos.getChildAt(1)), 1, 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        OnScreen.picture(roll, "l10-camera-roll");
        OnScreen.tap(roll.findViewById(R.id.right_button));
        assertTrue("Done hands the photo back", roll.isFinishing());
        shadowOf(write).receiveResult(roll.getIntent(), Activity.RESULT_OK, shadowOf(roll).getResultIntent());
        TextView attached = write.findViewById(R.id.label_attached_images);
        pumpUntil(() -> LegacyScreens.seen(attached));
        assertEquals("1", OnScreen.seen(attached).getText().toString()); // one photo attached
        OnScreen.picture(write, "l10-photo-attached");
        Activity profiles = LegacyScreens.tap(write, write.getString(R.string.old_next));
        assertShows(profiles, "SatoHana"); // your profile as the method asks it: name, birthday, gender
        assertShows(profiles, LFEnum.LFGenderType.F.getDisplayName());
        // the partner: chosen on its own screen, whose Next hands the choice back
        LegacyScreens.drainStarted();
        OnScreen.tap(profiles.findViewById(R.id.select_target_container));
        android.content.Intent choose = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity targets = LegacyScreens.start(choose);
        assertTrue(targets instanceof jp.quatenex.linefortune.android.activity.advice.forum.SelectTargetActivity);
        assertShows(targets, "MoriKen");
        Activity add = LegacyScreens.tap(targets, targets.getString(R.string.target_profile_registration)); // the last card adds one
        assertTrue(add instanceof jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity);
        add.finish();
        org.robolectric.Shadows.shadowOf(targets).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);
        OnScreen.tap(targets.findViewById(R.id.check_icon));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        OnScreen.picture(targets, "l10-partner-chosen");
        LegacyScreens.tapText(targets, targets.getString(R.string.old_next));
        assertTrue("Next hands the partner back", targets.isFinishing());
        org.robolectric.Shadows.shadowOf(profiles).receiveResult(choose, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(targets).getResultIntent());
        assertShows(profiles, "MoriKen");
        LegacyScreens.drainStarted();
        OnScreen.tap(profiles.findViewById(R.id.on_profile_click)); // your profile: its editor, then back
        android.content.Intent editProfile = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity edit = LegacyScreens.start(editProfile);
        OnScreen.picture(edit, "l10-profile-edit");
        assertShows(edit, edit.getString(R.string.old_mypage_user_info));
        edit.finish();
        org.robolectric.Shadows.shadowOf(profiles).receiveResult(editProfile, Activity.RESULT_CANCELED, null);
        Activity confirm = LegacyScreens.tap(profiles, profiles.getString(R.string.old_next));
        assertShows(confirm, "Will I meet someone this year?");
        String balance = at(legacy("member/coin/balance", null), "coin.total");
        String price = at(services, "forum_services.0.payment.private_price");
        assertEquals(price, OnScreen.seen((TextView) confirm.findViewById(R.id.post_entry_activity_coin_view)).getText().toString());
        com.android.volley.toolbox.NetworkImageView tellerPicture = confirm.findViewById(R.id.sns_photo);
        pumpUntil(() -> tellerPicture.getDrawable() != null);
        OnScreen.seen(tellerPicture);
        OnScreen.picture(confirm, "older-post-entry");
        // Post: the price asked with the member's balance; Buy posts it, paid
        OnScreen.tap(confirm.findViewById(R.id.on_post_button_click));
        android.support.v4.app.FragmentManager cfm = ((android.support.v4.app.FragmentActivity) confirm).getSupportFragmentManager();
        pumpUntil(() -> cfm.getFragments().stream().anyMatch(f -> f instanceof PurchaseConfirmationDialogFragment));
        android.app.Dialog pay = ((PurchaseConfirmationDialogFragment) cfm.getFragments().stream().filter(f -> f instanceof PurchaseConfirmationDialogFragment).findFirst().get()).getDialog();
        assertEquals(balance, OnScreen.seen((TextView) pay.findViewById(R.id.payment_coin_balance_textview)).getText().toString());
        OnScreen.picture(pay, "older-post-pay");
        LegacyScreens.drainStarted();
        OnScreen.tap(pay.findViewById(R.id.purchase_confirmation_button));
        assertTrue(LegacyScreens.next(confirm) instanceof jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity);
        assertEquals(confirm.getString(R.string.toast_post_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.parseInt(balance) - Integer.parseInt(price), Integer.parseInt(at(legacy("member/coin/balance", null), "coin.total")));
        jp.quatenex.linefortune.android.LocalTargetProfileListManager.getInstance().removeProfiles(java.util.Arrays.asList(0));
    }

    /** The window rows [first, last] that the tutorial mask leaves clear down its middle column. */
    private static int[] band(android.widget.ImageView mask) {
        android.graphics.Bitmap dim = ((android.graphics.drawable.BitmapDrawable) mask.getDrawable()).getBitmap();
        android.graphics.Matrix toBitmap = new android.graphics.Matrix();
        mask.getImageMatrix().invert(toBitmap);
        int[] at = new int[2], band = {-1, -1};
        mask.getLocationInWindow(at);
        for (int y = 0; y < mask.getHeight(); y++) {
            float[] p = {mask.getWidth() / 2f, y};
            toBitmap.mapPoints(p);
            if (p[1] >= 0 && p[1] < dim.getHeight() && android.graphics.Color.alpha(dim.getPixel((int) p[0], (int) p[1])) == 0) {
                if (band[0] < 0) band[0] = at[1] + y;
                band[1] = at[1] + y + 1;
            }
        }
        return band;
    }

    @Test
    public void l10_aMethodAskingNoNameShowsTheProfileBoldWhiteOnItsGround() {
        // Tarot House asks a birthday only: the profiles screen hides the name and draws the rest bold white (ProfileDetailView)
        legacy("member/profile/update", "first_name=Hana&last_name=Sato&birthday=1990-05-15");
        jp.quatenex.linefortune.android.model.user.ForumEntryPack pack = new jp.quatenex.linefortune.android.model.user.ForumEntryPack();
        for (com.google.gson.JsonElement s : legacy("forum/service/list", null).getAsJsonArray("forum_services"))
            if (at(s.getAsJsonObject(), "name").equals("Tarot House"))
                pack.method = new com.google.gson.Gson().fromJson(s.getAsJsonObject().getAsJsonArray("methods").get(0), jp.quatenex.linefortune.android.model.LFForumServiceMethod.class);
        pack.entryType = jp.quatenex.linefortune.android.constants.ForumEntryType.PRIVATE;
        pack.targetPositions = new int[0];
        Activity profiles = launch(jp.quatenex.linefortune.android.activity.advice.forum.PreviewAdviceProfileActivity.class, new Intent().putExtra("forum_entry_data", pack));
        assertShows(profiles, "1990/05/15");
        assertTrue(!LegacyScreens.shows(profiles.getWindow().getDecorView(), "SatoHana"));
    }

    /** The first view with this id that is shown: the list's header rows (SelectTellerListItemView.showHeader) hold the teller views too, hidden. */
    private static android.view.View firstShown(Activity screen, int id) {
        return jp.quatenex.linefortune.android.page.authentic.JobScreens.first(screen.getWindow().getDecorView(), android.view.View.class, v -> v.getId() == id && v.isShown());
    }
}
