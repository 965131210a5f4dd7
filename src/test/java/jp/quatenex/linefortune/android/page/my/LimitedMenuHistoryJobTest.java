/*
 * Checks the storage screens for limited menus and limited units after the user earns one as a
 * mission reward, and their empty states. Each reward test first makes the server call that
 * completes a mission, then claims its reward through MissionDao's suspend functions, reached from
 * Java through call(), and opens the storage link. It then waits for the history fragment's
 * RecyclerView to hold four items with the last one bound, and checks that the offer card and the
 * history row both name the reward. The empty test opens both screens without a claim and checks
 * their texts and the missions link.
 */
package jp.quatenex.linefortune.android.page.my;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.dao.MissionDao;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.model.remote.common.RewardType;
import jp.quatenex.linefortune.android.model.remote.mission.Mission;
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem;
import jp.quatenex.linefortune.android.model.remote.mission.TodayMissionReport;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuActivity;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuHistoryFragment;
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedUnitActivity;
import app.history.UnitHistoryFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertTrue;

/**
 * H6: a limited menu / limited unit the user received (the catalogue's mission reward, claimed with the app's
 * MissionDao call as the mission screen does) shows on its storage screen: the server's live offer in the card
 * (rows 0-2: header, card, footer) and its history entry below (row 3).
 */
@RunWith(AndroidHostRunner.class)
public class LimitedMenuHistoryJobTest {
    @Rule
    public final JobServer server = new JobServer("mypage-limited");

    @SuppressWarnings("unchecked")
    static <T> T call(Function1<Continuation<? super T>, Object> dao) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.invoke((Continuation<? super T>) c));
    }

    /** Claims the reward of the completed mission that gives [type], as the mission screen's reward button does. */
    private void claim(RewardType type) throws Exception {
        // The report lists today's missions, including those already completed.
        TodayMissionReport report = call(c -> MissionDao.INSTANCE.getTodayMissionReport(c));
        Mission mission = report.getCompletedCards().stream().map(MissionCardItem::getDetail)
                .filter(m -> m.getRewardType() == type).findFirst().orElseThrow(AssertionError::new);
        call(c -> MissionDao.INSTANCE.receiveCompletionMissionReward(mission, c));
    }

    private static View row(RecyclerView rows, int position) {
        // The holder is null while that position is not laid out, so row() returns null and the
        // callers' waits keep polling.
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    @Test
    public void receivedLimitedMenuShowsItsOfferAndHistoryEntry() throws Exception {
        // a partner profile completes "Add a partner's profile", whose reward is the limited menu of item 1003
        MyJobs.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Ken\"}");
        // The claim must follow the partner profile call, since claim only looks at completed
        // missions.
        claim(RewardType.LIMITED_MENU);
        StorageLimitedMenuActivity screen = MyJobs.openLink("linefortune://my/history/limitedmenu", StorageLimitedMenuActivity.class);
        MyJobs.waitFor(() -> history(screen) != null && history(screen).getView() != null);
        RecyclerView rows = history(screen).getRecyclerView();
        // Four items are header, card, footer and the history entry; row 3 is also awaited because
        // the count can be reached before the row is bound.
        MyJobs.waitFor(() -> rows.getAdapter().getItemCount() == 4 && row(rows, 3) != null);
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h6-limited-menu");
        // Row 1 is the card, holding the server's live offer for the received menu.
        assertTrue(MyJobs.textStarting(row(rows, 1), "Career turning point") != null); // the live offer
        assertTrue(MyJobs.textStarting(row(rows, 3), "Career turning point") != null);
        // The history row also says which mission the menu came from.
        assertTrue(MyJobs.textStarting(row(rows, 3), "Mission reward: Add a partner's profile") != null); // how it was received
    }

    @Test
    public void receivedLimitedUnitShowsItsOfferAndHistoryEntry() throws Exception {
        // a keyword search completes "Search a fortune", whose reward is the limited unit 502
        MyJobs.call(server.port(), "GET", "/v1/search?keyword=work", server.token(), null);
        // The keyword search above completes the mission whose reward is this limited unit, so the
        // claim can find it.
        claim(RewardType.LIMITED_UNIT);
        StorageLimitedUnitActivity screen = MyJobs.openLink("linefortune://my/history/limitedunit", StorageLimitedUnitActivity.class);
        MyJobs.waitFor(() -> units(screen) != null && units(screen).getView() != null);
        RecyclerView rows = units(screen).getRecyclerView();
        MyJobs.waitFor(() -> rows.getAdapter().getItemCount() == 4 && row(rows, 3) != null);
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h6-limited-unit");
        // As for menus, row 1 is the live offer card and row 3 the history entry.
        assertTrue(MyJobs.textStarting(row(rows, 1), "Limited: work set") != null); // the live offer
        assertTrue(MyJobs.textStarting(row(rows, 3), "Limited: work set") != null);
        assertTrue(MyJobs.textStarting(row(rows, 3), "Mission reward: Search a fortune") != null);
    }

    @Test
    public void noLimitedMenuOrUnitShowsTheEmptyHistoryReadable() throws Exception {
        StorageLimitedMenuActivity screen = MyJobs.openLink("linefortune://my/history/limitedmenu", StorageLimitedMenuActivity.class);
        MyJobs.waitFor(() -> history(screen) != null && history(screen).getView() != null);
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "h6-limited-menu-empty");
        // the empty state's texts each readable, none drawn on another
        for (String text : new String[]{"Limited menu history", "No limited menus yet", "Get more as mission rewards"})
            jp.quatenex.linefortune.android.OnScreen.seen(JobScreens.first(screen.getWindow().getDecorView(), android.widget.TextView.class, t -> t.getText().toString().equals(text)));
        // Tapping the empty state's link must start the main activity, where the missions are.
        MyJobs.tap(MyJobs.textStarting(screen.getWindow().getDecorView(), "Get more as mission rewards")); // opens the missions
        assertTrue(MyJobs.nextStarted(jp.quatenex.linefortune.android.page.main.MainActivity.class) != null);
        // The unit screen is opened separately, with no tap in between, to check its own empty
        // texts.
        StorageLimitedUnitActivity units = MyJobs.openLink("linefortune://my/history/limitedunit", StorageLimitedUnitActivity.class);
        MyJobs.waitFor(() -> units(units) != null && units(units).getView() != null);
        JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(units, "h6-limited-unit-empty");
        for (String text : new String[]{"Limited unit history", "No limited units yet"})
            jp.quatenex.linefortune.android.OnScreen.seen(JobScreens.first(units.getWindow().getDecorView(), android.widget.TextView.class, t -> t.getText().toString().equals(text)));
    }

    /**
     * Returns null until the fragment is attached, so waitFor can poll it.
     */
    private static UnitHistoryFragment units(StorageLimitedUnitActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof UnitHistoryFragment) return (UnitHistoryFragment) f;
        return null;
    }

    /**
     * Returns null until the history fragment is attached, which the waits in the menu tests rely
     * on.
     */
    private static StorageLimitedMenuHistoryFragment history(StorageLimitedMenuActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof StorageLimitedMenuHistoryFragment) return (StorageLimitedMenuHistoryFragment) f;
        return null;
    }
}
