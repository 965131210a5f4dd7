package jp.quatenex.linefortune.android.page.my;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.prefs.BadgeStore;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import welreno.MissionType2;

import static org.junit.Assert.assertEquals;

/** I3: while the main screen is up the app polls the badge; a completed mission's waiting reward badges the mission tab. */
@RunWith(AndroidHostRunner.class)
public class BadgePollingJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-badge-user");

    @Before
    public void setUp() throws Exception {
        // BadgeWorker is a process singleton: a poll left running by an earlier test of this JVM would keep start() a no-op
        app.bo.BadgeWorker.INSTANCE.stop();
        // writing the profile completes a mission whose reward is not yet received
        MyJobs.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"1990-05-17\"}");
    }

    @Test
    public void waitingMissionRewardBadgesTheMissionTab() throws Exception {
        // the app's start: the launcher forwards the checked-in user to the main screen
        android.app.Activity launch = jp.quatenex.linefortune.android.activity.LegacyScreens.launch(jp.quatenex.linefortune.android.page.launch.LaunchActivity.class, new android.content.Intent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(launch).getNextStartedActivity()).setup().get();
        MyJobs.waitFor(() -> BadgeStore.INSTANCE.getBadge() != null && BadgeStore.INSTANCE.getBadge().getMission());

        TabLayout tabs = main.findViewById(R.id.tabs);
        MyJobs.waitFor(() -> tabs.getTabAt(MissionType2.MISSION.ordinal()).getCustomView().findViewById(R.id.iv_new).getVisibility() == View.VISIBLE);
        jp.quatenex.linefortune.android.OnScreen.picture(main, "i3-badge");
        jp.quatenex.linefortune.android.OnScreen.seen(tabs.getTabAt(MissionType2.MISSION.ordinal()).getCustomView().findViewById(R.id.iv_new));
    }
}
