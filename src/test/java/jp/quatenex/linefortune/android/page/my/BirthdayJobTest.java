/*
 * Tests for the birthday form reached through the horoscope deep link opened with MyJobs.openLink.
 * Each test opens the date picker by sending an ACTION_UP touch to the form's first EditText,
 * confirms the picker's starting date, and submits. The first test reads the saved birthday back
 * from the server with the rule's port and token, then checks the result screen's view model. The
 * second stops the server after the picker and before the submit, so only the save fails.
 */
package jp.quatenex.linefortune.android.page.my;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.home.birthday.BirthdayActivity;
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A5: a user without a birthday who opens today's horoscope is sent to the birthday form; the birthday picked there is saved and the horoscope opens. */
@RunWith(AndroidHostRunner.class)
public class BirthdayJobTest {
    /**
     * The rule's server supplies the port and token that MyJobs.call uses for the profile
     * read-back; the second test stops it.
     */
    @Rule
    public final JobServer server = new JobServer("daily-birthday-user");

    /**
     * The predicate accepts any EditText, so the first one found in the tree is taken.
     */
    static EditText firstEditText(View v) {
        return jp.quatenex.linefortune.android.page.authentic.JobScreens.first(v, EditText.class, e -> true);
    }

    @Test
    public void birthdayPickedOnTheFormIsSavedAndTheHoroscopeOpens() throws Exception {
        BirthdayActivity form = MyJobs.openLink("linefortune://home/horoscope/today", BirthdayActivity.class);

        jp.quatenex.linefortune.android.OnScreen.picture(form, "a5-birthday");
        // The same uptime serves as the event's down time and event time.
        long t = SystemClock.uptimeMillis();
        EditText field = firstEditText(form.getWindow().getDecorView());
        // The form binds its picker to the field's touch listener: a touch on the field opens it.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the posted work so the picker fragment is added and its dialog exists before the
        // lookup.
        ShadowLooper.idleMainLooper();
        // The fragment is found by the tag "datePicker"; if the touch opened nothing this is null
        // and the next line fails.
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("datePicker");
        jp.quatenex.linefortune.android.OnScreen.picture(picker.getDialog(), "a5-birthday-picker");
        // the wheels read as an English date: today's year, month and day as plain numbers, each seen
        java.time.LocalDate today = java.time.LocalDate.now();
        // The two arrays pair by index: year, month, day. String.valueOf adds no padding, so month
        // 3 is searched as "3", not "03".
        int[] wheels = {R.id.picker_year, R.id.picker_month, R.id.picker_day};
        int[] parts = {today.getYear(), today.getMonthValue(), today.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            String part = String.valueOf(parts[i]);
            // Passes only if some TextView inside that wheel has exactly this text and
            // OnScreen.problem reports nothing for it; the sought part is the failure message.
            org.junit.Assert.assertNotNull(part, jp.quatenex.linefortune.android.page.authentic.JobScreens.first(picker.getDialog().findViewById(wheels[i]),
                    android.widget.TextView.class, w -> part.contentEquals(w.getText()) && jp.quatenex.linefortune.android.OnScreen.problem(w) == null));
        }
        MyJobs.tap(picker.getDialog().findViewById(R.id.tv_yes)); // the picker starts on today's date
        // Lets the picker's choice reach the form before submit is tapped.
        ShadowLooper.idleMainLooper();
        MyJobs.tap(form.findViewById(R.id.tv_submit));

        // Finishing the form marks a completed save; the profile is read only after that.
        MyJobs.waitFor(() -> form.isFinishing());
        // Reads result.birthDay from the server's profile JSON, in the same ISO form as
        // LocalDate.toString().
        String saved = MyJobs.call(server.port(), "GET", "/v1/my/profile", server.token(), null).getAsJsonObject().getAsJsonObject("result").get("birthDay").getAsString();
        assertEquals(java.time.LocalDate.now().toString(), saved);
        android.content.Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(DailyFortuneResultActivity.class.getName(), next.getComponent().getClassName());
        DailyFortuneResultActivity result = org.robolectric.Robolectric.buildActivity(DailyFortuneResultActivity.class, next).setup().get();
        MyJobs.waitFor(() -> result.getViewModel().getBirthday().getValue() != null);
        // The view model holds the date with slashes, so the saved ISO date has each '-' replaced
        // by '/' before comparing.
        assertEquals(saved.replace('-', '/'), result.getViewModel().getBirthday().getValue()); // shown as daily_fortune_birthday_format
    }

    /** A save that fails (server unreachable) neither opens the horoscope nor closes the form, so the user can submit again. */
    @Test
    public void failedSaveKeepsTheFormOpen() throws Exception {
        BirthdayActivity form = MyJobs.openLink("linefortune://home/horoscope/today", BirthdayActivity.class);
        long t = SystemClock.uptimeMillis();
        EditText field = firstEditText(form.getWindow().getDecorView());
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        MyJobs.tap(((androidx.fragment.app.DialogFragment) form.getSupportFragmentManager().findFragmentByTag("datePicker"))
                .getDialog().findViewById(R.id.tv_yes));
        ShadowLooper.idleMainLooper();
        // Stopped here, after the date is chosen, so only the submit's save request meets an
        // unreachable server.
        server.stop();

        MyJobs.tap(form.findViewById(R.id.tv_submit));
        // Lets the failed request finish before anything is checked, so the asserts don't pass
        // just because the save has not yet run.
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        org.junit.Assert.assertFalse(form.isFinishing());
        // nextStarted gives null when no DailyFortuneResultActivity start was queued.
        org.junit.Assert.assertNull(MyJobs.nextStarted(DailyFortuneResultActivity.class));
    }
}
