package jp.quatenex.linefortune.android.fragment.menu;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import jp.quatenex.linefortune.android.activity.BirthdayUpdateActivity;
import jp.quatenex.linefortune.android.activity.BootActivity;
import jp.quatenex.linefortune.android.activity.LegacyScreens;
import jp.quatenex.linefortune.android.activity.mypage.ProfileEditActivity;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileEditActivity;
import jp.quatenex.linefortune.android.activity.mypage.TargetProfileManageActivity;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.advice.forum.CategoryEntryListActivity;
import jp.quatenex.linefortune.client.LegacyApiRule;

import jp.quatenex.linefortune.android.OnScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B4 tab host and its tabs: L1 home, the forum tab (L9), L13 my page (profile, partner profiles, first-start birthday); L9 an entry's category, writer and the liked entries. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BootTabsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-views-user");

    private static JsonObject legacy(String path) {
        return LegacyScreens.legacy(path, null);
    }

    private static BootActivity boot(int tab) {
        return LegacyScreens.launch(BootActivity.class, new Intent().putExtra("tab_index", tab));
    }

    @Test
    public void b4_tabsHoldTheirFragments() {
        // a returning member: offered the star favourite and shown the favourite tutorial before (a first start asks
        // for the birthday, and the tutorial lies over the tab menu); the tab menu takes taps once the home load ends
        jp.quatenex.linefortune.android.util.PreferenceUtils.setAutoRegisterForStarItem(true);
        jp.quatenex.linefortune.android.util.PreferenceUtils.setFavoriteServiceTutorialShown(true);
        // a consultation posted in the forum (the forum tab lists it)
        LegacyScreens.legacy("member/profile/update", "nickname=Mika&birthday=1990-04-01");
        LegacyScreens.legacy("forum/entry/add", "content=Will+I+meet+someone%3F&service_code=s101&category_key=c31&commit=1");
        // and one the teller has answered once the member answered its question (the tile then shows the advice)
        String asked = LegacyScreens.legacy("forum/entry/add", "content=Should+I+change+jobs%3F&service_code=s101&category_key=c31&commit=1")
                .getAsJsonObject("entry").get("entry_id").getAsString();
        String qa = legacy("forum/entry/qa/list?entry_id=" + asked).getAsJsonArray("qas").get(0).getAsJsonObject().get("qa_id").getAsString();
        LegacyScreens.legacy("forum/entry/qa/answer/add", "entry_id=" + asked + "&qa_id=" + qa + "&content=Since+spring&commit=1");
        String teller = legacy("forum/entry/detail?entry_id=" + asked).getAsJsonObject("entry").getAsJsonObject("advice").getAsJsonObject("actor").get("name").getAsString();
        BootActivity boot = boot(BootActivity.HOME_TAB_INDEX);
        // The home tab is shown first; its load ends before the user moves on.
        HomeFragment home = (HomeFragment) boot.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        LegacyScreens.pumpUntil(() -> home.mFortuneTopResult != null);
        ShadowLooper.idleMainLooper();
        String[] tabs = {HomeFragment.class.getName(), "jp.quatenex.linefortune.android.fragment.AdviceForumTopFragment",
                SearchFragment.class.getName(), MyPageFragment.class.getName()};
        int[] icons = {R.id.tab_menu_icon1, R.id.tab_menu_icon2, R.id.tab_menu_icon3, R.id.tab_menu_icon4};
        int[] words = {R.string.old_tab_home, R.string.old_tab_forum, R.string.old_tab_search, R.string.common_desc_mypage};
        for (int i : new int[] {0, 1, 2, 3, 1}) { // the forum tab again last: its entry opens on tap
            android.view.View icon = boot.findViewById(icons[i]);
            String tag = tabs[i];
            // a user waits for the tab menu, then taps again until the tab opens
            LegacyScreens.pumpUntil(() -> {
                if (OnScreen.problem(icon) != null) return false;
                OnScreen.tap(icon);
                boot.getSupportFragmentManager().executePendingTransactions();
                Fragment f = boot.getSupportFragmentManager().findFragmentByTag(tag);
                return f != null && f.isAdded() && f.getView() != null && f.getView().isShown();
            });
            OnScreen.seen(icon);
            assertShows(boot, boot.getString(words[i]));
            if (i == BootActivity.FORUM_TAB_INDEX) { // its entry tiles (text without spaces), the answered one with its teller
                assertShows(boot, "WillImeetsomeone?");
                assertShows(boot, "ShouldIchangejobs?");
                assertShows(boot, teller);
            }
            if (i == BootActivity.HOME_TAB_INDEX) { // the home's pictures arrive
                LegacyScreens.waitUntil(() -> banner(boot, R.id.shortcut_icon_center_1) != null && banner(boot, R.id.shortcut_icon_center_1).getDrawable() != null
                        && banner(boot, R.id.shortcut_icon_top_2).getBackground() != null);
                // no friends yet: the chemistry tile's placeholder carries its word
                OnScreen.seen(LegacyScreens.shortcutTile(boot, R.id.shortcut_icon_top_2));
                assertTrue("a word on the chemistry tile", wordAtFoot(((android.graphics.drawable.BitmapDrawable) banner(boot, R.id.shortcut_icon_top_2).getBackground()).getBitmap()));
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            OnScreen.picture(boot, "b4-tab" + i);
            Fragment f = boot.getSupportFragmentManager().findFragmentByTag(tabs[i]);
            assertNotNull("tab " + i, f);
            assertTrue("tab " + i + " shown", f.isAdded() && f.getView().isShown());
        }
        ShadowLooper.idleMainLooper(); // a moment after the tab tap (the tab menu takes one tap at a time)
        // a page notice the boot screen opened on start (notice SDK) was closed by the user
        for (Intent notice; (notice = org.robolectric.Shadows.shadowOf(boot).getNextStartedActivity()) != null; ) {
            org.robolectric.Shadows.shadowOf(boot).receiveResult(notice, android.app.Activity.RESULT_CANCELED, null);
        }
        android.app.Activity detail = LegacyScreens.tap(boot, "WillImeetsomeone?");
        assertTrue(detail instanceof jp.quatenex.linefortune.android.activity.advice.forum.ForumEntryDetailActivity);
        assertShows(detail, "Will I meet someone?");
    }

    @Test
    public void l1_homeShowsTheLatestItems() {
        String name = legacy("fortune/top").getAsJsonObject("latest_item").getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString();
        LegacyScreens.legacy("friend/add", "display_name=Hana");
        BootActivity boot = boot(BootActivity.HOME_TAB_INDEX);
        assertShows(boot, name);
        // the pictures arrive (the shortcut tiles' banners, the star and chemistry summaries, the latest items' thumbnails)
        int[] tiles = {R.id.shortcut_icon_top_1, R.id.shortcut_icon_top_2, R.id.shortcut_icon_top_3, R.id.shortcut_icon_center_1};
        android.widget.ImageView thumb = (android.widget.ImageView) ((android.view.ViewGroup) boot.findViewById(R.id.home_latest_list).findViewById(R.id.thumbnail)).getChildAt(0);
        LegacyScreens.waitUntil(() -> loaded(boot.findViewById(R.id.home_latest_list)) && LegacyScreens.shortcutTile(boot, tiles[0]) != null
                && rating(boot).isShown() && LegacyScreens.shows(LegacyScreens.shortcutTile(boot, tiles[1]), "Hana")
                && java.util.Arrays.stream(tiles).allMatch(t -> banner(boot, t) != null && banner(boot, t).getDrawable() != null
                        && (t == tiles[2] || t == tiles[3] || loaded(LegacyScreens.shortcutTile(boot, t).getChildAt(1)))));
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        OnScreen.picture(boot, "l1-home");
        // each tile shows its banner with its word drawn at its foot (the tiles draw no text of their own)
        for (int t : tiles) {
            OnScreen.seen(LegacyScreens.shortcutTile(boot, t));
            assertTrue("a word on tile " + t, wordAtFoot(((android.graphics.drawable.BitmapDrawable) banner(boot, t).getDrawable()).getBitmap()));
        }
        // the star tile's rating and the chemistry tile's best friend over their banners
        OnScreen.seen(rating(boot));
        assertShows(boot, "Hana");
        assertShows(boot, boot.getString(R.string.home_menu_divine_heart));
        // a latest item's picture is a tile beside its words
        assertTrue("thumbnail " + thumb.getHeight(), OnScreen.seen(thumb).getHeight() >= 48);
    }

    /** Whether a tile's picture has a word drawn at its foot (the tiles draw no text of their own). */
    private static boolean wordAtFoot(android.graphics.Bitmap art) {
        java.util.Set<Integer> foot = new java.util.HashSet<>();
        for (int x = 0; x < art.getWidth(); x++) foot.add(art.getPixel(x, art.getHeight() * 19 / 20));
        return foot.size() > 1;
    }

    /** The banner picture of a home shortcut tile. */
    private static android.widget.ImageView banner(BootActivity boot, int id) {
        return LegacyScreens.shortcutTile(boot, id) == null ? null : (android.widget.ImageView) LegacyScreens.shortcutTile(boot, id).getChildAt(0);
    }

    /** Whether each network picture under the view (a latest item's thumbnail, a tile's stamp) holds its bitmap. */
    private static boolean loaded(android.view.View v) {
        if (v instanceof com.android.volley.toolbox.NetworkImageView) return ((android.widget.ImageView) v).getDrawable() != null;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (!loaded(((android.view.ViewGroup) v).getChildAt(i))) return false;
        }
        return true;
    }

    /** The star tile's rating over its banner. */
    private static android.view.View rating(BootActivity boot) {
        return ((android.view.ViewGroup) LegacyScreens.shortcutTile(boot, R.id.shortcut_icon_top_1).getChildAt(1)).getChildAt(1);
    }

    @Test
    public void l13_myPageShowsTheMember() {
        LegacyScreens.legacy("member/profile/update", "nickname=Hana");
        String nickname = legacy("member/top").getAsJsonObject("member_profile").get("nickname").getAsString();
        BootActivity boot = boot(BootActivity.MYPAGE_TAB_INDEX);
        assertShows(boot, nickname);
        android.widget.ImageView icon = boot.findViewById(R.id.mypage_user_icon); // the member's picture, loaded from the server
        LegacyScreens.pumpUntil(() -> icon.getDrawable() != null);
        assertNotNull("the member's picture shows", OnScreen.seen(icon).getDrawable());
        OnScreen.picture(boot, "l13-mypage");
        // the profile row: the nickname row opens its editor holding the nickname
        android.app.Activity profile = LegacyScreens.tap(boot, boot.getString(R.string.old_mypage_user_info));
        assertTrue(profile instanceof ProfileEditActivity);
        assertShows(profile, nickname);
        LegacyScreens.tapText(profile, profile.getString(R.string.old_profile_nickname));
        ShadowLooper.idleMainLooper();
        OnScreen.picture(profile, "l13-nickname");
        TextView field = OnScreen.seen((TextView) profile.findViewById(R.id.nickname_edit_fragment_nickname_edit_text));
        assertEquals(nickname, field.getText().toString());
        // a new nickname: the editor's Save checks it and hands it back, the profile's Save stores it
        field.setText("Hanako"); // typed
        OnScreen.tap(profile.findViewById(R.id.nickname_edit_fragment_activity_title_view).findViewById(R.id.right_button));
        LegacyScreens.pumpUntil(() -> profile.findViewById(R.id.nickname_edit_fragment_nickname_edit_text) == null);
        assertShows(profile, "Hanako");
        // the gender row's chooser: the word picked is the gender stored
        OnScreen.tap(profile.findViewById(R.id.gender_container));
        android.widget.ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ShadowLooper.idleMainLooper();
        OnScreen.picture((android.app.Dialog) ShadowDialog.getLatestDialog(), "l13-gender");
        for (int i = 0; i < choices.getChildCount(); i++) {
            if ("Female".equals(OnScreen.seen((TextView) choices.getChildAt(i)).getText().toString())) choices.performItemClick(choices.getChildAt(i), i, i);
        }
        ShadowLooper.idleMainLooper();
        assertShows(profile, "Female");
        // a new picture: from the gallery, cropped (the crop screen), shown in place of the old one
        LegacyScreens.drainStarted();
        LegacyScreens.tapText(profile, profile.getString(R.string.old_profile_picture));
        ShadowLooper.idleMainLooper();
        android.widget.ListView ways = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(profile.getString(R.string.image_chooser_gallery), OnScreen.seen((TextView) ways.getChildAt(1)).getText().toString());
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(jp.quatenex.linefortune.android.activity.LegacyActivityJobsTest.Gallery.photo())));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        android.app.Activity cropped = org.robolectric.Robolectric.buildActivity(eu.janmuller.android.simplecropimage.CropImage.class, crop).create().get();
        shadowOf(profile).receiveResult(crop, shadowOf(cropped).getResultCode(), shadowOf(cropped).getResultIntent());
        ShadowLooper.idleMainLooper();
        android.widget.ImageView picture = profile.findViewById(R.id.profile_icon_view);
        OnScreen.picture(profile, "l13-new-picture");
        assertNotNull("the new picture shows", OnScreen.seen(picture).getDrawable());
        String oldPicture = legacy("member/top").getAsJsonObject("member_profile").get("image_url").getAsString();
        LegacyScreens.tapText(profile, profile.getString(R.string.old_save));
        LegacyScreens.pumpUntil(profile::isFinishing);
        assertNotEquals("the new picture uploaded", oldPicture, legacy("member/top").getAsJsonObject("member_profile").get("image_url").getAsString());
        assertEquals("Hanako", legacy("member/top").getAsJsonObject("member_profile").get("nickname").getAsString());
        assertEquals("F", legacy("member/profile").getAsJsonObject("member").get("gender").getAsString());
    }

    @Test
    public void l13_partnerProfileIsSavedOnceItHasAName() {
        BootActivity boot = boot(BootActivity.MYPAGE_TAB_INDEX);
        assertShows(boot, boot.getString(R.string.user_info_no_nick)); // a member without a nickname yet
        android.app.Activity partners = LegacyScreens.tap(boot, boot.getString(R.string.old_mypage_target_profile_setting));
        assertTrue("the partner profiles row opens them", partners instanceof TargetProfileManageActivity);
        android.app.Activity edit = LegacyScreens.tap(partners, partners.getString(R.string.target_profile_registration));
        assertTrue(edit instanceof TargetProfileEditActivity);
        assertShows(edit, edit.getString(R.string.old_profile_relationship));
        // without a name: not sent, the name marked missing
        LegacyScreens.tapText(edit, edit.getString(R.string.old_save));
        OnScreen.picture(edit, "l13-partner-missing");
        assertEquals(edit.getString(R.string.input_check), ShadowToast.getTextOfLatestToast());
        assertEquals(edit.getString(R.string.profile_name_missing), OnScreen.seen((TextView) edit.findViewById(R.id.name_text)).getText().toString());
        assertFalse("nothing is sent", edit.isFinishing());
        // the name row's editor: family and given names with their readings
        LegacyScreens.tapText(edit, edit.getString(R.string.old_profile_name));
        ShadowLooper.idleMainLooper();
        String[] name = {"\u5c71\u7530", "\u3084\u307e\u3060", "\u82b1\u5b50", "\u306f\u306a\u3053"};
        int[] fields = {R.id.last_name_kanji, R.id.last_name_kana, R.id.first_name_kanji, R.id.first_name_kana};
        for (int i = 0; i < fields.length; i++) {
            TextView field = edit.findViewById(fields[i]);
            field.setText(name[i]); // typed
            OnScreen.seen(field);
        }
        OnScreen.picture(edit, "l13-partner-name");
        OnScreen.tap(edit.findViewById(R.id.activity_title_right_button));
        ShadowLooper.idleMainLooper();
        assertEquals(name[0] + " " + name[2], OnScreen.seen((TextView) edit.findViewById(R.id.name_text)).getText().toString());
        // the relationship row's editor: the word typed shows in the row
        LegacyScreens.tapText(edit, edit.getString(R.string.old_profile_relationship));
        ShadowLooper.idleMainLooper();
        TextView relation = edit.findViewById(R.id.relationship_edit_text);
        relation.setText("Sister"); // typed
        OnScreen.seen(relation);
        OnScreen.picture(edit, "l13-partner-relationship");
        OnScreen.tap(edit.findViewById(R.id.activity_title_view).findViewById(R.id.right_button));
        LegacyScreens.pumpUntil(() -> edit.findViewById(R.id.relationship_edit_text) == null);
        assertShows(edit, "Sister");
        LegacyScreens.tapText(edit, edit.getString(R.string.old_save));
        LegacyScreens.pumpUntil(edit::isFinishing);
        assertTrue("saved", edit.isFinishing());
        assertEquals(name[2], legacy("member/profile").getAsJsonObject("member").get("target_first_name").getAsString());
        assertEquals("Sister", legacy("member/profile").getAsJsonObject("member").get("target_relation").getAsString());
        android.app.Activity again = LegacyScreens.tap(boot(BootActivity.MYPAGE_TAB_INDEX), boot.getString(R.string.old_mypage_target_profile_setting));
        assertShows(again, name[0] + name[2]);
    }

    @Test
    public void l13_firstStartAsksTheBirthdayAndSavesIt() {
        android.app.Activity ask = LegacyScreens.next(boot(BootActivity.HOME_TAB_INDEX));
        assertTrue(ask instanceof BirthdayUpdateActivity);
        assertShows(ask, ask.getString(R.string.old_birthday_prompt));
        OnScreen.tap(ask.findViewById(R.id.on_birthday_select));
        LegacyScreens.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 15);
        ShadowLooper.idleMainLooper();
        OnScreen.picture(picker, "l13-birthday-picker");
        assertEquals("1990", OnScreen.seen((TextView) picker.findViewById(android.content.res.Resources.getSystem().getIdentifier("date_picker_header_year", "id", "android"))).getText().toString());
        OnScreen.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        OnScreen.picture(ask, "l13-birthday");
        assertEquals("1990/05/15", OnScreen.seen((TextView) ask.findViewById(R.id.birthday_edit_text)).getText().toString());
        LegacyScreens.tapText(ask, ask.getString(R.string.old_birthday_confirm));
        LegacyScreens.pumpUntil(ask::isFinishing);
        assertEquals("1990-05-15", legacy("member/profile").getAsJsonObject("member").get("birthday").getAsString());
    }

    @Test
    public void l9_categoryEntriesShowTheCategory() {
        LegacyScreens.legacy("member/profile/update", "nickname=Mika&birthday=1990-04-01");
        String id = LegacyScreens.legacy("forum/entry/add", "content=Will+I+meet+someone%3F&service_code=s101&category_key=c31&commit=1")
                .getAsJsonObject("entry").get("entry_id").getAsString();
        String category = legacy("forum/entry/detail?entry_id=" + id).getAsJsonObject("entry").getAsJsonObject("category").get("name").getAsString();
        // the entry's category opens the category's entries (a tile's text shows without spaces)
        android.app.Activity detail = LegacyScreens.open("linefortune://forum/entry/detail?entry_id=" + id);
        android.app.Activity entries = LegacyScreens.tap(detail, category);
        assertTrue(entries instanceof CategoryEntryListActivity);
        assertShows(entries, category);
        assertShows(entries, "WillImeetsomeone?");
        // its writer opens the writer's entries
        org.robolectric.Shadows.shadowOf(detail).receiveResult(entries.getIntent(), android.app.Activity.RESULT_CANCELED, null);
        android.app.Activity writer = LegacyScreens.tap(detail, "Mika");
        assertTrue(writer instanceof jp.quatenex.linefortune.android.activity.advice.forum.UserForumEntryActivity);
        assertShows(writer, "WillImeetsomeone?");
        // liked: the my page's Liked consultations row lists it
        LegacyScreens.legacy("forum/entry/like", "entry_id=" + id);
        BootActivity boot = boot(BootActivity.MYPAGE_TAB_INDEX);
        android.app.Activity liked = LegacyScreens.tap(boot, boot.getString(R.string.old_mypage_my_liked));
        assertTrue(liked instanceof jp.quatenex.linefortune.android.activity.advice.forum.LikedForumEntryActivity);
        assertShows(liked, "WillImeetsomeone?");
    }
}
