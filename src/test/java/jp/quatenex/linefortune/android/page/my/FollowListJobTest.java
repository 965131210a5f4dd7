package jp.quatenex.linefortune.android.page.my;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import follow.AuthenticFortuneFollowListFragment;
import follow.AuthenticFortuneFollowListViewModel;
import follow.FortuneFollowFragment;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.my.follow.FollowListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** H8: followed experts are listed on the follow list link's tabs (authentic follows, talk friends); unfollowing there removes them on the server. */
@RunWith(AndroidHostRunner.class)
public class FollowListJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-follows");

    @Test
    public void followedExpertIsListedAndUnfollowed() throws Exception {
        MyJobs.call(server.port(), "POST", "/v1/my/follows?serviceId=101", server.token(), null);
        FollowListActivity screen = MyJobs.openLink("linefortune://my/favorites", FollowListActivity.class);
        MyJobs.waitFor(() -> follows(screen) != null && follows(screen).getView() != null);
        AuthenticFortuneFollowListViewModel list = new ViewModelProvider(follows(screen)).get(AuthenticFortuneFollowListViewModel.class);
        MyJobs.waitFor(() -> list.getFollowList().getValue() != null);
        assertEquals(1, list.getFollowList().getValue().getResult().size());
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow");
        MyJobs.waitFor(() -> MyJobs.textStarting(follows(screen).requireView(), "Aoi Hoshino") != null
                || MyJobs.textStarting(follows(screen).requireView(), "Star Reader") != null);
        android.view.View bar = screen.getWindow().getDecorView();
        // the Talk tab touched keeps the title bar, which can't edit there, and so does the Fortune tab touched again
        MyJobs.tapTabKeepingTitleBar(screen, 1);
        MyJobs.waitFor(() -> talkFriends(screen) != null && talkFriends(screen).getView() != null);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow-talk-tab");
        // no talk favourites: the empty list's title and its note are both read, apart
        seenTexts(talkFriends(screen).requireView(), jp.quatenex.linefortune.android.R.string.favoritelisttalkfortune_subtitle_desc, jp.quatenex.linefortune.android.R.string.favoritelisttalkfortune_subtitle_empty);
        // a recommended expert's row: the name, a small rating inside the window with its review count beside it, and Follow, which adds the expert as a friend
        android.view.View talk = talkFriends(screen).requireView();
        MyJobs.waitFor(() -> MyJobs.textStarting(talk, "Mika Tsuki") != null);
        jp.quatenex.linefortune.android.OnScreen.seen(MyJobs.textStarting(talk, "Mika Tsuki"));
        MyJobs.inOneRow(talk.findViewById(jp.quatenex.linefortune.android.R.id.include_follow_talk_fortune_expert_ranking_part5), talk.findViewById(jp.quatenex.linefortune.android.R.id.include_follow_talk_fortune_expert_ranking_part6));
        jp.quatenex.linefortune.android.OnScreen.tap(jp.quatenex.linefortune.android.OnScreen.seen(MyJobs.textStarting(talk, screen.getString(jp.quatenex.linefortune.android.R.string.expert_button_follow))));
        MyJobs.waitFor(() -> listedOnServer("/v1/fortunes/talk/experts/friends") == 1);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow-talk-followed");
        MyJobs.tapTabKeepingTitleBar(screen, 0);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow-fortune-tab-again");
        // the title bar is one row: the back arrow, the title, Edit
        MyJobs.inOneRow(screen.findViewById(jp.quatenex.linefortune.android.R.id.include_editable_title_bar_back),
                screen.findViewById(jp.quatenex.linefortune.android.R.id.include_editable_title_bar_title), screen.findViewById(jp.quatenex.linefortune.android.R.id.include_editable_title_bar_edit));
        MyJobs.tap(MyJobs.textStarting(bar, screen.getString(jp.quatenex.linefortune.android.R.string.home_daily_edit))); // the title bar's edit word
        MyJobs.waitFor(() -> MyJobs.textStarting(bar, screen.getString(jp.quatenex.linefortune.android.R.string.home_daily_done)) != null);
        screen.onBackPressed(); // back while editing asks first; Cancel keeps editing
        androidx.appcompat.app.AlertDialog stop = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        jp.quatenex.linefortune.android.OnScreen.picture(stop, "h8-follow-stop-editing-confirm");
        assertNotNull(MyJobs.textStarting(stop.getWindow().getDecorView(), screen.getString(jp.quatenex.linefortune.android.R.string.nicknamepopup_desc_quitediting)));
        MyJobs.tap(stop.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));

        // edit mode rebinds the rows with their checkbox: tick the expert, then Delete under the list and confirm
        android.view.View box = follows(screen).requireView().findViewById(jp.quatenex.linefortune.android.R.id.include_follow_authentic_fortune_part1);
        MyJobs.tap(box);
        android.widget.TextView delete = MyJobs.textStarting(follows(screen).requireView(), screen.getString(jp.quatenex.linefortune.android.R.string.home_delete));
        MyJobs.waitFor(() -> ((android.widget.CheckBox) box).isChecked() && delete.isEnabled());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the box's tick is drawn
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow-edit");
        MyJobs.tap(delete);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the dialog is laid out
        jp.quatenex.linefortune.android.OnScreen.picture(confirm, "h8-follow-delete-confirm");
        // the confirm asks what it removes, and its OK button says Delete
        assertNotNull(MyJobs.textStarting(confirm.getWindow().getDecorView(), screen.getString(jp.quatenex.linefortune.android.R.string.home_follows_confirm_delete)));
        assertEquals(screen.getString(jp.quatenex.linefortune.android.R.string.home_delete), confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        MyJobs.tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        MyJobs.waitFor(() -> listedOnServer("/v1/my/follows") == 0);
        // the Fortune tab, now empty, says so above its recommendations
        seenTexts(follows(screen).requireView(), jp.quatenex.linefortune.android.R.string.favoritelist_desc_empty, jp.quatenex.linefortune.android.R.string.favoritelist_subtitle_empty);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h8-follow-fortune-tab-empty");
    }

    @Test
    public void talkExpertAddedAsFriendIsListedOnTheTalkTab() throws Exception {
        MyJobs.call(server.port(), "POST", "/v1/fortunes/talk/experts/201/friend", server.token(), null);
        FollowListActivity screen = MyJobs.openLink("linefortune://my/favorites?tab=talk", FollowListActivity.class);
        MyJobs.waitFor(() -> talkFriends(screen) != null && talkFriends(screen).getView() != null);
        MyJobs.waitFor(() -> MyJobs.textStarting(talkFriends(screen).requireView(), "Mika Tsuki") != null);
    }

    /** Waits for each text under root; then a user must see it, apart from the others. */
    private static void seenTexts(android.view.View root, int... strings) throws InterruptedException {
        for (int string : strings) {
            java.util.function.Supplier<android.widget.TextView> text = () -> jp.quatenex.linefortune.android.page.authentic.JobScreens.first(root, android.widget.TextView.class, t -> t.getText().toString().equals(root.getContext().getString(string)));
            MyJobs.waitFor(() -> text.get() != null);
            jp.quatenex.linefortune.android.OnScreen.seen(text.get());
        }
    }

    private static AuthenticFortuneFollowListFragment talkFriends(FollowListActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof AuthenticFortuneFollowListFragment) return (AuthenticFortuneFollowListFragment) f;
        return null;
    }

    private int listedOnServer(String path) {
        try {
            return MyJobs.call(server.port(), "GET", path, server.token(), null).getAsJsonObject().getAsJsonArray("result").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static FortuneFollowFragment follows(FollowListActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof FortuneFollowFragment) return (FortuneFollowFragment) f;
        return null;
    }
}
