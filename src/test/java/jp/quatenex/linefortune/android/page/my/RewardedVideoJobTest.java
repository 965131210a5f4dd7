package jp.quatenex.linefortune.android.page.my;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.fortune.tomorrow.TomorrowFortuneFragment;
import app.prefs.UserPreferences;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * G5 (C1's tomorrow tab): tomorrow's horoscope is unlocked by a rewarded video. The user agrees to the reward terms,
 * the app takes a video token from the server and asks the ad network for a video; no ad service answers here (no
 * fill), so the app shows its ad error and loads nothing more. Before the video the tab shows tomorrow's reading.
 */
@RunWith(AndroidHostRunner.class)
public class RewardedVideoJobTest {
    @Rule
    public final JobServer server = new JobServer("daily-video-user");

    @Before
    public void setUp() throws Exception {
        MyJobs.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"1990-05-17\"}");
    }

    @Test
    public void watchingTheVideoWithoutAnAdEndsInTheAdError() throws Exception {
        DailyFortuneResultActivity screen = MyJobs.openLink("linefortune://home/horoscope/tomorrow", DailyFortuneResultActivity.class);
        TomorrowFortuneFragment tab = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof TomorrowFortuneFragment) tab = (TomorrowFortuneFragment) f;
        TomorrowFortuneFragment tomorrow = tab;
        // before any video the tab shows tomorrow's reading (its header) and the video button, with no error
        MyJobs.waitFor(() -> tomorrow.getVm().getCurrentFortune().getValue() != null);
        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        jp.quatenex.linefortune.android.OnScreen.picture(screen, "g5-tomorrow");
        String header = MyJobs.call(server.port(), "GET", "/v1/fortune/horoscopes/tomorrow", server.token(), null)
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("horoscope").get("totalTitle").getAsString();
        org.junit.Assert.assertNotNull(MyJobs.textStarting(tomorrow.requireView(), header));
        org.junit.Assert.assertNotNull(jp.quatenex.linefortune.android.page.authentic.JobScreens.first(tomorrow.requireView().findViewById(R.id.fr_daily_fortune_result_header_body),
                android.widget.ImageView.class, picture -> picture.getDrawable() != null && jp.quatenex.linefortune.android.page.authentic.JobScreens.seenAt(picture))); // the header's picture is drawn
        assertNull(MyJobs.textStarting(tomorrow.requireView(), screen.getString(R.string.error_desc_temporaryerror)));
        // a video token the server did not hand out is refused
        org.junit.Assert.assertThrows(java.io.IOException.class, () -> MyJobs.call(server.port(), "GET",
                "/v1/fortune/horoscopes/tomorrow?token=unknown&verifyToken=unknown", server.token(), null));
        MyJobs.nextStarted(Void.class); // drops the screens started before
        MyJobs.tap((android.view.View) MyJobs.textStarting(tomorrow.requireView(), screen.getString(R.string.home_watch_video)).getParent()); // the header's video banner
        // first the reward terms: on a device that is online their Agree opens once the page is loaded
        MyJobs.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.app.Activity terms = org.robolectric.Robolectric.buildActivity(jp.quatenex.linefortune.android.page.ad.AdBo.RewardTermsDialog.class,
                MyJobs.nextStarted(jp.quatenex.linefortune.android.page.ad.AdBo.RewardTermsDialog.class)).setup().get();
        android.widget.TextView agree = terms.findViewById(R.id.tv_agree);
        MyJobs.waitFor(agree::isEnabled);
        jp.quatenex.linefortune.android.OnScreen.picture(terms, "c1-reward-terms");
        String termsPage = org.robolectric.Shadows.shadowOf(((jp.quatenex.linefortune.android.page.web.WebViewActivity) terms).getWebView()).getLastLoadedUrl();
        org.junit.Assert.assertTrue(MyJobs.page(termsPage).contains("<h1>Reward terms</h1>")); // the page Agree was opened over
        MyJobs.tap(agree);
        terms.finish(); // back: on a device the terms screen, above the fortune screen, closes (Robolectric's back marks it finishing without its finish())
        String adError = RuntimeEnvironment.getApplication().getString(R.string.common_errormessage_aderror);
        MyJobs.waitFor(() -> adError.equals(ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertNotEquals(Boolean.TRUE, tomorrow.getVm().getAdLoading().getValue()); // no rewarded load
        org.junit.Assert.assertTrue(UserPreferences.INSTANCE.getVideoRewardTermAgreement());
    }

    /** A user who closes the reward terms without agreeing is asked for no video and sees no error; the terms stay unaccepted. */
    @Test
    public void closingTheRewardTermsWithoutAgreeingPlaysNothing() throws Exception {
        UserPreferences.INSTANCE.setVideoRewardTermAgreement(false);
        DailyFortuneResultActivity screen = MyJobs.openLink("linefortune://home/horoscope/tomorrow", DailyFortuneResultActivity.class);
        TomorrowFortuneFragment tomorrow = (TomorrowFortuneFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TomorrowFortuneFragment).findFirst().get();
        MyJobs.waitFor(() -> tomorrow.getVm().getCurrentFortune().getValue() != null);

        MyJobs.nextStarted(Void.class); // drops the screens started before
        MyJobs.tap((android.view.View) MyJobs.textStarting(tomorrow.requireView(), screen.getString(R.string.home_watch_video)).getParent()); // the header's video banner
        MyJobs.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent terms = MyJobs.nextStarted(jp.quatenex.linefortune.android.page.ad.AdBo.RewardTermsDialog.class);
        android.app.Activity dialog = org.robolectric.Robolectric.buildActivity(jp.quatenex.linefortune.android.page.ad.AdBo.RewardTermsDialog.class, terms).setup().get();
        dialog.finish(); // back (as above)

        jp.quatenex.linefortune.android.page.authentic.JobScreens.waitForServer();
        // the last toast is the terms screen's own hint: no ad or network error followed
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_link_termsofuse), ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNotEquals(Boolean.TRUE, tomorrow.getVm().getAdLoading().getValue());
        org.junit.Assert.assertFalse(UserPreferences.INSTANCE.getVideoRewardTermAgreement());
    }
}
