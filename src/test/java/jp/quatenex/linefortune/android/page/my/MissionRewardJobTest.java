package jp.quatenex.linefortune.android.page.my;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.databinding.ResultDetailBinding;
import app.mission.MissionListAdapter;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G1: the mission link opens the mission tab; claiming the reward of a completed mission adds its coins on the server, and the header then shows the coins of every mission's reward. */
@RunWith(AndroidHostRunner.class)
public class MissionRewardJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-mission-user");

    @Before
    public void setUp() throws Exception {
        // writing the profile completes the catalogue's "Fill in your profile" mission (30 coins)
        MyJobs.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"1990-05-17\"}");
    }

    static RecyclerView rewardList(View v) {
        return JobScreens.first(v, RecyclerView.class, r -> r.getAdapter() instanceof MissionListAdapter && r.getChildCount() > 0);
    }

    @Test
    public void claimedRewardOfACompletedMissionAddsItsCoins() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://home/mission", MainActivity.class);
        View decor = main.getWindow().getDecorView();
        MyJobs.waitFor(() -> rewardList(decor) != null);
        int before = server.coins();
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(main, "g1-mission");
        assertTrue(MyJobs.textStarting(decor, "Fill in your profile") != null); // the server's completed mission
        jp.quatenex.linefortune.android.OnScreen.seen(MyJobs.textStarting(decor, "Menus: 1")); // the rewards' limited menu count

        // the completed (not yet received) missions come first; the row's reward button claims it
        RecyclerView completed = rewardList(decor);
        ResultDetailBinding row = DataBindingUtil.getBinding(completed.getChildAt(0));
        MyJobs.tap(row.valueThree);

        MyJobs.waitFor(() -> server.coins() == before + 30);
        // with nothing left to receive, the header's Coins show what all the missions' coin rewards add up to (the catalogue's 5+5+30+20+20+10+10)
        MyJobs.waitFor(() -> JobScreens.first(decor, android.widget.TextView.class, t -> "100".contentEquals(t.getText()) && JobScreens.seenAt(t)) != null);
        jp.quatenex.linefortune.android.OnScreen.picture(main, "g1-mission-received");
        // the limited-menu mission's reward line says what its count counts
        ResultDetailBinding partner = DataBindingUtil.findBinding(JobScreens.first(decor, android.widget.TextView.class, t -> "Add a partner's profile".contentEquals(t.getText())));
        partner.valueOne.requestRectangleOnScreen(new android.graphics.Rect(0, 0, partner.valueOne.getWidth(), partner.valueOne.getHeight()), true);
        jp.quatenex.linefortune.android.OnScreen.picture(main, "g1-mission-limited-menu");
        assertEquals("Menus: 1", jp.quatenex.linefortune.android.OnScreen.seen(partner.valueOne).getText().toString());
    }

    /** A reward already taken on another device is refused (4500): the mission screen gets that error and no coins are added twice. */
    @Test
    public void rewardTakenElsewhereEndsInMissionRewardNotAvailable() throws Exception {
        MainActivity main = MyJobs.openLink("linefortune://home/mission", MainActivity.class);
        View decor = main.getWindow().getDecorView();
        MyJobs.waitFor(() -> rewardList(decor) != null);
        MyJobs.call(server.port(), "POST", "/v1/mission-completion/3/reward", server.token(), null); // the other device
        int after = server.coins();

        ResultDetailBinding row = DataBindingUtil.getBinding(rewardList(decor).getChildAt(0));
        MyJobs.tap(row.valueThree);

        welreno.MissionFragment tab = (welreno.MissionFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof welreno.MissionFragment).findFirst().get();
        MyJobs.waitFor(() -> tab.getViewModel().getErrors().getValue() != null);
        assertEquals(app.error3.OwnerInfo.MISSION_REWARD_NOT_AVAILABLE, app.bo.ExceptionMapper.INSTANCE.toError(tab.getViewModel().getErrors().getValue()).getType());
        assertEquals(after, server.coins());
    }

    /** A ticket mission's reward line names the ticket's grade by its word. */
    @Test
    public void ticketRewardLineNamesItsGrade() {
        jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem card = new com.google.gson.Gson().fromJson(
                "{\"type\":\"TICKET\",\"detail\":{\"ticketGrade\":\"GOLD\",\"rewardCount\":2}}",
                jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem.class);
        assertEquals("2 Gold tickets", new app.mission.MissionCardItemViewModel().formatRewardText(org.robolectric.RuntimeEnvironment.getApplication(), card));
    }
}
