/*
 * Builds and sends the app's API calls. Each static helper takes the caller's Response.Listener
 * and ErrorListener, creates an LFApiRequest (or an LFMultipartRequest when a File is sent) with
 * an HTTP method and URL, attaches any key/value map through setHeaders, and passes the request to
 * the shared static queue through its a method. Results and failures reach the caller only through
 * those two listeners, and no helper returns a value. GET helpers put their arguments in the URL
 * query, while POST helpers mostly put them in the map. Only the private constructor fills in
 * queue, so getInstance() must run once before any helper is used.
 */
package jp.quatenex.linefortune.android.network;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;

import org.json.JSONObject;

/**
 * Singleton holding the API endpoint URLs and static helpers that enqueue the API requests.<br>
 * All URLs are built from the base URL in AppConfig.
 */
public class LFApiClient {
    /**
     * Set once by getInstance(). The helpers are static and read no instance state, so the
     * instance matters only because its constructor fills in queue.
     */
    private static LFApiClient instance;
    /**
     * Every helper uses this, and only the constructor assigns it. It stays null until
     * getInstance() has been called, so a helper called before that throws a NullPointerException
     * at queue.a.
     */
    private static RequestQueue queue;

    /**
     * Each URL constant is a static final built by concatenation when the class is first loaded,
     * so it keeps whatever AppConfig.baseUrl held at that moment.
     */
    public static final String LOGIN_URL = AppConfig.baseUrl + "/auth/login";
    public static final String LOGOUT_URL = AppConfig.baseUrl + "/auth/logout";

    /**
     * This URL already carries a query string (item_code), as do the chemistry and tarot URLs
     * below, so any further parameter has to be joined with & rather than ?.
     */
    public static final String STAR_RESULT_URL = AppConfig.baseUrl + "/star/item/result?item_code=star";
    
    // CHEMISTRY
    public static final String CHEMISTRY_RESULT_LIST_URL = AppConfig
            .baseUrl + "/chemistry/item/result_list?item_code=chemistry";
    public static final String CHEMISTRY_RESULT_URL = AppConfig
            .baseUrl + "/chemistry/item/result?item_code=chemistry";
    public static final String CHEMISTRY_SHARE_RESULT_URL
            = AppConfig.baseUrl + "/chemistry/item/share_result?item_code=chemistry";

    public static final String TAROT_RESULT_URL = AppConfig.baseUrl + "/tarot/item/result?item_code=tarot";

    /**
     * The hidden list is read with GET, with or without a page query; the hidden and favorite
     * add/remove URLs receive the comma-joined id list that postIds builds.
     */
    public static final String FRIEND_STAT_URL = AppConfig.baseUrl + "/friend/stat";
    public static final String FRIEND_HIDDEN_LIST_URL = AppConfig.baseUrl + "/friend/hidden/list";
    public static final String FRIEND_HIDDEN_ADD_URL = AppConfig.baseUrl + "/friend/hidden/add";
    public static final String FRIEND_HIDDEN_REMOVE_URL = AppConfig.baseUrl + "/friend/hidden/remove";
    public static final String FRIEND_FAVORITE_ADD_URL = AppConfig.baseUrl + "/friend/favorite/add";
    public static final String FRIEND_FAVORITE_REMOVE_URL = AppConfig.baseUrl + "/friend/favorite/remove";
    public static final String FRIEND_NON_USER_LIST_URL = AppConfig.baseUrl + "/friend/non_user/list";
    public static final String FRIEND_INVITE_URL = AppConfig.baseUrl + "/friend/invite";
    public static final String FRIEND_ADD_URL = AppConfig.baseUrl + "/friend/add";

    /**
     * The helpers below read these content URLs with GET and append id, item_code, service_code or
     * page as query parameters.
     */
    public static final String CP_DETAIL_URL = AppConfig.baseUrl + "/cp/detail";
    public static final String CP_ITEM_DETAIL_URL = AppConfig.baseUrl + "/cp/item/detail";
    public static final String CP_ITEM_RESULT_URL = AppConfig.baseUrl + "/cp/item/result";
    public static final String CP_ITEM_SAVED_RESULT_URL = AppConfig.baseUrl + "/cp/item/saved_result";
    public static final String CP_ITEM_LATEST_URL = AppConfig.baseUrl + "/cp/item/latest";
    public static final String CP_PAID_ITEM_LIST_URL = AppConfig.baseUrl + "/cp/item/paid_item/list";
    public static final String CP_CATEGORY_LIST_URL = AppConfig.baseUrl + "/cp/category/list";
    public static final String RECOMMENDATION_UNIT_URL = AppConfig.baseUrl + "/recommendation/unit";
    public static final String CP_CATEGORY_ITEM_LIST_URL = AppConfig.baseUrl + "/cp/category/item/list";
    public static final String CP_SUBCATEGORY_ITEM_LIST_URL = AppConfig.baseUrl + "/cp/category/subcategory/item/list";
    public static final String CP_REVIEW_LIST_URL = AppConfig.baseUrl + "/cp/review/list";
    public static final String CP_ITEM_REVIEW_LIST_URL = AppConfig.baseUrl + "/cp/item/review/list";
    public static final String CP_ITEM_REVIEW_POST_URL = AppConfig.baseUrl + "/cp/item/review/post";

    public static final String PSYCHOLOGY_TOP_URL = AppConfig.baseUrl + "/psychology/top";
    public static final String PSYCHOLOGY_ITEM_PRICED_URL = AppConfig.baseUrl + "/psychology/item/priced";
    public static final String PSYCHOLOGY_ITEM_FREE_URL = AppConfig.baseUrl + "/psychology/item/free";
    public static final String PSYCHOLOGY_ITEM_LATEST_URL = AppConfig.baseUrl + "/psychology/item/latest";

    // FLOWCHART
    public static final String FLOWCHART_ITEM_DETAIL_URL = AppConfig.baseUrl + "/flowchart/item/detail";
    /**
     * The first question is fetched by item_code with GET; each later step is POSTed with a map
     * the caller builds, through postFlowchartNextStep.
     */
    public static final String FLOWCHART_FIRST_QUESTION_URL = AppConfig.baseUrl + "/flowchart/item/first_question";
    public static final String FLOWCHART_NEXT_STEP_URL = AppConfig.baseUrl + "/flowchart/item/next_step";

    // ONE_STEP
    public static final String ONESTEP_ITEM_DETAIL_URL = AppConfig.baseUrl + "/onestep/item/detail";
    /**
     * postOnestepResult POSTs to this URL with item_code in the query string, not in the parameter
     * map.
     */
    public static final String ONESTEP_ITEM_RESULT_URL = AppConfig.baseUrl + "/onestep/item/result";

    public static final String FEATURE_ITEM_LIST_URL = AppConfig.baseUrl + "/feature/item/list";
    public static final String FEATURE_ITEM_DETAIL_URL = AppConfig.baseUrl + "/feature/item/detail";
    public static final String FEATURE_ITEM_ARCHIVE_URL = AppConfig.baseUrl + "/feature/item/archive";

    public static final String ANAN_TOP_URL = AppConfig.baseUrl + "/anan/top";
    public static final String ANAN_ITEM_DETAIL_URL = AppConfig.baseUrl + "/anan/item/detail";
    public static final String ANAN_ITEM_ARCHIVE_URL = AppConfig.baseUrl + "/anan/item/archive";

    public static final String MEMBER_PROFILE_URL = AppConfig.baseUrl + "/member/profile";
    public static final String MEMBER_PROFILE_UPDATE_URL = AppConfig.baseUrl + "/member/profile/update";
    public static final String MEMBER_COIN_BALANCE_URL = AppConfig.baseUrl + "/member/coin/balance";
    public static final String MEMBER_PUSHKEY_UPDATE_URL = AppConfig.baseUrl + "/member/pushkey/update";
    public static final String MEMBER_PUSHKEY_REMOVE_URL = AppConfig.baseUrl + "/member/pushkey/remove";
    /**
     * Read with a sort value of either latest or regist_cnt plus a page number; the two
     * getFavoriteServiceConfig helpers differ only in the sort.
     */
    public static final String MEMBER_FAVORITE_SERVICE_CONFIG_URL
            = AppConfig.baseUrl + "/member/favorite/service/config";
    public static final String MEMBER_FAVORITE_SERVICE_ADD_URL = AppConfig.baseUrl + "/member/favorite/service/add";
    public static final String MEMBER_FAVORITE_SERVICE_REMOVE_URL
            = AppConfig.baseUrl + "/member/favorite/service/remove";
    public static final String MEMBER_FAVORITE_SERVICE_LIST_URL = AppConfig.baseUrl + "/member/favorite/service/list";
    public static final String MEMBER_MID_URL = AppConfig.baseUrl + "/member/mid";
    public static final String MEMBER_USER_KEY_URL = AppConfig.baseUrl + "/member/user_key";

    public static final String BILLING_COIN_LIST_URL = AppConfig.baseUrl + "/billing_gw/coin_list";

    /**
     * Runs only from getInstance while instance is null, so in normal use queue is assigned
     * exactly once, from LFApplication.
     */
    private LFApiClient() {
        queue = LFApplication.getRequestQueue();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; that first call
     * is what makes queue non-null for every helper.
     */
    public static LFApiClient getInstance() {
        if (instance == null) {
            instance = new LFApiClient();
        }
        return instance;
    }

    /**
     * POSTs to a URL that already holds item_code, and the page number goes in the map as decimal
     * text, so page 2 is sent as "2".
     */
    public static void getChemistryResultList(int page, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                CHEMISTRY_RESULT_LIST_URL,
                listener,
                errorListener);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    /**
     * Plain GET with no parameters; the JSON body arrives only through listener.
     */
    public static void getFriendStat(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                FRIEND_STAT_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    /**
     * friend_id and point both go in the map, point as decimal text (85 becomes "85"). A null
     * friendId is still put in the map, as a null value.
     */
    public static void postChemistryShareResult(String friendId, int point,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST
                , CHEMISTRY_SHARE_RESULT_URL
                , listener
                , errorListener);

        HashMap<String, String> params = new HashMap<>();
        params.put("friend_id", friendId);
        params.put("point", String.valueOf(point));
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    /**
     * path is joined straight onto AppConfig.baseUrl with no separator, so it needs its own
     * leading slash as the constants have. No parameters are sent.
     */
    public static void postPath(String path, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener){
        String url = AppConfig.baseUrl + path;
        LFApiRequest request = new LFApiRequest(Request.Method.POST, url, listener, errorListener);
        getInstance().queue.add(request);
    }

    /**
     * Uses LFMultipartRequest because a File is sent; its HTTP method is set inside that class,
     * not here.
     */
    public static void addFriendWithImage(final String displayName, final File image,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        // A null displayName or image is left out of its map, so the request can go out with
        // either map, or both, empty.
        if (displayName != null) {
        params.put("display_name", displayName);
        }
        HashMap<String, File> images = new HashMap<>();
        if (image != null) {
        images.put("image", image);
        }
        LFMultipartRequest request = new LFMultipartRequest(FRIEND_ADD_URL, listener, errorListener, images, params);
        getInstance().queue.add(request);
    }

    public static void postPricedItem(String path, String itemCode, int price,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // markFullSync runs before the request is even built, so it happens even if the call later
        // fails.
        UserInfoUpdateChecker.getInstance().markFullSync();
        // path is relative to baseUrl; item_code and price go in the map, price as decimal text
        // (300 becomes "300").
        String url = AppConfig.baseUrl + path;
        LFApiRequest request = new LFApiRequest(Request.Method.POST, url, listener, errorListener);
        HashMap<String, String> params = new HashMap<>();
        params.put("item_code", itemCode);
        params.put("price", String.valueOf(price));
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    /**
     * Sends the token pair and the expiry in the map; expires becomes its decimal text through
     * Long.toString, so 3600 is sent as "3600". Null tokens are not checked here.
     */
    public static void login(String accessToken
            , String refreshToken
            , long expires
            , Response.Listener<JSONObject> listener
            , Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST, LOGIN_URL, listener, errorListener);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("refresh_token", refreshToken);
        params.put("expires", Long.toString(expires));
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void postChemistryResult(String friendId, String saveId,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST
                , CHEMISTRY_RESULT_URL
                , listener
                , errorListener);
        HashMap<String, String> params = new HashMap<>();

        // Each id is added only when it is non-null, so with both null the POST carries an empty
        // map.
        if (friendId != null) {
        params.put("friend_id", friendId);
        }

        // saveId is sent under the key share_id.
        if (saveId != null){
        params.put("share_id", saveId);
        }

        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    /**
     * Joins the ids with commas and posts them as the "ids" parameter. Does nothing when there are no ids.
     *
     * @param targetUrl URL
     * @param ids ids, about friend.
     * @param listener Response listener
     * @param errorListener Response error listener
     */
    private static void postIds(String targetUrl, String[] ids, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The guard also stops deleteCharAt below from running on an empty builder, where index -1
        // would throw. On this early return neither listener is ever called, so a caller waiting
        // for a callback gets none.
        if (ids == null || ids.length == 0) return;

        StringBuilder stringBuilder = new StringBuilder();
        // Every id is followed by a comma, and a null element is appended as the text null.
        for (String id : ids) {
            stringBuilder.append(id).append(',');
        }
        // Removes only the trailing comma: for {"12","34"} the builder holds "12,34," and becomes
        // "12,34", and a single "12" becomes "12".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        LFApiRequest request = new LFApiRequest(Request.Method.POST, targetUrl, listener, errorListener);
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", stringBuilder.toString());
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void postFlowchartNextStep(HashMap<String, String> params,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The caller's map decides everything the step request carries; this method adds no keys
        // of its own.
        LFApiRequest request = new LFApiRequest(Request.Method.POST, FLOWCHART_NEXT_STEP_URL, listener, errorListener);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void updateProfile(Map<String, String> params, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // markAllPending runs before the request is built, whatever the outcome of the update.
        UserInfoUpdateChecker.getInstance().markAllPending();
        LFApiRequest request = new LFApiRequest(Request.Method.POST, MEMBER_PROFILE_UPDATE_URL,
                listener, errorListener);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void addHiddenFriends(String[] ids, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The mark runs before postIds, so it happens even when ids is null or empty and no
        // request is sent.
        UserInfoUpdateChecker.getInstance().markNotificationPending();
        postIds(FRIEND_HIDDEN_ADD_URL, ids, listener, errorListener);
    }

    public static void getFriendHiddenListPage(int page, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The page goes in the query string: page 3 gives FRIEND_HIDDEN_LIST_URL + "?page=3".
        String targetUrl = FRIEND_HIDDEN_LIST_URL + "?page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFriendHiddenList(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Same endpoint as getFriendHiddenListPage but without any page query.
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                FRIEND_HIDDEN_LIST_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getCategoryItems(String categoryId, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // id comes first, then page: categoryId "7" with page 2 gives a URL ending in
        // "/cp/category/item/list?id=7&page=2".
        String touUrl = CP_CATEGORY_ITEM_LIST_URL + "?id=" + categoryId + "&page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void inviteFriend(String id, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so such an id sends
        // nothing and neither listener is called.
        if (TextUtils.isEmpty(id)) return;
        LFApiRequest request = new LFApiRequest(
                Request.Method.POST,
                FRIEND_INVITE_URL,
                listener,
                errorListener);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void postItemReview(String itemCode, String comment,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        LFApiRequest request = new LFApiRequest(
                Request.Method.POST,
                CP_ITEM_REVIEW_POST_URL,
                listener,
                errorListener);
        HashMap<String, String> params = new HashMap<>();
        // The review text is sent under the key body, next to item_code.
        params.put("item_code", itemCode);
        params.put("body", comment);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void removeHiddenFriends(String[] ids, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Unlike the other three id helpers, this one calls no UserInfoUpdateChecker method before
        // posting.
        postIds(FRIEND_HIDDEN_REMOVE_URL, ids, listener, errorListener);
    }

    public static void getNonUserFriends(int page, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // The page is appended as ?page=N to a URL that has no query yet.
        String access_url = FRIEND_NON_USER_LIST_URL + "?page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                access_url,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getTarotResult(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Sends POST even though the method name starts with get, to a URL that already includes
        // its item_code, and with no parameter map.
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                TAROT_RESULT_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getSubcategoryItems(String subcategoryId, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same id-then-page query shape as getCategoryItems, against the subcategory list
        // endpoint.
        String touUrl = CP_SUBCATEGORY_ITEM_LIST_URL + "?id=" + subcategoryId + "&page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getCpDetail(String serviceCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The service is chosen only by the service_code query parameter.
        String touUrl = CP_DETAIL_URL + "?service_code=" + serviceCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void addFavoriteFriends(String[] ids, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // As in addHiddenFriends, the mark comes before postIds and so happens even when nothing
        // is posted.
        UserInfoUpdateChecker.getInstance().markNotificationPending();
        postIds(FRIEND_FAVORITE_ADD_URL, ids, listener, errorListener);
    }

    public static void getCategories(int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Pages through the category list with ?page=N and no other parameters.
        String touUrl = CP_CATEGORY_LIST_URL + "?page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getAnanTop(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Plain GET with no parameters.
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                ANAN_TOP_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getPaidItemList(String itemCode, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // item_code comes first, then page, so item code x on page 1 ends the URL with
        // "?item_code=x&page=1".
        String touUrl = CP_PAID_ITEM_LIST_URL + "?item_code=" + itemCode + "&page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getRecommendationUnit(String unitId,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // unitId is sent as the id query parameter.
        String targetUrl = RECOMMENDATION_UNIT_URL + "?id=" + unitId;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void removeFavoriteFriends(String[] ids, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Unlike removeHiddenFriends, removing favorites also calls markNotificationPending first,
        // even when ids turns out empty.
        UserInfoUpdateChecker.getInstance().markNotificationPending();
        postIds(FRIEND_FAVORITE_REMOVE_URL, ids, listener, errorListener);
    }

    public static void getFeatureItemList(int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Pages through feature items with ?page=N.
        String touUrl = FEATURE_ITEM_LIST_URL + "?page=" + page;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getPsychologyTop(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Plain GET with no parameters.
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                PSYCHOLOGY_TOP_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getReviewList(String serviceCode, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Reviews for a whole service, selected by service_code; getItemReviewList does the same
        // for one item_code.
        String touUrl = CP_REVIEW_LIST_URL + "?page=" + page + "&service_code=" + serviceCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getCpItemDetail(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The item is chosen only by the item_code query parameter.
        String targetUrl = CP_ITEM_DETAIL_URL + "?item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFavoriteServiceConfigLatest(int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same endpoint and paging as getFavoriteServiceConfigByRegistCount; only the sort value
        // differs, latest here and regist_cnt there.
        String targetUrl = MEMBER_FAVORITE_SERVICE_CONFIG_URL + "?sort=latest&page=" + page;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getProfile(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Reads the profile with GET; updateProfile is the write side and marks the checker first.
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                MEMBER_PROFILE_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getItemReviewList(String itemCode, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String touUrl = CP_ITEM_REVIEW_LIST_URL + "?page=" + page + "&item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFeatureItemDetail(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String touUrl = FEATURE_ITEM_DETAIL_URL + "?item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFavoriteServiceConfigByRegistCount(int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // sort=regist_cnt is placed before page, so page 4 ends the URL with
        // "?sort=regist_cnt&page=4".
        String targetUrl = MEMBER_FAVORITE_SERVICE_CONFIG_URL + "?sort=regist_cnt&page=" + page;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getCoinBalance(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Plain GET with no parameters.
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                MEMBER_COIN_BALANCE_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getPagedPath(String url, int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Takes a full URL, not a path relative to baseUrl, and always appends ?page=N, so url
        // must not already contain a query string: url X with page 1 becomes X + "?page=1".
        String targetUrl = url + "?page=" + page;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFeatureItemArchive(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The itemCode argument is sent under the key paid_item_id, the same key
        // getAnanItemArchive uses.
        String targetUrl = FEATURE_ITEM_ARCHIVE_URL + "?paid_item_id=" + itemCode;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFavoriteServiceList(int page,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Pages through the favorite service list with ?page=N.
        String targetUrl = MEMBER_FAVORITE_SERVICE_LIST_URL + "?page=" + page;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void removePushKey(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // POST with no parameter map at all; updatePushKey is the one that sends a key.
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                MEMBER_PUSHKEY_REMOVE_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getAnanItemDetail(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The item is chosen only by the item_code query parameter.
        String touUrl = ANAN_ITEM_DETAIL_URL + "?item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getMid(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        // Plain GET with no parameters, like getUserKey below.
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                MEMBER_MID_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getAnanItemArchive(String paidItemId,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // paidItemId is sent as the paid_item_id query parameter.
        String targetUrl = ANAN_ITEM_ARCHIVE_URL + "?paid_item_id=" + paidItemId;
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                targetUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getUserKey(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                MEMBER_USER_KEY_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getFlowchartFirstQuestion(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Starts a flowchart by item_code; later steps go through postFlowchartNextStep.
        String touUrl = FLOWCHART_FIRST_QUESTION_URL + "?item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getCoinList(Response.Listener<JSONObject> listener,
        Response.ErrorListener errorListener) {
        // Plain GET on the billing coin list, with no parameters.
        LFApiRequest request = new LFApiRequest(Request.Method.GET,
                BILLING_COIN_LIST_URL,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void getOnestepItemDetail(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String touUrl = ONESTEP_ITEM_DETAIL_URL + "?item_code=" + itemCode;
        // The detail is fetched by item_code in the query string.
        LFApiRequest request = new LFApiRequest(
                Request.Method.GET,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void postOnestepResult(String itemCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // POST with item_code in the URL query and no parameter map, unlike postPricedItem, which
        // sends item_code in the map.
        String touUrl = ONESTEP_ITEM_RESULT_URL + "?item_code=" + itemCode;
        LFApiRequest request = new LFApiRequest(
                Request.Method.POST,
                touUrl,
                listener,
                errorListener);
        getInstance().queue.add(request);
    }

    public static void updatePushKey(String pushKey,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                MEMBER_PUSHKEY_UPDATE_URL,
                listener,
                errorListener);

        HashMap<String, String> params = new HashMap<>();
        // The key travels under the map key pushkey; a null pushKey is put in as a null value.
        params.put("pushkey", pushKey);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void addFavoriteService(String serviceCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                MEMBER_FAVORITE_SERVICE_ADD_URL,
                listener,
                errorListener);
        HashMap<String, String> params = new HashMap<>();
        // addFavoriteService and removeFavoriteService differ only in URL; both send just
        // service_code in the map.
        params.put("service_code", serviceCode);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }

    public static void removeFavoriteService(String serviceCode,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        LFApiRequest request = new LFApiRequest(Request.Method.POST,
                MEMBER_FAVORITE_SERVICE_REMOVE_URL,
                listener,
                errorListener);

        HashMap<String, String> params = new HashMap<>();
        params.put("service_code", serviceCode);
        request.setHeaders(params);
        getInstance().queue.add(request);
    }
}
