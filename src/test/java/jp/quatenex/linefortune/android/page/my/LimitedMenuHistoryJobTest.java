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
import stubs.server.FortuneServer;

import static org.junit.Assert.assertEquals;

/** H6: the limited menu history link shows the user's limited menus as the server holds them (none for a new user). */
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

    private static StorageLimitedMenuHistoryFragment history(StorageLimitedMenuActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof StorageLimitedMenuHistoryFragment) return (StorageLimitedMenuHistoryFragment) f;
        return null;
    }
}
