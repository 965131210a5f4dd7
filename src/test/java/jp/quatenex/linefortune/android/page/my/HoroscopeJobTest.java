/*
 * Opens the daily horoscope result screen through app links, against a JobServer whose user is
 * given a 1990-05-17 birthday in setUp, and checks which birthday and date the shown fortune
 * belongs to. Each test opens a link, finds the today tab with today(), and waits for that tab's
 * view model to hold a current fortune before asserting, because the fortune arrives from the
 * server after the screen opens. The first test also compares the screen's text with the horoscope
 * the server returns directly.
 */
package jp.quatenex.linefortune.android.page.my;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.fortune.tomorrow.TodayFortuneFragment;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C1: today's horoscope link opens the result screen, which shows the horoscope the server reads for the user's birthday. */
@RunWith(AndroidHostRunner.class)
public class HoroscopeJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-horoscope-user");

    @Before
    public void setUp() throws Exception {
        // The birthday must be on the server before any link opens, because every test compares
        // the shown fortune's birthday with this exact value.
        MyJobs.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"1990-05-17\"}");
    }

    /**
     * Searches the activity's attached fragments for the today tab and throws instead of returning
     * null, so a missing tab fails the test at once rather than through a later null dereference.
     */
    static TodayFortuneFragment today(DailyFortuneResultActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof TodayFortuneFragment) return (TodayFortuneFragment) f;
        throw new AssertionError("no today tab");
    }

    @Test
    public void todayLinkShowsTheServersHoroscopeForTheUsersBirthday() throws Exception {
        DailyFortuneResultActivity screen = MyJobs.openLink("linefortune://home/horoscope/today", DailyFortuneResultActivity.class);
        TodayFortuneFragment tab = today(screen);
        // Reading the fortune before this wait would give null, since the view model fills it only
        // once the server answers.
        MyJobs.waitFor(() -> tab.getViewModel().getCurrentFortune().getValue() != null);
        JobScreens.waitForServer();

        jp.quatenex.linefortune.android.OnScreen.picture(screen, "c1-today");
        // The same day's horoscope fetched with the user's own token, so its totalTitle can be
        // looked for in the screen's window.
        JsonObject horoscope = MyJobs.call(server.port(), "GET", "/v1/fortune/horoscopes/today", server.token(), null)
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("horoscope");
        assertEquals("1990-05-17", tab.getViewModel().getCurrentFortune().getValue().getBody().getBirthday().toString());
        assertTrue(MyJobs.textStarting(screen.getWindow().getDecorView(), horoscope.get("totalTitle").getAsString()) != null);
    }

    /** A link with a birthday but no date is not a shared horoscope: the pair is dropped and the user's own horoscope shows. */
    @Test
    public void linkWithHalfASharedPairShowsTheUsersOwnHoroscope() throws Exception {
        // Only birthday is given, with no date, so the link is not treated as shared and the
        // profile birthday from setUp is still expected.
        DailyFortuneResultActivity screen = MyJobs.openLink("linefortune://home/horoscope/today?birthday=0101", DailyFortuneResultActivity.class);
        TodayFortuneFragment tab = today(screen);
        MyJobs.waitFor(() -> tab.getViewModel().getCurrentFortune().getValue() != null);
        assertEquals("1990-05-17", tab.getViewModel().getCurrentFortune().getValue().getBody().getBirthday().toString());
    }

    /** A shared link (birthday and date) shows the horoscope of the link's birthday on the link's date, not the user's. */
    @Test
    public void sharedLinkShowsTheLinksHoroscope() throws Exception {
        // With both parts present, birthday=0101 yields the 2000-01-01 the next assertion expects,
        // and date=20240105 yields 5 January 2024.
        DailyFortuneResultActivity screen = MyJobs.openLink("linefortune://home/horoscope/today?birthday=0101&date=20240105", DailyFortuneResultActivity.class);
        TodayFortuneFragment tab = today(screen);
        MyJobs.waitFor(() -> tab.getViewModel().getCurrentFortune().getValue() != null);
        assertEquals("2000-01-01", tab.getViewModel().getCurrentFortune().getValue().getBody().getBirthday().toString());
        // The fortune's date is epoch milliseconds at the start of that day in the default time
        // zone, so the expected value is built the same way; a UTC midnight would differ by the
        // zone offset.
        assertEquals(java.time.LocalDate.of(2024, 1, 5).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                tab.getViewModel().getCurrentFortune().getValue().getBody().getDate());
    }
}
