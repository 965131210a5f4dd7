/*
 * Checks the requests of several older screens (home, feature, psychology, chemistry, sharing,
 * forum and follow) against the server that LegacyApiRule starts. Each test logs in as its own
 * member first. Some requests run as FortuneClient sessions through LegacyApiRule.run. Others are
 * LFApiClient calls whose JSONObject answer is awaited and its "result" parsed with Gson. Where
 * one request needs an id from another, the earlier answer is awaited first, so the steps run
 * strictly in order. Write-then-read tests check that the written code or text appears in a later
 * answer.
 */
package jp.quatenex.linefortune.client;

import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import jp.quatenex.linefortune.android.model.result.ChemistryItemResultListResult;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultResult;
import jp.quatenex.linefortune.android.model.result.CpItemLatestResult;
import jp.quatenex.linefortune.android.model.result.FeatureTopResult;
import jp.quatenex.linefortune.android.model.result.ForumCategoryListResult;
import jp.quatenex.linefortune.android.model.result.ForumEntryListResult;
import jp.quatenex.linefortune.android.model.result.FriendSharableListResult;
import jp.quatenex.linefortune.android.model.result.OnestepItemDetailResult;
import jp.quatenex.linefortune.android.model.result.PsychologyTopResult;
import jp.quatenex.linefortune.android.network.LFApiClient;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.client.LegacyApiRule.await;
import static jp.quatenex.linefortune.client.LegacyApiRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Requests of the older home (L1), feature (L5), psychology (L6), chemistry (L7), sharing (L8), forum (L9-L12) and follow (L15) screens. */
@RunWith(AndroidHostRunner.class)
public class LegacyScreensRequestsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    /**
     * Gives a service code the server knows: the parent service of the first latest catalogue
     * item. An empty item list throws.
     */
    private String firstServiceCode() {
        return run(FortuneClient.cpItemLatest()).getResult(CpItemLatestResult.class).items.get(0).parent_service.service_code;
    }

    @Test
    public void l6_psychologyTestDetail() {
        api.login("l6-user");
        AtomicReference<JSONObject> top = new AtomicReference<>();
        LFApiClient.getPsychologyTop(top::set, error -> fail("error: " + error));
        // The psychology top's first free item gives the item code that the detail request below
        // uses.
        String code = new Gson().fromJson(await(top).optJSONObject("result").toString(), PsychologyTopResult.class).free_item.items.get(0).item_code;
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        LFApiClient.getOnestepItemDetail(code, answer::set, error -> fail("error: " + error));

        OnestepItemDetailResult detail = new Gson().fromJson(await(answer).optJSONObject("result").toString(), OnestepItemDetailResult.class);

        assertEquals(code, detail.item.item_code);
        // The detail must carry the test's question text, not only the item code.
        assertNotNull("the test's question", detail.item.question.question);
    }

    @Test
    public void l8_friendsToShareWith() {
        api.login("l8-user");

        FriendSharableListResult friends = run(FortuneClient.friendCpSharableList()).getResult(FriendSharableListResult.class);

        assertNotNull(friends.friends);
        // The first request of the list reports page 1.
        assertEquals(1, friends.pager.page);
    }

    @Test
    public void l9_forumEntryList() {
        api.login("l9-user");

        ForumEntryListResult entries = run(FortuneClient.forumEntryList("new")).getResult(ForumEntryListResult.class);

        assertNotNull(entries.entries);
        assertNotNull(entries.pager);
    }

    @Test
    public void l10_forumCategoriesToPostIn() {
        api.login("l10-user");

        ForumCategoryListResult categories = run(FortuneClient.forumCategoryList()).getResult(ForumCategoryListResult.class);

        // At least one category is needed to post in, and it must carry a key.
        assertTrue(categories.categories.size() > 0);
        assertNotNull(categories.categories.get(0).category_key);
    }

    @Test
    public void l11_onlineNotificationOfATeller() throws Exception {
        api.login("l11-user");
        String service = firstServiceCode();

        // run fails on an error answer. The raw JSON is also used as the assertion message, so a
        // failure shows the whole answer.
        Response saved = run(FortuneClient.enableOnlineNotification(service));

        assertTrue(saved.getRawJson(), saved.getRawJson().contains(service));
    }

    @Test
    public void l15_followedServiceIsListed() {
        api.login("l15-user");
        String service = firstServiceCode();
        // The follow request is answered before the list is asked for, so the list must already
        // contain the service.
        run(FortuneClient.enableFollowCp(service));

        Response list = run(FortuneClient.followCpList());

        assertTrue(list.getRawJson(), list.getRawJson().contains(service));
    }

    @Test
    public void l1_homeFavoriteServiceIsAddedAndListed() {
        api.login("l1-user");
        String service = firstServiceCode();
        // As with follow, adding the favorite completes before the favorites list is read.
        run(FortuneClient.addFavoriteService(service));

        Response favorites = run(FortuneClient.favoriteServiceList());

        assertTrue(favorites.getRawJson(), favorites.getRawJson().contains(service));
    }

    @Test
    public void l5_featureTopItems() {
        api.login("l5-user");

        // The feature top must list at least one item, and that item must carry a code.
        FeatureTopResult top = run(FortuneClient.featureTop()).getResult(FeatureTopResult.class);

        assertTrue(top.items.size() > 0);
        assertNotNull(top.items.get(0).item_code);
    }

    /**
     * Adds a friend with no image and returns the id from result.friend in the answer.
     */
    private static String addFriend(String name) {
        AtomicReference<JSONObject> added = new AtomicReference<>();
        LFApiClient.addFriendWithImage(name, null, added::set, error -> fail("error: " + error));
        return await(added).optJSONObject("result").optJSONObject("friend").optString("id");
    }

    @Test
    public void l7_chemistryListHoldsTheFriendsNotHiddenWithTheirResultsPoint() {
        api.login("l7-user");
        // Hana is added first and stays shown; Ken is added second and is hidden below.
        String shown = addFriend("Hana"), hidden = addFriend("Ken");
        AtomicReference<JSONObject> done = new AtomicReference<>();
        // Ken is hidden before any result is posted; await waits for the server's answer to the
        // hide.
        LFApiClient.addHiddenFriends(new String[]{hidden}, done::set, error -> fail("error: " + error));
        await(done);
        AtomicReference<JSONObject> saved = new AtomicReference<>();
        // Posts a chemistry result for Hana only. Its point is compared with the list entry below.
        LFApiClient.postChemistryResult(shown, null, saved::set, error -> fail("error: " + error));
        ChemistryItemResultResult result = new Gson().fromJson(await(saved).optJSONObject("result").toString(), ChemistryItemResultResult.class);
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        LFApiClient.getChemistryResultList(1, answer::set, error -> fail("error: " + error));

        ChemistryItemResultListResult list = new Gson().fromJson(await(answer).optJSONObject("result").toString(), ChemistryItemResultListResult.class);

        // Only Hana has a posted result and Ken is hidden, so the list holds exactly one entry.
        assertEquals(1, list.pager.total);
        assertEquals(shown, list.divine_results.get(0).friend.id);
        assertEquals(result.divine_result.point, list.divine_results.get(0).point);
        // The posted result also names the logged-in member beside the friend.
        assertNotNull("the member beside the friend", result.divine_result.member.display_name);
        // the home shortcut's summary asks with no friend: the best of the friends shown
        AtomicReference<JSONObject> best = new AtomicReference<>();
        // With a null friend, the answer's friend must be Hana: the only shown friend with a
        // result.
        LFApiClient.postChemistryResult(null, null, best::set, error -> fail("error: " + error));
        assertEquals(shown, await(best).optJSONObject("result").optJSONObject("divine_result").optJSONObject("friend").optString("id"));
    }

    @Test
    public void l12_reportOfAPostReachesTheServer() {
        api.login("l12-user");

        // The answer is expected to echo the report's reason, "spam".
        Response report = run(FortuneClient.addSupportReport(1, 2, "spam"));

        assertTrue(report.getRawJson(), report.getRawJson().contains("spam"));
    }
}
