/*
 * These tests open older screens against the server replacement that LegacyApiRule runs for the
 * "old-activities-user" member, and check what a user sees there. Each test first sets or reads
 * the server's state through LegacyScreens.legacy. It then reaches a screen by an app link, by
 * building BootActivity, or through a my page row, and compares the visible text with values taken
 * from the server's answers. LegacyScreens moves between screens by draining and starting the
 * intents that a tap leaves behind, and pumpUntil runs the main looper until the answers arrive.
 * The settings test ends by reading the server's list back, to confirm that the switches' taps
 * reached it.
 */
package jp.quatenex.linefortune.android.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import jp.quatenex.linefortune.android.activity.advice.forum.ForumTellerRankingActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.SelectEntryCategoryActivity;
import jp.quatenex.linefortune.android.activity.advice.forum.ReportPostActivity;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity$CategoryViewType;
import jp.quatenex.linefortune.android.activity.cp.CpItemDetailActivity;
import jp.quatenex.linefortune.android.activity.feature.FeatureActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationListActivity;
import jp.quatenex.linefortune.android.activity.mypage.NotificationSettingActivity;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.view.SwitchView;
import jp.quatenex.linefortune.android.activity.mypage.ProfileEditActivity;
import jp.quatenex.linefortune.android.activity.psychology.PsychologyTopActivity;
import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFForumEntryContext;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.client.LegacyApiRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.android.activity.LegacyScreens.assertShows;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.at;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.launch;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.legacy;
import static jp.quatenex.linefortune.android.activity.LegacyScreens.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older screens L11 (from its link), L16 (from the older my page's rows, or for the settings offer the older start) against the server replacement. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyReadyLayouts2Test {

    /**
     * Each test gets a fresh rule, and legacy() calls made under it carry the user token that
     * LFApplication holds for the logged-in member.
     */
    @Rule
    public LegacyApiRule api = new LegacyApiRule("old-activities-user");

    @Test
    public void l11_tellerRankingShowsTheTellers() {
        // a member who came back to the first teller: its row counts two entries and ranks it first for repeat clients
        for (int i = 0; i < 2; i++) legacy("forum/entry/add", "content=Again&service_code=s101&category_key=c31&commit=1");
        // The name is read after the two posts, so it is whatever the server now ranks at index 0,
        // which is the teller the posts went to.
        String name = at(legacy("forum/ranking/service/list", null), "ranked_services.0.name");
        // open() routes the link through RouteActivity and returns the screen that the router
        // starts, not the router itself.
        Activity ranking = LegacyScreens.open("linefortune://forum/service/ranking");
        assertTrue(ranking instanceof ForumTellerRankingActivity);
        assertShows(ranking, name);
        // The count of 2 matches the loop's two posts; if the loop count changes, this argument
        // must change with it.
        assertShows(ranking, ranking.getString(R.string.advice_count_label, 2));
        assertShows(ranking, ranking.getString(R.string.repeat_rank, 1));
        assertShows(ranking, ranking.getString(R.string.old_forum_teller_ranking)); // its title bar, with Back
        OnScreen.picture(ranking, "l11-teller-ranking");
        // find() matches the whole text exactly, so the row's text must be the rank prefix "1."
        // joined directly to the name.
        Activity teller = LegacyScreens.tap(ranking, "1." + name); // the teller's row opens the teller's page
        assertTrue(teller instanceof jp.quatenex.linefortune.android.activity.advice.forum.TellerIntroductionActivity);
        assertShows(teller, name);
        android.widget.ImageView cover = teller.findViewById(R.id.teller_detail_teller_image);
        // The picture loads asynchronously, and pumpUntil returns without failing after 10 s, so a
        // missing picture shows up only in the check on the next line.
        pumpUntil(() -> cover.getDrawable() != null); // the teller's header picture
        OnScreen.seen(cover);
        OnScreen.picture(teller, "l11-teller-page");
        // tapText is used rather than tap, because Back starts no screen and next() would fail
        // when it finds no started intent.
        LegacyScreens.tapText(ranking, ranking.getString(R.string.old_back));
        assertTrue("Back leaves the ranking", ranking.isFinishing());
    }

    @Test
    public void l16_twentiethStartWithInformationOffOffersItsSetting() {
        // Important information is turned off at the server first, since the offer is about that
        // setting; 19 recorded launches make the start built next the twentieth one that the
        // test's name refers to.
        legacy("member/settings/notification/disable", "code=important-information");
        jp.quatenex.linefortune.android.util.PreferenceUtils.setAppLaunchCount(19);
        // setup() is used with the controller kept, so that the last line can take the activity
        // through pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<BootActivity> start = org.robolectric.Robolectric.buildActivity(BootActivity.class).setup();
        BootActivity boot = start.get();
        android.support.v4.app.FragmentManager fm = boot.getSupportFragmentManager();
        String ask = boot.getString(R.string.push_notification_settings_request);
        // Other dialog fragments may be present, so the match needs an AlertDialogFragment whose
        // dialog exists and shows the request text.
        pumpUntil(() -> fm.getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                && LegacyScreens.shows(((AlertDialogFragment) f).getDialog().getWindow().getDecorView(), ask)));
        // The same filter runs again to fetch the dialog; findFirst().get() throws if the pump
        // above timed out without a match.
        android.app.AlertDialog dialog = (android.app.AlertDialog) fm.getFragments().stream().filter(f -> f instanceof AlertDialogFragment && ((AlertDialogFragment) f).getDialog() != null
                && LegacyScreens.shows(((AlertDialogFragment) f).getDialog().getWindow().getDecorView(), ask)).map(f -> ((AlertDialogFragment) f).getDialog()).findFirst().get();
        OnScreen.picture(dialog, "l16-recommend");
        // Intents started before the tap are discarded, so the list below collects only what the
        // positive button opens.
        LegacyScreens.drainStarted();
        OnScreen.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // the settings screen among what the start opened (a first start also asks for the birthday)
        java.util.List<String> opened = new java.util.ArrayList<>();
        pumpUntil(() -> {
            // Each pump step empties the whole started queue and keeps every component, because
            // the start may open several screens in any order.
            for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(String.valueOf(i.getComponent()));
            return opened.stream().anyMatch(c -> c.contains(NotificationSettingActivity.class.getName()));
        });
        assertTrue(opened.toString(), opened.stream().anyMatch(c -> c.contains(NotificationSettingActivity.class.getName())));
        start.pause().stop().destroy(); // off the event bus, as the host leaves it
    }

    @Test
    public void l16_notificationsAndTheirSettingsAsTheServerHoldsThem() {
        // The notifications are read from the server up front, so the expected texts come from the
        // same data the list screen loads.
        JsonObject notifications = legacy("notification/list", null);
        BootActivity my = LegacyReadyLayoutsTest.myPage();
        Activity list = LegacyScreens.tap(my, my.getString(R.string.old_mypage_forum_notice)); // the my page's notifications row
        assertTrue(list instanceof NotificationListActivity);
        assertShows(list, at(notifications, "notifications.0.message"));
        Activity detail = LegacyScreens.tap(list, at(notifications, "notifications.0.message"));
        assertShows(detail, at(notifications, "notifications.0.detail"));
        // Replies are turned off only after the list checks, so the settings screen opened next
        // must load them as off.
        legacy("member/settings/notification/disable", "code=forum-information");
        my = LegacyReadyLayoutsTest.myPage();
        Activity settings = LegacyScreens.tap(my, my.getString(R.string.old_mypage_app_config)); // and its settings row
        assertTrue(settings instanceof NotificationSettingActivity);
        assertShows(settings, settings.getString(R.string.old_setting_forum_notification));
        // Both switches start from the server's state: important information is on, and replies
        // are off because of the call above.
        SwitchView system = OnScreen.seen((SwitchView) settings.findViewById(R.id.system_notification_setting_switch));
        SwitchView forum = OnScreen.seen((SwitchView) settings.findViewById(R.id.forum_notification_setting_switch));
        assertTrue("important information is on", system.isChecked());
        assertFalse("replies are off, as the server holds them", forum.isChecked());
        // the replies row turns them on at the server; the information row asks first, then turns it off
        LegacyScreens.tapText(settings, settings.getString(R.string.old_setting_forum_notification));
        // The toast is checked only after the switch flips, which shows that the server call
        // completed.
        pumpUntil(forum::isChecked);
        assertEquals(settings.getString(R.string.notification_status_on_message), ShadowToast.getTextOfLatestToast());
        // This row asks first: the switch stays checked until the dialog's positive button is
        // tapped.
        LegacyScreens.tapText(settings, settings.getString(R.string.old_setting_system_notification));
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        OnScreen.picture(ask, "l16-turn-off");
        assertTrue(LegacyScreens.shows(ask.getWindow().getDecorView(), settings.getString(R.string.notification_setting_off_message_system)));
        OnScreen.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pumpUntil(() -> !system.isChecked());
        assertFalse("important information off once the server holds it", system.isChecked());
        JsonArray held = legacy("member/settings/notification/list", null).getAsJsonArray("settings");
        // The expected "[true, false]" reads as important information disabled and replies
        // enabled, with index 0 and index 1 of the server's list holding those two settings in
        // that order.
        assertEquals("[true, false]", "[" + held.get(0).getAsJsonObject().get("is_disabled") + ", " + held.get(1).getAsJsonObject().get("is_disabled") + "]");
    }

}
