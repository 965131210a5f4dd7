package jp.quatenex.linefortune.android.page.my;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity;

import static org.junit.Assert.assertEquals;

/** C4: my daily fortunes link lists the subscriptions; a row dragged above another and a row deleted are kept on the server. */
@RunWith(AndroidHostRunner.class)
public class MyDailyFortunesJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-list-user");

    @Before
    public void setUp() throws Exception {
        MyJobs.call(server.port(), "POST", "/v1/my/subscriptions?itemId=3001", server.token(), null);
        MyJobs.call(server.port(), "POST", "/v1/my/subscriptions?itemId=3002", server.token(), null);
    }

    List<Long> subscribed() {
        try {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : MyJobs.call(server.port(), "GET", "/v1/my/subscriptions", server.token(), null).getAsJsonObject().getAsJsonArray("result"))
                ids.add(e.getAsJsonObject().get("itemId").getAsLong());
            return ids;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void reorderedAndDeletedFortunesAreKeptOnTheServer() throws Exception {
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c4-my-daily");
        String title = MyJobs.call(server.port(), "GET", "/v1/my/subscriptions", server.token(), null).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject().get("title").getAsString();
        org.junit.Assert.assertTrue(MyJobs.textStarting(screen.getWindow().getDecorView(), title) != null);

        // edit mode (its word in the header), then drag the second fortune onto the first (row 0 is the header) and press done
        tapWord(screen, R.string.home_daily_select);
        ShadowLooper.idleMainLooper();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c4-my-daily-select");
        java.lang.reflect.Field f = DailyFortuneActivity.class.getDeclaredField("touchCallback");
        f.setAccessible(true);
        ((DailyFortuneActivity.ItemTouchCallback) f.get(screen)).onMove(list,
                list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        // Done shows only while the list can still scroll down (Delete and Cancel take its place at the list's end),
        // so a two-row list never shows it: its action is called as its tap would
        screen.getViewModel().getDoneClick().invoke(list);
        MyJobs.waitFor(() -> subscribed().equals(List.of(3002L, 3001L)));

        // edit mode again, tick the first fortune, delete and confirm
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer(); // the list reloads after the save
        tapWord(screen, R.string.home_daily_select);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // rows rebind for delete mode
        MyJobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select));
        tapWord(screen, R.string.home_daily_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MyJobs.waitFor(() -> subscribed().equals(List.of(3001L)));
        MyJobs.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Taps the word of the screen's control the user sees. */
    static void tapWord(DailyFortuneActivity screen, int word) {
        MyJobs.tap(MyJobs.textStarting(screen.getWindow().getDecorView(), screen.getString(word)));
    }

    static long shownId(RecyclerView list, int position) {
        return ((jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult)
                ((app.recyclerview.ListController) list.getAdapter()).getItem(position).getValue()).getItemId();
    }

    /** Cancelling edit mode (and confirming) puts back the order the list had when edit mode began; nothing is saved. */
    @Test
    public void cancelledReorderPutsTheOrderBack() throws Exception {
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        tapWord(screen, R.string.home_daily_select);
        ShadowLooper.idleMainLooper();
        java.lang.reflect.Field f = DailyFortuneActivity.class.getDeclaredField("touchCallback");
        f.setAccessible(true);
        ((DailyFortuneActivity.ItemTouchCallback) f.get(screen)).onMove(list,
                list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        assertEquals(3002L, shownId(list, 1));

        tapWord(screen, R.string.home_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3001L, 3002L), List.of(shownId(list, 1), shownId(list, 2)));
        assertEquals(Boolean.FALSE, screen.getViewModel().getDeleteMode().getValue());
        assertEquals(List.of(3001L, 3002L), subscribed());
    }

    /** C2: a user with no reminder yet opens the reminder dialog on the default hour; its Set keeps that hour as the reminder. */
    @Test
    public void firstReminderDialogSetsTheDefaultHour() throws Exception {
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        tapWord(screen, R.string.home_daily_select); // the reminder word shows in the select mode
        ShadowLooper.idleMainLooper();
        MyJobs.tap((android.view.View) MyJobs.textStarting(screen.getWindow().getDecorView(), screen.getString(R.string.home_daily_alarm)).getParent());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alarm")).getDialog();
        jp.quatenex.linefortune.android.OnScreen.picture(dialog, "c2-reminder");
        MyJobs.tap(dialog.findViewById(R.id.tv_btn_set));
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(app.bo.BonusBo.defaultBadgeCount), app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour());
        org.junit.Assert.assertFalse(dialog.isShowing());
    }

    /** Deleting the last of my daily fortunes also cancels the daily fortune reminder. */
    @Test
    public void deletingTheLastFortuneCancelsTheDailyReminder() throws Exception {
        app.bo.BadgeBo.INSTANCE.setBadgeCount(8); // the reminder is set for 8 o'clock
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        tapWord(screen, R.string.home_daily_select);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        MyJobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select));
        MyJobs.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_select));
        tapWord(screen, R.string.home_daily_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MyJobs.waitFor(() -> subscribed().isEmpty());
        MyJobs.waitFor(() -> app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour() == null);
    }
}
