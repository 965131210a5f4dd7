/*
 * Exercises the older screens' requests against the server that LegacyApiRule starts. Every test
 * logs in as its own member first, except the one that clears the token. Requests go two ways.
 * FortuneClient sessions run through LegacyApiRule.run, which blocks until the answer and fails on
 * an error callback; the answer is read with getResult. LFApiClient calls hand a JSONObject to a
 * listener stored in an AtomicReference, and the result helper parses it once LegacyApiRule.await
 * returns. The error paths are checked through LegacyApiRule.runFailing and through a VolleyError
 * listener.
 */
package jp.quatenex.linefortune.client;

import com.android.volley.Response.ErrorListener;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicReference;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.result.CpCategoryListResult;
import jp.quatenex.linefortune.android.model.result.CpDetailResult;
import jp.quatenex.linefortune.android.model.result.CpItemDetailResult;
import jp.quatenex.linefortune.android.model.result.CpItemLatestResult;
import jp.quatenex.linefortune.android.model.result.MemberCoinBalanceResult;
import jp.quatenex.linefortune.android.model.result.MemberCoinChargeListResult;
import jp.quatenex.linefortune.android.model.result.MemberMidResult;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.model.result.NotificationListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.client.session.PageableSession;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;

import static jp.quatenex.linefortune.client.LegacyApiRule.await;
import static jp.quatenex.linefortune.client.LegacyApiRule.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The older screens' requests (jobs L2-L4, L13, L14, L16, L17) reach the server replacement and are read into the app's models. */
@RunWith(AndroidHostRunner.class)
public class FortuneClientJobsTest {

    @Rule
    public LegacyApiRule api = new LegacyApiRule();

    /**
     * Error listener for LFApiClient calls whose error path must not be taken: any error fails the
     * test with the error's text.
     */
    private static final ErrorListener FAIL = error -> fail("error: " + error);

    /**
     * Takes the answer's "result" object, turns it back into text and parses it with Gson into the
     * model. For example, {"result":{"mid":"m1"}} becomes a MemberMidResult whose mid is "m1".
     * optJSONObject gives null when "result" is absent, and the toString call then throws.
     */
    private static <T> T result(JSONObject json, Class<T> type) {
        return new Gson().fromJson(json.optJSONObject("result").toString(), type);
    }

    @Test
    public void l13_profileUpdateIsSavedAndReadBack() {
        api.login("l13-user");
        LFMemberParam param = new LFMemberParam();
        param.nickname = "Hoshiko";
        param.birthday = "1990-04-01";
        // run blocks until the update is answered, so the profile read below sees the saved
        // nickname and birthday.
        run(FortuneClient.updateMemberProfile(param));

        MemberProfileResult profile = run(FortuneClient.memberProfile()).getResult(MemberProfileResult.class);

        assertEquals("Hoshiko", profile.member.nickname);
        assertEquals("1990-04-01", profile.member.birthday);
    }

    @Test
    public void l14_coinBalanceAndChargeHistory() {
        api.login("l14-user");
        MemberCoinBalanceResult balance = run(FortuneClient.memberCoinBalance()).getResult(MemberCoinBalanceResult.class);
        MemberCoinChargeListResult charges = run(FortuneClient.memberCoinChargeList()).getResult(MemberCoinChargeListResult.class);

        // A freshly logged-in member is expected to already hold coins from the server, so the
        // total must be above zero.
        assertTrue("welcome coins", balance.coin.total > 0);
        assertNotNull(charges.charges);
        // The first request sends no later page, so the pager reports page 1.
        assertEquals(1, charges.pager.page);
    }

    @Test
    public void l16_notificationListPagesAndMarksRead() {
        api.login("l16-user");
        // The session keeps its paging state, so after the first run isFirstPage and hasNext
        // describe the answer just read.
        PageableSession list = FortuneClient.notificationList();
        NotificationListResult first = run(list).getResult(NotificationListResult.class);

        assertNotNull(first.notifications);
        assertTrue(list.isFirstPage());
        assertEquals(first.pager.has_next, list.hasNext());
        // Only checks that the read-all request is answered without error, since run fails on the
        // error callback.
        run(FortuneClient.notificationReadAll());
    }

    @Test
    public void l2_categoryCatalogueThroughLFApiClient() {
        api.login("l2-user");
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        // The success listener stores the answer; await then idles the main looper until it is
        // set.
        LFApiClient.getCategories(1, answer::set, FAIL);

        CpCategoryListResult categories = result(await(answer), CpCategoryListResult.class);

        assertFalse(categories.categories.isEmpty());
        assertNotNull(categories.categories.get(0).name);
    }

    @Test
    public void l3_serviceDetailThroughLFApiClient() {
        api.login("l3-user");
        // Takes the service code from the first latest item's parent service, so the detail
        // request asks for a code the server knows. An empty item list throws here.
        String service = run(FortuneClient.cpItemLatest()).getResult(CpItemLatestResult.class).items.get(0).parent_service.service_code;
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        LFApiClient.getCpDetail(service, answer::set, FAIL);

        CpDetailResult detail = result(await(answer), CpDetailResult.class);

        assertEquals(service, detail.service.service_code);
        assertNotNull(detail.service.name);
    }

    @Test
    public void l4_itemDetailOfACatalogueItem() {
        api.login("l4-user");
        // The item code comes from the catalogue's first latest item, so the detail request names
        // an existing item.
        String code = run(FortuneClient.cpItemLatest()).getResult(CpItemLatestResult.class).items.get(0).item_code;

        CpItemDetailResult detail = run(FortuneClient.cpItemDetail(code)).getResult(CpItemDetailResult.class);

        assertEquals(code, detail.item.item_code);
    }

    @Test
    public void l17_memberMidForTheContactForm() {
        api.login("l17-user");
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        LFApiClient.getMid(answer::set, FAIL);

        assertNotNull(result(await(answer), MemberMidResult.class).mid);
    }

    @Test
    public void l2_unknownSubCategoryIsReportedAsTheOlderApiReportsNotFound() {
        api.login("l2-missing-user");
        AtomicReference<com.android.volley.VolleyError> error = new AtomicReference<>();
        // Success fails the test, because the sub-category "999" must be reported through the
        // error listener.
        LFApiClient.getSubcategoryItems("999", 1, json -> fail("answered " + json), error::set);

        // HTTP 200 with X-API-Status 404 and status 404/10001: what LFApiErrorListener shows as its not-found screen
        com.android.volley.VolleyError got = await(error);
        // The answer is an error to Volley even though its HTTP status is 200; its body still
        // carries the API status.
        assertEquals(200, got.networkResponse.statusCode);
        // The body is read with the platform's default charset and parsed as LFApiErrorResponse to
        // reach its status.
        LFApiStatus status = new Gson().fromJson(new String(got.networkResponse.data), jp.quatenex.linefortune.android.model.LFApiErrorResponse.class).status;
        assertEquals(LFApiStatus.STATUS_NOT_FOUND, status.code);
        assertEquals(LFApiStatus.ERROR_NOT_FOUND, status.error_code);
    }

    @Test
    public void requestWithoutLoginReportsTheServersAuthStatus() {
        // Clears the token so the profile request goes out without a login. runFailing asserts
        // that a VolleyError arrived and returns the status reported with it.
        LFApplication.getInstance().setUserToken(null);

        LFApiStatus status = LegacyApiRule.runFailing(FortuneClient.memberProfile());

        assertEquals(LFApiStatus.STATUS_AUTH_ERROR, status.code);
    }

    @Test
    public void sessionSendsTheLoginTokenAndPageParameters() {
        api.login("paging-user");
        PageableSession list = FortuneClient.memberCoinChargeList();
        // A page size of 1 yields a second page whenever there are two or more charges. With a
        // single page the branch is skipped, and the test only shows that the first request
        // succeeded.
        list.setPageSize(1);
        run(list);
        if (list.hasNext()) {
            // nextPage gives the session for the following page; after it is answered, the session
            // is no longer on its first page.
            run(list.nextPage());
            assertFalse(list.isFirstPage());
        }
    }
}
