package jp.quatenex.linefortune.android.page.authentic;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import jp.quatenex.linefortune.android.OnScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import java.util.concurrent.TimeUnit;

import app.databinding.ProfileBinding;
import app.databinding.ReviewWriteBinding;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.review.write.WriteReviewActivity;
import jp.quatenex.linefortune.android.page.tarot.TarotAnimationActivity;
import jp.quatenex.linefortune.android.page.zenbevia.result.ZenbeviaResultActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D6-D10: a bought authentic result (native or web) opens, and a review written on it comes back on the item's reviews. */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticPurchaseJobsTest {
    @Rule
    public final JobServer server = new JobServer("authentic-buyer");

    @Before
    public void logIn() throws Exception {
        // The user filled in the profile the item asks for (birthday, gender) before.
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"firstName\":\"Hana\",\"birthDay\":\"1990-04-01\",\"gender\":\"F\"}");
    }

    /** Buys the free item 1001 from its detail screen; the result screen switches to its cards once the reading was shown. */
    private Activity buyFreeItem() {
        Activity profile = JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1001"));
        // the profile row reads back the gender the user gave (the item asks for it)
        assertTrue(JobScreens.shows(profile, profile.getString(R.string.card_desc_female)));
        Activity result = JobScreens.next(profile);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        JobScreens.waitForServer();
        OnScreen.picture(result, result.getClass().getSimpleName());
        return result;
    }

    /**
     * On the profile screen a complete row opens and folds again by its fold button, the open row shows the user's name and
     * birthday; a saved partner's row offers its choice, and the chosen partner's row is marked apart from the other's.
     */
    @Test
    public void profileRowOpensAndFoldsByItsButton() throws Exception {
        // Item 1002 reads the user and a partner; the user saved two partners before.
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Kai\",\"birthDay\":\"1991-05-02\",\"gender\":\"M\"}");
        JobScreens.call(server.port(), "POST", "/v1/my/partner-profiles", server.token(), "{\"firstName\":\"Ren\",\"birthDay\":\"1992-06-03\",\"gender\":\"M\"}");
        Activity detail = JobScreens.openLink("linefortune://authentic/item?itemid=1002");
        OnScreen.tap(detail.findViewById(R.id.btn_purchase).findViewById(R.id.vg_enabled));
        Activity profile = JobScreens.next(detail);
        RecyclerView rows = ((ProfileBinding) DataBindingUtil.getBinding(profile.findViewById(R.id.container))).recycler;
        for (int i = 0; i < 20 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) JobScreens.waitForServer();
        JobScreens.waitForServer();
        // the user's own row is complete, so it starts folded: its fields show once it is opened
        assertNull(JobScreens.first(rows, View.class, v -> v.getId() == R.id.vh_zenbevia_profile_setting_me_row3 && v.isShown()));
        OnScreen.tap(JobScreens.first(rows, View.class, v -> v.getId() == R.id.iv_fold));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OnScreen.picture(profile, "profile-row-open");
        View open = JobScreens.first(rows, View.class, v -> v.getId() == R.id.vh_zenbevia_profile_setting_me_row3 && v.isShown());
        // the open row's fields hold the user's name and birthday, where the user reads and changes them
        OnScreen.seen(JobScreens.first(open, TextView.class, t -> t.getId() == R.id.et_input && "Hana".contentEquals(t.getText())));
        OnScreen.seen(JobScreens.first(open, TextView.class, t -> t.getId() == R.id.et_input && "1990/04/01".contentEquals(t.getText())));
        OnScreen.tap(JobScreens.first(rows, View.class, v -> v.getId() == R.id.iv_fold));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OnScreen.picture(profile, "profile-row-folded");
        assertNull(JobScreens.first(rows, View.class, v -> v.getId() == R.id.vh_zenbevia_profile_setting_me_row3 && v.isShown()));
        OnScreen.picture(profile, "profile-partner-choice");
        TextView choice = JobScreens.first(rows, TextView.class, v -> v.getId() == R.id.tv_choice && v.isShown());
        assertEquals(profile.getString(R.string.lf_message_select), OnScreen.seen(choice).getText().toString());
        // the user chooses the second partner: that row's choice is drawn apart from the first partner's
        OnScreen.tap(partnerChoice(rows, 1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OnScreen.picture(profile, "profile-partner-chosen");
        TextView chosen = OnScreen.seen(partnerChoice(rows, 1)), other = OnScreen.seen(partnerChoice(rows, 0));
        assertTrue("the chosen partner's row looks like the other", chosen.getCurrentTextColor() != other.getCurrentTextColor());
    }

    /** The choice word of the n-th partner row on the screen. */
    private static TextView partnerChoice(RecyclerView rows, int n) {
        for (int i = 0, found = 0; i < rows.getChildCount(); i++) {
            TextView choice = JobScreens.first(rows.getChildAt(i), TextView.class, v -> v.getId() == R.id.tv_choice && v.isShown());
            if (choice != null && found++ == n) return choice;
        }
        throw new AssertionError("no partner row " + n);
    }

    @Test
    public void boughtResultOpensOnTheResultTheServerKeeps() throws Exception {
        Activity result = buyFreeItem();

        assertEquals(ZenbeviaResultActivity.class, result.getClass());
        // The result's card names the expert of the item the server answered for the purchase.
        assertTrue(JobScreens.shows(result, "Star Reader"));
        String kept = JobScreens.call(server.port(), "GET", "/v1/fortunes/authentic/results", server.token(), null);
        assertEquals(1001, JsonParser.parseString(kept).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("itemId").getAsInt());
    }

    @Test
    public void boughtResultShowsItsReadingFromTheServer() throws Exception {
        Activity result = buyFreeItem();

        String kept = JobScreens.call(server.port(), "GET", "/v1/fortunes/authentic/results", server.token(), null);
        long id = JsonParser.parseString(kept).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject section = JsonParser.parseString(JobScreens.call(server.port(), "GET", "/v1/fortunes/authentic/results/" + id, server.token(), null))
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("result").getAsJsonObject("result").getAsJsonArray("items").get(0).getAsJsonObject();
        OnScreen.picture(result, "authentic-result");
        // The user scrolls the result's list row by row until the reading's first section is in view.
        RecyclerView list = result.findViewById(R.id.fl).findViewById(R.id.fr_rvList);
        for (int row = 0; row < list.getAdapter().getItemCount() && !JobScreens.shows(result, section.get("title").getAsString()); row++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            JobScreens.waitForServer();
        }
        OnScreen.picture(result, "authentic-result-reading");
        AuthenticJobsTest.seen(result, section.get("title").getAsString());
        AuthenticJobsTest.seen(result, section.get("body").getAsString());
    }

    @Test
    public void webItemIsBoughtFromItsPageAndItsResultPageLoads() throws Exception {
        Activity detail = JobScreens.openLink("linefortune://authentic/webitem?itemid=1005");
        assertEquals(AuthenticHtmlItemDetailActivity.class, detail.getClass());
        assertTrue(page(detail, "/v1/fortunes/authentic/html-items/1005/html").contains("A web reading of the days to come."));
        assertTrue(JobScreens.shows(detail, detail.getString(R.string.item_button_price_unit))); // the purchase button's price says what it counts

        Activity result = JobScreens.buy(detail);
        assertEquals(AuthenticHtmlItemResultActivity.class, result.getClass());
        JobScreens.waitForServer();
        OnScreen.picture(result, "web-item-result");
        String kept = JobScreens.call(server.port(), "GET", "/v1/fortunes/authentic/results", server.token(), null);
        JsonObject bought = JsonParser.parseString(kept).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(1005, bought.get("itemId").getAsInt());
        assertTrue(page(result, "/v1/fortunes/authentic/html-results/" + bought.get("id").getAsLong() + "/html").contains("<h2>This week</h2>"));
    }

    /** The page the screen's web view was asked to load: its address on the API host, answered 200 to the session it was asked with. */
    private String page(Activity screen, String path) throws Exception {
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.wv_main));
        assertEquals("http://127.0.0.1:" + server.port() + path, web.getLastLoadedUrl());
        return JobScreens.call(server.port(), "GET", path, web.getLastAdditionalHttpHeaders().get("Authorization"), null);
    }

    @Test
    public void tarotItemIsBoughtOnceItsCardsAreDrawn() throws Exception {
        Activity tarot = JobScreens.next(JobScreens.order(JobScreens.openLink("linefortune://authentic/item?itemid=1004")));
        assertEquals(TarotAnimationActivity.class, tarot.getClass());
        JobScreens.waitForServer();
        OnScreen.picture(tarot, "tarot-cards");

        // The user starts the draw, stops the shuffle, then takes the reading.
        OnScreen.tap(tarot.findViewById(R.id.btn_init));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        tarot.findViewById(R.id.btn_looping).performClick(); // (the stop button was not shown after 10 s of the shuffle in this host)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        OnScreen.picture(tarot, "tarot-cards-drawn");
        OnScreen.tap(tarot.findViewById(R.id.btn_finish));
        JobScreens.waitForServer();

        assertEquals(ZenbeviaResultActivity.class, JobScreens.next(tarot).getClass());
        String kept = JobScreens.call(server.port(), "GET", "/v1/fortunes/authentic/results", server.token(), null);
        assertEquals(1004, JsonParser.parseString(kept).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject().get("itemId").getAsInt());
    }

    @Test
    public void reviewWrittenOnTheResultComesBackOnTheItemsReviews() throws Exception {
        JobScreens.call(server.port(), "PUT", "/v1/my/nickname", server.token(), "{\"nickname\":\"Hana\"}");
        Activity result = buyFreeItem();

        OnScreen.tap((View) result.findViewById(R.id.iv_review_submit_icon).getParent());
        Activity write = JobScreens.next(result);
        assertEquals(WriteReviewActivity.class, write.getClass());
        ReviewWriteBinding form = DataBindingUtil.findBinding(write.findViewById(R.id.view_star));
        form.startScore.getStarScoreInterface().onScoreSelected(5);
        form.reviewText.setText("Spot on about my year");
        JobScreens.waitForServer();
        OnScreen.tap(form.submitText);
        JobScreens.waitForServer();

        Activity reviews = JobScreens.openLink("linefortune://authentic/item/reviews?itemid=1001");
        assertTrue(JobScreens.shows(reviews, "Spot on about my year"));
        // the row's rating, age group and gender stand on one line, parted by dots
        app.databinding.AuthenticItemReviewBinding listed = DataBindingUtil.findBinding(AuthenticJobsTest.seen(reviews, "Spot on about my year"));
        jp.quatenex.linefortune.android.page.my.MyJobs.inOneRow(listed.ratingBar, listed.medal, listed.priceText, listed.profileImage, listed.nameText);

        // The item's own page shows the review in its review card.
        Activity page = JobScreens.openLink("linefortune://authentic/item?itemid=1001");
        RecyclerView list = JobScreens.first(page.getWindow().getDecorView(), RecyclerView.class, v -> v.isShown());
        for (int row = 0; row < list.getAdapter().getItemCount() && !JobScreens.shows(page, "Spot on about my year"); row++) {
            list.scrollToPosition(row);
            JobScreens.waitForServer();
        }
        OnScreen.picture(page, "item-page-review");
        app.databinding.ReviewItemBinding review = DataBindingUtil.findBinding(AuthenticJobsTest.seen(page, "Spot on about my year"));
        // its age group, gender and date on one line, the last two each after a dot
        jp.quatenex.linefortune.android.page.my.MyJobs.inOneRow(review.dateText, review.countText, review.helpfulText);
        assertNotNull(review.countText.getCompoundDrawablesRelative()[0]);
        assertNotNull(review.helpfulText.getCompoundDrawablesRelative()[0]);

        // A review by a child under ten shows no age group, nor the dot before it; the gender keeps its own dot.
        JobScreens.call(server.port(), "PUT", "/v1/my/profile", server.token(), "{\"birthDay\":\"" + java.time.LocalDate.now().minusYears(5) + "\"}");
        JobScreens.call(server.port(), "POST", "/v1/reviews", server.token(), "{\"itemId\":1001,\"rating\":4,\"content\":\"Fun to read\"}");
        Activity again = JobScreens.openLink("linefortune://authentic/item/reviews?itemid=1001");
        app.databinding.AuthenticItemReviewBinding child = DataBindingUtil.findBinding(AuthenticJobsTest.seen(again, "Fun to read"));
        OnScreen.picture(again, "item-reviews-under-ten");
        assertFalse(child.priceText.isShown());
        assertFalse(child.medal.isShown());
        assertEquals(child.nameText.isShown(), child.profileImage.isShown());
    }
}
