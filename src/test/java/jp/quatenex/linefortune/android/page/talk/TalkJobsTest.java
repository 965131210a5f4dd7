package jp.quatenex.linefortune.android.page.talk;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.authentic.AuthenticJobsTest;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import static jp.quatenex.linefortune.android.page.authentic.AuthenticJobsTest.seen;
import jp.quatenex.linefortune.android.page.main.MainActivity;
import jp.quatenex.linefortune.android.page.review.TalkExpertReviewActivity;
import jp.quatenex.linefortune.android.page.web.CustomSimpleWebViewActivity;
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity;
import app.dao.WelreNoDao;
import app.databinding.TalkExpertDetailBinding;
import app.expert.ReviewTab;
import app.talk.profile.TalkDetailProfileViewModel;
import java.util.List;
import kotlin.coroutines.Continuation;
import jp.quatenex.linefortune.android.model.card.talk.TalkExpertsUnitCard;
import jp.quatenex.linefortune.android.model.remote.PagedRvModel;
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertRelation;
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo;
import jp.quatenex.linefortune.android.model.remote.talk.purchase.TalkItemPurchase;
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReviewRequestBody;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import welreno.WelreNoFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job E: talk fortunes (home by category, expert lists, profile, reviews), opened by their links, with experts from the server stand-in. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TalkJobsTest {
    @Rule
    public final JobServer server = new JobServer("talk-user");

    @Test
    public void rankingLinkListsTheServersExperts() {
        Activity reached = JobScreens.openLink("linefortune://talk/experts/ranking");

        assertEquals(TalkExpertsRankingActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Mika Tsuki"));
        // the back arrow and the title beside it, on one row
        View back = OnScreen.seen(reached.findViewById(R.id.include_action_header_row1));
        TextView title = OnScreen.seen(textView(reached.getWindow().getDecorView(), reached.getString(R.string.talkfortunelist_title_talkfortunetellerranking)));
        assertTrue(back.getRight() <= title.getLeft() && back.getTop() < title.getBottom() && title.getTop() < back.getBottom());
    }

    @Test
    public void profileLinkShowsTheExpert() throws Exception {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/profile?serviceid=201");

        assertEquals(TalkDetailProfileActivity.class, reached.getClass());
        // the name, with the expert's status icon after it (online)
        TextView name = OnScreen.seen(((TalkDetailProfileActivity) reached).binding.tvName);
        assertEquals("Mika Tsuki", name.getText().toString().trim());
        CharSequence shown = name.getText();
        assertTrue("no status icon after the name", shown instanceof android.text.Spanned
                && ((android.text.Spanned) shown).getSpans(0, shown.length(), android.text.style.DynamicDrawableSpan.class).length == 1);
        // The profile's sections as the server answers them: intro, schedule, price table.
        seenOnProfile(reached, "Gentle readings about love.");
        OnScreen.picture(reached, "talk-expert-profile");
        seenOnProfile(reached, reached.getString(R.string.expertprofiletalkfortune_desc_today));
        seenOnProfile(reached, "¥2,000"); // 10 minutes at the expert's 200 a minute
        OnScreen.picture(reached, "talk-expert-profile-prices");
        // the profile's talk legal links, each opening its page, which the server answers with its words
        for (int title : new int[] {R.string.common_link_termsofuse, R.string.common_link_privacypolicy, R.string.common_title_actonsettlement,
                R.string.common_title_actonspecifiedcommercialtransactions, R.string.common_link_helppage}) {
            seenOnProfile(reached, reached.getString(title));
            if (title == R.string.common_link_termsofuse) OnScreen.picture(reached, "talk-expert-profile-links");
            OnScreen.tap(textView(((TalkDetailProfileActivity) reached).binding.nestedScrollView, reached.getString(title)));
            String url = shadowOf(((SimpleWebViewActivity) JobScreens.next(reached)).getWebView()).getLastLoadedUrl();
            assertTrue(JobScreens.call(server.port(), "GET", Uri.parse(url).getPath(), server.token(), null).contains("<h1>" + reached.getString(title) + "</h1>"));
        }
    }

    /** Scrolls the profile to the text, as a user does, and checks that the user sees it. */
    private static void seenOnProfile(Activity screen, String text) {
        View scroll = ((TalkDetailProfileActivity) screen).binding.nestedScrollView;
        TextView t = textView(scroll, text);
        assertTrue("no \"" + text + "\" on the profile", t != null);
        int[] at = new int[2], top = new int[2];
        t.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        scroll.scrollBy(0, at[1] - top[1]);
        JobScreens.waitForServer();
        OnScreen.seen(t);
    }

    /** The pager page the screen shows (FragmentStatePagerAdapter hands back the page it holds). */
    static View currentPage(Activity screen, int pagerId) {
        ViewPager pager = screen.findViewById(pagerId);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    @Test
    public void talkLinkOpensTheTalkTabOnTheCategorysPage() {
        Activity reached = JobScreens.openLink("linefortune://talk?categoryid=32");

        assertEquals(MainActivity.class, reached.getClass());
        View page = currentPage(reached, R.id.viewPager);
        assertTrue(JobScreens.shows(page, "Sora Kiri"));
        assertFalse(JobScreens.shows(page, "Mika Tsuki"));
        // No expert of the category is online: the online card says so under its title; its link opens the list to reserve from.
        OnScreen.seen(textView(page, reached.getString(R.string.talkfortunelist_title_availablefortuneteller)));
        OnScreen.seen(textView(page, reached.getString(R.string.talkfortunelist_desc_nofortuneteller)));
        OnScreen.picture(reached, "talk-online-experts-none");
        OnScreen.tap(textView(page, reached.getString(R.string.online_talk_experts_null_reserve)));
        Activity online = JobScreens.next(reached);
        assertEquals(TalkOnlineExpertsActivity.class, online.getClass());
        // none of the category's experts is online: the list says so
        JobScreens.waitForServer();
        OnScreen.picture(online, "talk-online-experts-empty");
        assertTrue(JobScreens.shows(currentPage(online, R.id.view_pager), online.getString(R.string.talkfortunelist_desc_nofortuneteller)));
    }

    @Test
    public void tappingACategoryTabShowsThatCategorysPage() throws Exception {
        MainActivity main = (MainActivity) JobScreens.openLink("linefortune://talk");
        TabLayout tabs = ((WelreNoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).getBinding().tabLayout;
        AuthenticJobsTest.tabNamesWhole(tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Life talk".contentEquals(tabs.getTabAt(i).getText())) OnScreen.tap(tabs.getTabAt(i).view);
        JobScreens.waitForServer();

        View page = currentPage(main, R.id.viewPager);
        assertTrue(JobScreens.shows(page, "Sora Kiri"));
        assertFalse(JobScreens.shows(page, "Mika Tsuki"));
        // the search bar's guide image opens the talk guide, which the server answers with its words
        OnScreen.picture(main, "talk-home-guide");
        OnScreen.tap(((WelreNoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).getBinding().header.guideButton);
        String guide = shadowOf(((CustomSimpleWebViewActivity) JobScreens.next(main)).getWebView()).getLastLoadedUrl();
        assertTrue(JobScreens.call(server.port(), "GET", Uri.parse(guide).getPath(), server.token(), null).contains("<h1>How to use talk fortunes</h1>"));
    }

    @Test
    public void onlineLinkListsOnlyTheExpertsOnline() {
        Activity reached = JobScreens.openLink("linefortune://talk/experts/online");

        assertEquals(TalkOnlineExpertsActivity.class, reached.getClass());
        View page = currentPage(reached, R.id.view_pager);
        assertTrue(JobScreens.shows(page, "Mika Tsuki"));
        assertFalse(JobScreens.shows(page, "Sora Kiri"));
    }

    /** Writes a review of the user's finished (chat) counseling through the app's own DAO calls (job D10). */
    private static void writeReviewOfTheFinishedCounseling(String text) throws InterruptedException {
        PagedRvModel<TalkItemPurchase> counselings = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> WelreNoDao.INSTANCE.getItemPurchases(null, done));
        TalkExpertReviewRequestBody review = new TalkExpertReviewRequestBody();
        review.setCounselingId(counselings.asList().get(0).getId());
        review.setRating(5);
        review.setContent(text);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> WelreNoDao.INSTANCE.postExpertReview(review, done));
    }

    @Test
    public void reviewsLinkListsTheReviewTheUserWrote() throws Exception {
        writeReviewOfTheFinishedCounseling("Kind and precise reading");

        Activity reached = JobScreens.openLink("linefortune://talk/expert/reviews?serviceid=201");

        assertEquals(TalkExpertReviewActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(currentPage(reached, R.id.view_pager), "Kind and precise reading"));
        OnScreen.picture(reached, "talk-expert-reviews");
        // the review row's age group and date on a line, its words under them, each seen
        View row = (View) OnScreen.seen(textView(currentPage(reached, R.id.view_pager), "Kind and precise reading")).getParent();
        TextView age = OnScreen.seen((TextView) row.findViewById(R.id.vh_talk_expert_review_row3)), date = OnScreen.seen((TextView) row.findViewById(R.id.vh_talk_expert_review_row5));
        assertTrue(age.getRight() <= date.getLeft() && date.getBottom() <= row.findViewById(R.id.vh_talk_expert_review_row1).getTop());
        // the list's count says what it counts, not a bare number
        assertTrue(JobScreens.shows(currentPage(reached, R.id.view_pager), "Reviews: 1"));
        // the title bar's back arrow and its title, the expert's name, each seen, on one row, the arrow first; it goes back
        android.view.View back = OnScreen.seen(reached.findViewById(R.id.include_title_bar_part3));
        TextView title = OnScreen.seen((TextView) reached.findViewById(R.id.include_title_bar_part2));
        assertEquals("Mika Tsuki", title.getText().toString());
        assertTrue(back.getRight() <= title.getLeft() && back.getTop() < title.getBottom() && title.getTop() < back.getBottom());
        OnScreen.tap(back);
        assertTrue(reached.isFinishing());
    }

    @Test
    public void messageReviewsTabLeavesOutAChatReview() throws Exception {
        writeReviewOfTheFinishedCounseling("Kind and precise reading");
        Activity reached = JobScreens.openLink("linefortune://talk/expert/reviews?serviceid=201");

        ViewPager pager = reached.findViewById(R.id.view_pager);
        pager.setCurrentItem(ReviewTab.REVIEW_MESSAGE.ordinal(), false);
        JobScreens.waitForServer();

        assertFalse(JobScreens.shows(currentPage(reached, R.id.view_pager), "Kind and precise reading"));
    }

    @Test
    public void rankingLinkWithAGradeListsOnlyThatGrade() {
        Activity reached = JobScreens.openLink("linefortune://talk/experts/ranking?grade=BASIC");

        View page = currentPage(reached, R.id.view_pager);
        assertTrue(JobScreens.shows(page, "Sora Kiri"));
        assertFalse(JobScreens.shows(page, "Mika Tsuki"));
    }

    @Test
    public void reviewsOfAnUnknownExpertShowTheNotFoundError() {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/reviews?serviceid=999");

        assertEquals(TalkExpertReviewActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, reached.getString(R.string.error_desc_deletedpage)));
    }

    @Test
    public void profileOfAnUnknownExpertShowsTheNotFoundErrorOverTheScreen() {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/profile?serviceid=999");

        assertEquals(TalkDetailProfileActivity.class, reached.getClass());
        seen(reached, reached.getString(R.string.error_desc_deletedpage));
        // The error page covers the screen: the profile's buttons are not left to tap under it (E3).
        assertTrue(OnScreen.problem(reached.findViewById(R.id.flChatCall)) != null);
        assertTrue(OnScreen.problem(reached.findViewById(R.id.activity_talk_detail_profile_button)) != null);
        assertTrue(OnScreen.problem(textView(reached.getWindow().getDecorView(), reached.getString(R.string.talk_button_notify_online))) != null);
    }

    private static TalkSelriRo profileOn(Activity screen) {
        return new ViewModelProvider((TalkDetailProfileActivity) screen).get(TalkDetailProfileViewModel.class).getProfile().getValue();
    }

    @Test
    public void tappingTheNotificationControlTurnsItOnAndItComesBackOnTheProfile() {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/profile?serviceid=201");
        assertFalse(profileOn(reached).getExpertAvailableNotificationRegistered());

        OnScreen.tap(reached.findViewById(R.id.flChatCall));
        JobScreens.waitForServer();

        // Turning it on reloads the profile from the server.
        assertTrue(profileOn(reached).getExpertAvailableNotificationRegistered());
    }

    @Test
    public void addingTheExpertAsFriendComesBackOnTheProfile() {
        Activity reached = JobScreens.openLink("linefortune://talk/expert/profile?serviceid=201");
        app.databinding.IncludeTalkDetailProfileButtonBinding friend = ((TalkExpertDetailBinding) ((TalkDetailProfileActivity) reached).binding).profileButton;
        OnScreen.tap(friend.contentContainer.isShown() ? friend.contentContainer : friend.errorContainer);
        JobScreens.waitForServer();

        assertEquals(TalkExpertRelation.FRIEND, profileOn(JobScreens.openLink("linefortune://talk/expert/profile?serviceid=201")).getFriendshipStatus());
    }

    /** The TextView under root that shows exactly this text, or null. */
    private static TextView textView(View root, String text) {
        return JobScreens.first(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** Opens the talk home's special tab; returns its list of cards. */
    private static RecyclerView specialTabCards(MainActivity main) {
        TabLayout tabs = ((WelreNoFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).getBinding().tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) if (main.getString(R.string.talkfortunetab_tab_special).contentEquals(tabs.getTabAt(i).getText())) OnScreen.tap(tabs.getTabAt(i).view);
        JobScreens.waitForServer();
        return currentPage(main, R.id.viewPager).findViewById(R.id.fr_rvList);
    }

    /** Scrolls the talk home's cards until the card showing this text is near the top; returns that card. */
    private static ViewGroup cardAtTop(RecyclerView cards, String text) {
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            ((androidx.recyclerview.widget.LinearLayoutManager) cards.getLayoutManager()).scrollToPositionWithOffset(i, 150); // below the app bar over the list
            JobScreens.waitForServer();
            View card = cards.getLayoutManager().findViewByPosition(i);
            if (card != null && textView(card, text) != null) return (ViewGroup) card;
        }
        throw new AssertionError("no card showing \"" + text + "\"");
    }

    @Test
    public void talkHomeCardsShowTheirTitlesExpertsAndKeywordsAndOpenTheirLists() {
        MainActivity main = (MainActivity) JobScreens.openLink("linefortune://talk");
        RecyclerView cards = specialTabCards(main);
        Object[][] lists = {{R.string.talkfortunelist_title_availablefortuneteller, TalkOnlineExpertsActivity.class},
                {R.string.talkfortunelist_title_availableformailcousultation, TalkMessageExpertsActivity.class},
                {R.string.talkfortunelist_title_talkfortunetellerranking, TalkExpertsRankingActivity.class}};
        for (Object[] list : lists) {
            ViewGroup card = cardAtTop(cards, main.getString((Integer) list[0]));
            OnScreen.seen(textView(card, main.getString((Integer) list[0])));
            OnScreen.picture(main, "talk-home-" + ((Class<?>) list[1]).getSimpleName());
            if (list[1] == TalkExpertsRankingActivity.class) { // a ranking row: the name right of the avatar
                TextView name = OnScreen.seen(textView(card, "Mika Tsuki"));
                View avatar = OnScreen.seen(((View) name.getParent()).findViewById(R.id.include_ranking_talk_expert_row2));
                assertTrue(avatar.getRight() <= name.getLeft() && name.getTop() < avatar.getBottom());
            }
            OnScreen.tap(textView(card, main.getString(R.string.common_button_seemore))); // the title row's See more
            Activity opened = JobScreens.next(main);
            assertEquals(list[1], opened.getClass());
            opened.finish();
        }
        // The unit card lists its two experts side by side (the second a swipe away); the keyword card all the server's keywords.
        ViewGroup unit = cardAtTop(cards, "First talk free");
        OnScreen.picture(main, "talk-home-unit-and-keywords");
        RecyclerView experts = unit.findViewById(R.id.vh_unit_talk_experts_row1);
        assertEquals(2, experts.getAdapter().getItemCount());
        OnScreen.seen(textView(experts, "Mika Tsuki"));
        experts.scrollBy(experts.getWidth(), 0);
        JobScreens.waitForServer();
        // an expert's card opens the expert's profile
        OnScreen.tap(textView(experts, "Sora Kiri"));
        Activity profile = JobScreens.next(main);
        assertEquals(TalkDetailProfileActivity.class, profile.getClass());
        OnScreen.picture(profile, "talk-expert-card-profile");
        assertEquals("Sora Kiri", OnScreen.seen(((TalkDetailProfileActivity) profile).binding.tvName).getText().toString().trim());
        profile.finish();
        ViewGroup keywords = cardAtTop(cards, main.getString(R.string.old_home_keywords));
        for (String keyword : new String[] {"love", "work", "money"}) OnScreen.seen(textView(keywords, keyword));
        // a keyword opens the talk experts unit of its word
        OnScreen.tap(textView(keywords, "love"));
        Activity loveUnit = JobScreens.next(main);
        assertEquals(TalkExpertsUnitActivity.class, loveUnit.getClass());
        OnScreen.picture(loveUnit, "talk-keyword-unit");
        seen(loveUnit, "Love talk");
        seen(loveUnit, "Mika Tsuki");
    }

    @Test
    public void pullingTheTalkHomeDownLoadsItsCardsAgain() throws Exception {
        MainActivity main = jp.quatenex.linefortune.android.page.my.MyJobs.openLink("linefortune://talk", MainActivity.class);
        RecyclerView cards = specialTabCards(main);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) cards.getParent();
        // the user leaves the talk home a moment and comes back, twice: the spinner keeps its resting place
        int spinnerEnd = pull.getProgressViewEndOffset();
        for (int i = 0; i < 2; i++) jp.quatenex.linefortune.android.page.my.MyJobs.state(main).pause().resume();
        assertEquals(spinnerEnd, pull.getProgressViewEndOffset());
        Object first = ((app.recyclerview.ListController) cards.getAdapter()).getItem(0).getValue();

        // a finger drags the list down from near its top and lets go
        android.graphics.Rect list = new android.graphics.Rect();
        OnScreen.seen(cards).getGlobalVisibleRect(list);
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + 16L * step, action, list.centerX(), list.top + 20 + (list.height() - 60) * Math.min(step, 11) / 11f, 0);
            main.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        assertTrue("the pull did not start a refresh", pull.isRefreshing());
        // the spinner's move to its place is a view animation, run as the window draws its frames; the refresh starts when it ends
        for (int i = 0; i < 3; i++) {
            frame(main, "talk-home-pulling");
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        JobScreens.waitForServer();

        // the refresh asked the server again: the cards are new ones, shown, and the spinner is gone
        assertFalse(pull.isRefreshing());
        assertTrue(first != ((app.recyclerview.ListController) cards.getAdapter()).getItem(0).getValue());
        OnScreen.picture(main, "talk-home-pulled");
        assertTrue(JobScreens.shows(cards, main.getString(R.string.talkfortunelist_title_availablefortuneteller)));
    }

    /** Draws the window as a frame at the host's clock (this host draws no frames by itself, so view animations stand still). */
    private static void frame(Activity screen, String picture) {
        Object window = org.robolectric.util.ReflectionHelpers.getField(screen.getWindow().getDecorView(), "mAttachInfo");
        org.robolectric.util.ReflectionHelpers.setField(window, "mDrawingTime", android.os.SystemClock.uptimeMillis());
        OnScreen.picture(screen, picture);
    }

    /** Opens the talk home's special tab and taps "see more" on the unit card "First talk free"; returns the screen it opens. */
    private static Activity seeMoreOnTheUnitCard(MainActivity main) {
        RecyclerView cards = specialTabCards(main);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        JobScreens.waitForServer();
        View card = (View) textView(cards, "First talk free").getParent();
        OnScreen.picture(main, "talk-special-tab");
        OnScreen.tap(textView(card, main.getString(R.string.common_button_seemore)));
        return JobScreens.next(main);
    }

    private static int freeTime() throws InterruptedException {
        FreeTimeUnit freeTime = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> WelreNoDao.INSTANCE.getFreeTimeUnit(done));
        return freeTime.getTotalFreeTime();
    }

    @Test
    public void tappingAUnitCardOfTheTalkHomeReceivesTheUnitsFreeTime() throws Exception {
        MainActivity main = (MainActivity) JobScreens.openLink("linefortune://talk");

        assertEquals(TalkExpertsUnitActivity.class, seeMoreOnTheUnitCard(main).getClass());
        assertEquals(10, freeTime());
        // the free time unit (the one the free time bar opens) and the free ticket unit, their headers with the help icon
        Activity freeTimeUnit = JobScreens.openLink("linefortune://talk/experts/unit?unitid=1196");
        OnScreen.picture(freeTimeUnit, "talk-free-time-unit");
        // the free time header stands above the experts' list, and the free time box shows once: the empty state's stays with the empty state (E2)
        View header = OnScreen.seen(freeTimeUnit.findViewById(R.id.compose_freetime)), list = OnScreen.seen(freeTimeUnit.findViewById(R.id.content));
        assertTrue(header.getBottom() <= list.getTop());
        assertFalse(freeTimeUnit.findViewById(R.id.compose_empty_freetime).isShown());
        // an expert's row: the name beside the avatar, not under it
        TextView name = OnScreen.seen(textView(list, "Mika Tsuki"));
        View avatar = OnScreen.seen(((View) name.getParent()).findViewById(R.id.include_recommendation_talk_row2));
        assertTrue(avatar.getRight() <= name.getLeft() && name.getTop() < avatar.getBottom());
        assertFalse(JobScreens.shows(list, "0")); // Sora Kiri takes no calls: no call price of a bare 0 under the name
        OnScreen.picture(JobScreens.openLink("linefortune://talk/experts/ticketunit"), "talk-free-ticket-unit");
    }

    @Test
    public void aReceivedUnitIsNotReceivedAgain() throws Exception {
        MainActivity main = (MainActivity) JobScreens.openLink("linefortune://talk");
        seeMoreOnTheUnitCard(main).finish();

        // "See more" again on the card the screen still holds: the unit opens, nothing is credited twice.
        Activity again = seeMoreOnTheUnitCard(main);
        assertEquals(TalkExpertsUnitActivity.class, again.getClass());
        OnScreen.picture(again, "talk-unit-experts");
        seen(again, "First talk free"); // the unit's title, as the server answers it with the list
        // the help icons of the free time and free ticket units' headers open their guide pages, which the server answers with their words
        for (Object[] guide : new Object[][] {{R.string.talk_fortune_free_time_guide_url, "Free time"}, {R.string.talk_fortune_free_ticket_guide_url, "Free tickets"}})
            assertTrue(JobScreens.call(server.port(), "GET", Uri.parse(again.getString((Integer) guide[0])).getPath(), server.token(), null).contains("<h1>" + guide[1] + "</h1>"));
        // The unit screen's receive call (TalkExpertsUnitActivity.onInitData) for the card still held as new is
        // answered without an error (an error there is uncaught), and credits nothing twice.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> WelreNoDao.INSTANCE.updateExpertLike(601L, done));
        assertEquals(10, freeTime());
        // The talk home as the app loads it next time holds the unit as received (not new).
        List<?> home = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> WelreNoDao.INSTANCE.getSpecialHome((Continuation) done));
        assertFalse(((TalkExpertsUnitCard) home.stream().filter(c -> c instanceof TalkExpertsUnitCard).findFirst().get()).isNew());
    }
}
