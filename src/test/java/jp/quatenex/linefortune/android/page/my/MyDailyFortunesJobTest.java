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
        MyJobs.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"1990-04-01\"}"); // the day's readings need it
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c4-my-daily");
        // the header's date reads as an English date, the month's short name and the day apart (e.g. "Dec 20")
        java.time.LocalDate today = java.time.LocalDate.now();
        android.widget.TextView date = jp.quatenex.linefortune.android.OnScreen.seen((android.widget.TextView) screen.findViewById(R.id.tv_today_title));
        org.junit.Assert.assertEquals(today.getMonth().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US) + " " + today.getDayOfMonth(), date.getText().toString());
        android.view.View window = screen.getWindow().getDecorView();
        for (JsonElement e : MyJobs.call(server.port(), "GET", "/v1/my/subscriptions", server.token(), null).getAsJsonObject().getAsJsonArray("result")) {
            org.junit.Assert.assertNotNull(MyJobs.textStarting(window, e.getAsJsonObject().get("title").getAsString()));
            org.junit.Assert.assertNotNull(MyJobs.textStarting(window, e.getAsJsonObject().get("description").getAsString())); // the day's reading
        }
        // the header shows the normal mode's Edit only; the edit menu's and delete mode's words are not seen
        org.junit.Assert.assertNotNull(MyJobs.textStarting(window, screen.getString(R.string.home_daily_edit)));
        for (int word : new int[] {R.string.home_daily_select, R.string.home_daily_close, R.string.home_daily_delete, R.string.home_cancel, R.string.home_daily_alarm, R.string.home_daily_done})
            org.junit.Assert.assertNull(screen.getString(word), MyJobs.textStarting(window, screen.getString(word)));

        // edit mode (its word in the header), then drag the second fortune onto the first (row 0 is the header) and press done
        selectMode(screen);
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
        selectMode(screen);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // rows rebind for delete mode
        MyJobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select));
        tapWord(screen, R.string.home_daily_delete);
        MyJobs.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        MyJobs.waitFor(() -> subscribed().equals(List.of(3001L)));
        MyJobs.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Delete mode as a user enters it: Edit opens the edit menu, then its Select to delete. */
    static void selectMode(DailyFortuneActivity screen) {
        tapWord(screen, R.string.home_daily_edit);
        ShadowLooper.idleMainLooper();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c4-my-daily-menu");
        tapWord(screen, R.string.home_daily_select);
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
        // this user has no birthday: the rows ask for the profile instead of a reading
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c4-my-daily-no-profile");
        org.junit.Assert.assertNotNull(MyJobs.textStarting(list.getChildAt(1), screen.getString(R.string.dailyfortune_desc_profiledeleted)));

        selectMode(screen);
        ShadowLooper.idleMainLooper();
        java.lang.reflect.Field f = DailyFortuneActivity.class.getDeclaredField("touchCallback");
        f.setAccessible(true);
        ((DailyFortuneActivity.ItemTouchCallback) f.get(screen)).onMove(list,
                list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        assertEquals(3002L, shownId(list, 1));

        tapWord(screen, R.string.home_cancel);
        MyJobs.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3001L, 3002L), List.of(shownId(list, 1), shownId(list, 2)));
        assertEquals(Boolean.FALSE, screen.getViewModel().getDeleteMode().getValue());
        assertEquals(List.of(3001L, 3002L), subscribed());
    }

    /** C2: a user with no reminder yet opens the reminder dialog on the default hour and its Set keeps it; any row dragged onto
     *  the middle line, the last hours and the first row included, is the one Set keeps. */
    @Test
    public void reminderDialogSetsTheHourOnItsMiddleLine() throws Exception {
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        selectMode(screen); // the reminder word shows in the select mode
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = reminder(screen);
        jp.quatenex.linefortune.android.OnScreen.picture(dialog, "c2-reminder");
        MyJobs.tap(dialog.findViewById(R.id.tv_btn_set));
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(app.bo.BonusBo.defaultBadgeCount), app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour());
        org.junit.Assert.assertFalse(dialog.isShowing());

        dialog = reminder(screen);
        dragToMiddle(dialog.findViewById(R.id.lv_time_picker), "22:00", 1);
        jp.quatenex.linefortune.android.OnScreen.picture(dialog, "c2-reminder-22");
        MyJobs.tap(dialog.findViewById(R.id.tv_btn_set));
        assertEquals(Integer.valueOf(22), app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour());

        dialog = reminder(screen);
        dragToMiddle(dialog.findViewById(R.id.lv_time_picker), screen.getString(R.string.dailyfortune_desc_noalarm), -1);
        jp.quatenex.linefortune.android.OnScreen.picture(dialog, "c2-reminder-none");
        MyJobs.tap(dialog.findViewById(R.id.tv_btn_set));
        org.junit.Assert.assertNull(app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour());
    }

    /** Opens the reminder dialog from delete mode's bar (its Reminder word). */
    static android.app.Dialog reminder(DailyFortuneActivity screen) {
        MyJobs.tap(MyJobs.textStarting(screen.getWindow().getDecorView(), screen.getString(R.string.home_daily_alarm))); // the touch goes to the bar that holds the word
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Alarm")).getDialog();
    }

    /** Drags the list as a finger does, slowly (no fling), until the row reading [word] has settled on its middle line;
     *  [way] 1: the row is further down the list, -1: further up. */
    static void dragToMiddle(RecyclerView hours, String word, int way) {
        for (int i = 0; i < 12; i++) {
            android.widget.TextView text = jp.quatenex.linefortune.android.page.authentic.JobScreens.first(hours, android.widget.TextView.class, t -> t.getText().toString().equals(word));
            android.view.View row = text == null ? null : (android.view.View) text.getParent();
            int dy = row == null ? -way * hours.getHeight() / 2 : hours.getHeight() / 2 - (row.getTop() + row.getBottom()) / 2;
            if (row != null && Math.abs(dy) <= 1) return;
            float x = hours.getWidth() / 2f, y = hours.getHeight() / 2f;
            float move = dy + Math.signum(dy) * android.view.ViewConfiguration.get(hours.getContext()).getScaledTouchSlop();
            long t = android.os.SystemClock.uptimeMillis();
            hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++)
                hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 50, android.view.MotionEvent.ACTION_MOVE, x, y + move * step / 10, 0));
            hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_MOVE, x, y + move, 0)); // held still: no fling
            hours.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, x, y + move, 0));
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the list snaps its nearest row onto the middle
        }
    }

    /** Deleting the last of my daily fortunes also cancels the daily fortune reminder. */
    @Test
    public void deletingTheLastFortuneCancelsTheDailyReminder() throws Exception {
        app.bo.BadgeBo.INSTANCE.setBadgeCount(8); // the reminder is set for 8 o'clock
        DailyFortuneActivity screen = MyJobs.openLink("linefortune://my/subscriptions", DailyFortuneActivity.class);
        RecyclerView list = screen.findViewById(R.id.content);
        MyJobs.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        selectMode(screen);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        MyJobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select));
        MyJobs.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_select));
        tapWord(screen, R.string.home_daily_delete);
        MyJobs.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        MyJobs.waitFor(() -> subscribed().isEmpty());
        MyJobs.waitFor(() -> app.prefs.AlarmStore.INSTANCE.getTodaysFortuneNotificationTimeHour() == null);
    }
}
