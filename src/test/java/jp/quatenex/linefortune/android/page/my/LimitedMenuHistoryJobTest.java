package jp.quatenex.linefortune.android.page.my;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.StartMain;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuActivity;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuHistoryFragment;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedUnitActivity;
import app.history.UnitHistoryFragment;
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;

/** H6: the limited menu and limited unit history links show what the server holds for the user (none for a new user). */
@RunWith(AndroidHostRunner.class)
public class LimitedMenuHistoryJobTest {
    private FortuneServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = FortuneServer.start(StartMain.apiPort());
        token = StartMain.checkIn(server.port(), "mypage-limited");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void limitedMenuHistoryShowsWhatTheServerHolds() throws Exception {
        int held = MyJobs.call(server.port(), "GET", "/v1/limited-items/histories?size=30", token, null).getAsJsonObject()
                .getAsJsonArray("result").size();
        StorageLimitedMenuActivity screen = MyJobs.openLink("linefortune://my/history/limitedmenu", StorageLimitedMenuActivity.class);
        MyJobs.waitFor(() -> history(screen) != null && history(screen).getView() != null);
        RecyclerView rows = history(screen).getRecyclerView();
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        assertEquals(held, rows.getAdapter().getItemCount());
    }

    @Test
    public void limitedUnitHistoryShowsWhatTheServerHolds() throws Exception {
        int held = MyJobs.call(server.port(), "GET", "/v1/limited-units/histories?size=30", token, null).getAsJsonObject()
                .getAsJsonArray("result").size();
        StorageLimitedUnitActivity screen = MyJobs.openLink("linefortune://my/history/limitedunit", StorageLimitedUnitActivity.class);
        MyJobs.waitFor(() -> units(screen) != null && units(screen).getView() != null);
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        assertEquals(held, units(screen).getRecyclerView().getAdapter().getItemCount());
    }

    private static UnitHistoryFragment units(StorageLimitedUnitActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof UnitHistoryFragment) return (UnitHistoryFragment) f;
        return null;
    }

    private static StorageLimitedMenuHistoryFragment history(StorageLimitedMenuActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof StorageLimitedMenuHistoryFragment) return (StorageLimitedMenuHistoryFragment) f;
        return null;
    }
}
