/*
 * Builds request objects for the app's server API without sending them. Each static method picks
 * an endpoint URL from EndPoints, creates a new Session, PageableSession or MultiPartSession, adds
 * the request parameters as strings and hands the object back to the caller. Optional inputs are
 * usually left out when they are null or empty rather than sent blank, and boolean flags are sent
 * as "1" only when true. A few factories also act on shared singletons (UserInfoUpdateChecker,
 * FavoriteServiceResultCache, LocalTargetProfileListManager) while the session is being built, so
 * those effects happen whether or not the request is ever run.
 */
package jp.quatenex.linefortune.client;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.quatenex.linefortune.android.FavoriteServiceResultCache;
import jp.quatenex.linefortune.android.LocalTargetProfileListManager;
import jp.quatenex.linefortune.android.TargetProfileItem;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.constants.PushNotification;
import jp.quatenex.linefortune.android.model.LFForumItem;
import jp.quatenex.linefortune.android.model.LFMemberParam;
import jp.quatenex.linefortune.android.model.LFTargetMemberParam;
import jp.quatenex.linefortune.android.model.constants.Commit;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.user.ForumEntryPack;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.client.session.MultiPartSession;
import jp.quatenex.linefortune.client.session.PageableSession;
import jp.quatenex.linefortune.client.session.Session;

import org.json.JSONException;

/**
 * Holds only static factory methods and no fields, so no state survives between calls. Every call
 * returns a newly constructed session that belongs to the caller, who can still add parameters
 * before using it.
 */
public final class FortuneClient {

    /**
     * Paged list with no parameters; because nothing is overridden here, paging follows
     * PageableSession's own hasNext.
     */
    public static PageableSession notificationList() {
        return new PageableSession(EndPoints.NOTIFICATION_LIST.getUrl());
    }//notificationList()

    /**
     * The service code is passed through unchanged. removeFavoriteService sends the same single
     * service_code key to its own endpoint, so adding and removing take identical input.
     */
    public static Session addFavoriteService(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_FAVORITE_SERVICE_ADD.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//addFavoriteService()

    /**
     * entryId is turned into its decimal string by String.valueOf, so 42 is sent as "42". The
     * content is added as given, with no emptiness check.
     */
    public static Session addForumComment(int entryId, String content) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_COMMENT_ADD.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("content", content);
        return session;
    }//addForumComment()

    /**
     * Builds the request that creates a forum entry from fixed fields in the pack, the member's
     * own profile and up to five stored target profiles chosen by position. pack.method,
     * pack.category, pack.profile and the item looked up for pack.entryType are all dereferenced,
     * so each must be non-null or building fails with a NullPointerException.
     */
    public static Session addForumEntry(final ForumEntryPack pack, Commit commit) {
        // The pack's method chooses the item for the pack's entry type, and only that item's
        // item_code is sent.
        final LFForumItem item = pack.method.getItemBy(pack.entryType);
        final Session session = new Session(1, EndPoints.FORUM_ENTRY_ADD.getUrl());

        // The Commit value is sent in its toParam form, as addQaAnswer also does.
        session.addParam("commit", commit.toParam());
        session.addParam("content", pack.content);
        session.addParam("item_code", item.item_code);
        session.addParam("category_key", pack.category.category_key);
        session.addParam("context_code", pack.contextCode);
        // price is sent as the String.valueOf form of pack.price.
        session.addParam("price", String.valueOf(pack.price));

        // Member Profile
        session.addParams(pack.profile.toMap(pack.method.required_param));

        // Target Member Profile
        final List<LFTargetMemberParam> paramList = new ArrayList<LFTargetMemberParam>();
        // A null targetPositions skips the lookup and leaves the list empty, so no target fields
        // are sent. An empty array has the same result.
        if (pack.targetPositions != null) {
            // The profile list is read from the LocalTargetProfileListManager singleton at build
            // time, so positions refer to its current order. A position outside the list makes
            // List.get throw IndexOutOfBoundsException.
            final List<TargetProfileItem> targetProfiles = LocalTargetProfileListManager.getInstance().getProfiles();
            // Positions are used in the order given, and a repeated position adds the same stored
            // profile again.
            for (final int pos : pack.targetPositions) {
                final TargetProfileItem targetProfile = targetProfiles.get(pos);
                // Each stored profile's param is converted to the target-member form before it is
                // queued for sending.
                final LFTargetMemberParam targetParam = targetProfile.getParam().toTargetMemberParam();
                paramList.add(targetParam);
            }
        }

        // at most 5 target profiles are sent
        for (int i = 0; i < Math.min(5, paramList.size()); i++) {
            // The loop index i goes to toMap together with the method's required_param, so the
            // targets that are sent carry the indexes 0 to 4. For example, with seven positions
            // all seven profiles are still looked up and converted above, but only the first five
            // reach the session.
            session.addParams(paramList.get(i).toMap(i, pack.method.required_param));
        }

        return session;
    }//addForumEntry()

    /**
     * rate is not range-checked here and is sent as its decimal string; a rate of 4 becomes "4".
     */
    public static Session addForumReview(int entryId, String content, int rate) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_REVIEW_ADD.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("content", content);
        session.addParam("rate", String.valueOf(rate));
        return session;
    }//addForumReview()

    /**
     * Answers a question on an entry. Both ids are stringified, and the Commit is sent through
     * toParam as in addForumEntry.
     */
    public static Session addQaAnswer(int entryId, int qaId, String content, Commit commit) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_QA_ANSWER_ADD.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("qa_id", String.valueOf(qaId));
        session.addParam("content", content);
        session.addParam("commit", commit.toParam());
        return session;
    }

    /**
     * reasonCode is sent unchanged. The list of reasons comes from the separate
     * supportReportReasonList request.
     */
    public static Session addSupportReport(int entryId, int postId, String reasonCode) {
        Session session = new Session(1, EndPoints.SUPPORT_REPORT_ADD.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        session.addParam("reason_code", reasonCode);
        return session;
    }

    /**
     * URL-only constructor with no parameters.
     */
    public static Session authLogout() {
        return new Session(EndPoints.AUTH_LOGOUT.getUrl());
    }//authLogout()

    /**
     * The text to check goes under content, and the NgWordType goes in its toParam form under
     * type.
     */
    public static Session checkNgWord(String content, NgWordType type) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_CHECK_NGWORD.getUrl());
        session.addParam("content", content);
        session.addParam("type", type.toParam());
        return session;
    }//checkNgWord()

    /**
     * All three ints are sent as decimal strings; price 0 is sent as "0" rather than left out.
     */
    public static Session commitForumEntry(int entryId, int postId, int price) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_COMMIT.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        session.addParam("price", String.valueOf(price));
        return session;
    }//commitForumEntry()

    /**
     * Returns an anonymous PageableSession subclass so that paging reads the has_next flag from
     * result.buyable_menu.pager in each response.
     */
    public static PageableSession cpItemBuyableMenusList() {
        return new PageableSession(EndPoints.CP_ITEM_BUYABLE_MENUS_LIST.getUrl()) {
            @Override
            protected final boolean hasNext(Response response) {
                try {
                    // A missing level, a value of the wrong type or an absent has_next all raise
                    // JSONException, which is treated as having no next page, so a malformed
                    // response ends paging quietly. For example, a body of
                    // {"result":{"buyable_menu":{"pager":{"has_next":true}}}} yields true, and
                    // {"result":{}} yields false.
                    return response.getJson().getJSONObject("result").getJSONObject("buyable_menu").getJSONObject("pager").getBoolean("has_next");
                } catch (JSONException e) {
                    return false;
                }
            }
        };
    }//cpItemBuyableMenusList

    /**
     * Uses the URL-only constructor with item_code as its only parameter.
     */
    public static Session cpItemDetail(String itemCode) {
        final Session session = new Session(EndPoints.CP_ITEM_DETAIL.getUrl());
        session.addParam("item_code", itemCode);
        return session;
    }//cpItemDetail()

    /**
     * Reuses cpItemResult with a null paid item id, so paid_item_id is never sent here, and then
     * adds res_type "lite" after item_code.
     */
    public static Session cpItemLiteResult(String itemCode) {
        final Session session = cpItemResult(itemCode, null);
        session.addParam("res_type", "lite");
        return session;
    }//cpItemLiteResult()

    /**
     * paid_item_id is added only when the id is non-null. An empty string is still sent, because
     * only null is checked.
     */
    public static Session cpItemResult(String itemCode, String paidItemId) {
        final Session session = new Session(1, EndPoints.CP_ITEM_RESULT.getUrl());
        session.addParam("item_code", itemCode);
        if (paidItemId != null) {
            session.addParam("paid_item_id", paidItemId);
        }
        return session;
    }//cpItemResult()

    /**
     * The category id is passed as a string under the key "id".
     */
    public static PageableSession cpCategoryItemList(String id) {
        PageableSession session = new PageableSession(EndPoints.CP_CATEGORY_ITEM_LIST.getUrl());
        session.addParam("id", id);
        return session;
    }//cpCategoryItemList()

    /**
     * Same single "id" key as cpCategoryItemList, but sent to the sub-category item endpoint.
     */
    public static PageableSession cpSubCategoryItemList(String id) {
        PageableSession session = new PageableSession(EndPoints.CP_SUB_CATEGORY_ITEM_LIST.getUrl());
        session.addParam("id", id);
        return session;
    }//cpSubCategoryItemList()

    /**
     * The parent id is sent as given, and the sub-categories come back as pages.
     */
    public static PageableSession cpSubCategoryList(String parentCategoryId) {
        PageableSession session = new PageableSession(EndPoints.CP_SUB_CATEGORY_LIST.getUrl());
        session.addParam("parent_category_id", parentCategoryId);
        return session;
    }//cpSubCategoryList()

    public static PageableSession cpItemLatest() {
        return new PageableSession(EndPoints.CP_ITEM_LATEST.getUrl());
    }//cpItemLatest()

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case category_id is left out
     * and the ranking is requested without it.
     */
    public static PageableSession cpItemRankingFree(String categoryId) {
        final PageableSession session = new PageableSession(EndPoints.CP_ITEM_RANKING_FREE.getUrl());
        if (!TextUtils.isEmpty(categoryId)) {
            session.addParam("category_id", categoryId);
        }
        return session;
    }//cpItemRankingFree()

    /**
     * Follows the same omission rule for category_id as cpItemRankingFree, against the paid
     * ranking endpoint.
     */
    public static PageableSession cpItemRankingPaid(String categoryId) {
        final PageableSession session = new PageableSession(EndPoints.CP_ITEM_RANKING_PAID.getUrl());
        if (!TextUtils.isEmpty(categoryId)) {
            session.addParam("category_id", categoryId);
        }
        return session;
    }//cpItemRankingPaid()

    /**
     * Paged reviews for a single item code.
     */
    public static PageableSession cpItemReviewList(String itemCode) {
        final PageableSession session = new PageableSession(EndPoints.CP_ITEM_REVIEW_LIST.getUrl());
        session.addParam("item_code", itemCode);
        return session;
    }//cpItemReviewList()

    /**
     * paid_item_id is always sent here, unlike in cpItemResult where it is optional.
     */
    public static Session cpItemSavedResult(String paidItemId) {
        final Session session = new Session(EndPoints.CP_ITEM_SAVED_RESULT.getUrl());
        session.addParam("paid_item_id", paidItemId);
        return session;
    }

    /**
     * The keyword is sent as given, without an emptiness check; results come back page by page.
     */
    public static PageableSession searchCpItems(String keyword) {
        PageableSession session = new PageableSession(EndPoints.CP_ITEM_SEARCH.getUrl());
        session.addParam("keyword", keyword);
        return session;
    }//searchCpItems()

    /**
     * The service code is sent as given under service_code.
     */
    public static Session cpTeller(String serviceCode) {
        Session session = new Session(EndPoints.CP_TELLER.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//cpTeller()

    public static PageableSession cpRankingDaily() {
        return new PageableSession(EndPoints.CP_RANKING_DAILY.getUrl());
    }//cpRankingDaily()

    public static PageableSession cpRankingWeekly() {
        return new PageableSession(EndPoints.CP_RANKING_WEEKLY.getUrl());
    }//cpRankingWeekly()

    /**
     * disableFollowCp and enableFollowCp differ only in endpoint and take the same service_code.
     */
    public static Session disableFollowCp(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_FOLLOW_CP_DISABLE.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//disableFollowCp()

    /**
     * The notification is identified by its getTag value under the key "code", the same key that
     * enableNotificationSetting uses.
     */
    public static Session disableNotificationSetting(PushNotification notification) {
        Session session = new Session(1, EndPoints.MEMBER_SETTINGS_NOTIFICATION_DISABLE.getUrl());
        session.addParam("code", notification.getTag());
        return session;
    }//disableNotificationSetting()

    /**
     * Paired with enableOnlineNotification, which sends the same service_code to the enable
     * endpoint.
     */
    public static Session disableOnlineNotification(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_ONLINE_NOTIFICATION_DISABLE.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//disableOnlineNotification()

    public static Session enableFollowCp(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_FOLLOW_CP_ENABLE.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//enableFollowCp()

    public static Session enableNotificationSetting(PushNotification notification) {
        Session session = new Session(1, EndPoints.MEMBER_SETTINGS_NOTIFICATION_ENABLE.getUrl());
        session.addParam("code", notification.getTag());
        return session;
    }//enableNotificationSetting()

    public static Session enableOnlineNotification(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_ONLINE_NOTIFICATION_ENABLE.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//enableOnlineNotification()

    /**
     * Built with the leading 1 and no parameters.
     */
    public static Session enqueueFriendUpdate() {
        return new Session(1, EndPoints.FRIEND_ENQUEUE_UPDATE.getUrl());
    }//enqueueFriendUpdate()

    public static PageableSession favoriteServiceList() {
        return new PageableSession(EndPoints.MEMBER_FAVORITE_SERVICE_LIST.getUrl());
    }//favoriteServiceList()

    /**
     * Preview requests use the URL-only constructor, while the matching timeline post uses the
     * leading 1.
     */
    public static Session featureItemPreviewTimeline(String itemCode) {
        Session session = new Session(EndPoints.FEATURE_ITEM_PREVIEW_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        return session;
    }//featureItemPreviewTimeline()

    public static Session featureTop() {
        return new Session(EndPoints.FEATURE_TOP.getUrl());
    }//featureTop()

    /**
     * item_code is the only parameter.
     */
    public static Session flowchartItemDetail(String itemCode) {
        final Session session = new Session(EndPoints.FLOWCHART_ITEM_DETAIL.getUrl());
        session.addParam("item_code", itemCode);
        return session;
    }

    public static PageableSession followCpLatest() {
        return new PageableSession(EndPoints.MEMBER_FOLLOW_CP_LATEST.getUrl());
    }//followCpLatest()

    public static PageableSession followCpList() {
        return new PageableSession(EndPoints.MEMBER_FOLLOW_CP_LIST.getUrl());
    }//followCpList()

    public static Session fortuneTop() {
        return new Session(EndPoints.FORTUNE_TOP.getUrl());
    }//fortuneTop()

    public static Session fortuneWhatsNew() {
        return new Session(EndPoints.FORTUNE_WHATS_NEW.getUrl());
    }//fortuneWhatsNew()

    public static PageableSession forumCategoryList() {
        return new PageableSession(EndPoints.FORUM_CATEGORY_LIST.getUrl());
    }//forumCategoryList()

    /**
     * The int id is stringified, so 7 is sent as "7".
     */
    public static PageableSession forumCategorySubcategoryList(int parentCategoryId) {
        final PageableSession session = new PageableSession(EndPoints.FORUM_CATEGORY_SUBCATEGORY_LIST.getUrl());
        session.addParam("parent_category_id", String.valueOf(parentCategoryId));
        return session;
    }//forumCategorySubcategoryList()

    /**
     * Paged list for one entry id, sent as its decimal string.
     */
    public static PageableSession forumEntryAdvisedRelationList(int entryId) {
        final PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_ADVISED_RELATION_LIST.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//forumEntryAdvisedRelationList()

    /**
     * The category key is sent unchanged and is not checked for emptiness.
     */
    public static PageableSession forumEntryCategoryKeySearch(final String categoryKey) {
        final PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_CATEGORY_KEY_SEARCH.getUrl());
        session.addParam("category_key", categoryKey);
        return session;
    }//forumEntryCategoryKeySearch()

    public static PageableSession forumEntryCommentList(int entryId) {
        PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_COMMENT_LIST.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//forumEntryCommentList()

    /**
     * context_code is left out when it is null or empty. forumEntryContextShareHistory and
     * forumEntryContextShareRecord, by contrast, always send it.
     */
    public static Session forumEntryContext(String contextCode) {
        Session session = new Session(EndPoints.FORUM_ENTRY_CONTEXT.getUrl());
        if (!TextUtils.isEmpty(contextCode)) {
            session.addParam("context_code", contextCode);
        }
        return session;
    }//forumEntryContext()

    public static Session forumEntryContextShareHistory(String contextCode) {
        Session session = new Session(EndPoints.FORUM_ENTRY_CONTEXT_SHARE_HISTORY.getUrl());
        session.addParam("context_code", contextCode);
        return session;
    }//forumEntryContextShareHistory()

    /**
     * Same key as forumEntryContextShareHistory, but built with the leading 1 on its own endpoint.
     */
    public static Session forumEntryContextShareRecord(String contextCode) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_CONTEXT_SHARE_RECORD.getUrl());
        session.addParam("context_code", contextCode);
        return session;
    }//forumEntryContextShareRecord()

    public static PageableSession forumEntryFavoriteList() {
        return new PageableSession(EndPoints.FORUM_ENTRY_FAVORITE_LIST.getUrl());
    }//forumEntryFavoriteList()

    public static PageableSession forumEntryHistoryList() {
        return new PageableSession(EndPoints.FORUM_ENTRY_HISTORY_LIST.getUrl());
    }//forumEntryHistoryList()

    /**
     * Both ids are required and stringified.
     */
    public static Session forumEntryImage(int entryId, int postId) {
        Session session = new Session(EndPoints.FORUM_ENTRY_IMAGE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        return session;
    }//forumEntryImage()

    /**
     * list_type is always sent here; forumServiceEntryList is the variant that may leave it out.
     */
    public static PageableSession forumEntryList(String listType) {
        PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_LIST.getUrl());
        session.addParam("list_type", listType);
        return session;
    }//forumEntryList()

    public static Session forumEntryDetail(int entryId) {
        Session session = new Session(EndPoints.FORUM_ENTRY_DETAIL.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//forumEntryDetail()

    /**
     * Commits a question-and-answer post. All three ids are sent as decimal strings.
     */
    public static Session forumEntryQaAnswerCommit(int entryId, int qaId, int postId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_QA_ANSWER_COMMIT.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("qa_id", String.valueOf(qaId));
        session.addParam("post_id", String.valueOf(postId));
        return session;
    }

    /**
     * A PageableSession is built but returned under the declared Session type, which compiles
     * because PageableSession is assignable to Session. Callers see only the Session type unless
     * they cast.
     */
    public static Session forumEntryQaDetail(int entryId, int qaId) {
        PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_QA_DETAIL.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("qa_id", String.valueOf(qaId));
        return session;
    }

    public static PageableSession forumEntryQaList(int entryId) {
        PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_QA_LIST.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//forumEntryQaList()

    /**
     * Built with the leading 1 and sends the entry id only.
     */
    public static Session forumEntryShareUri(int entryId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_SHARE_URI.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//forumEntryShareUri()

    public static PageableSession forumRankingServiceList() {
        return new PageableSession(EndPoints.FORUM_RANKING_SERVICE_LIST.getUrl());
    }//forumRankingServiceList()

    /**
     * Both codes are always added, with no emptiness check on either.
     */
    public static Session forumServiceDetail(String serviceCode, String contextCode) {
        Session session = new Session(EndPoints.FORUM_SERVICE_DETAIL.getUrl());
        session.addParam("service_code", serviceCode);
        session.addParam("context_code", contextCode);
        return session;
    }//forumServiceDetail()

    /**
     * service_code is always sent. list_type is left out when null or empty, which is how
     * forumServiceEntryListDefault asks for the default list.
     */
    public static PageableSession forumServiceEntryList(String serviceCode, String listType) {
        PageableSession session = new PageableSession(EndPoints.FORUM_SERVICE_ENTRY_LIST.getUrl());
        session.addParam("service_code", serviceCode);
        if (!TextUtils.isEmpty(listType)) {
            session.addParam("list_type", listType);
        }
        return session;
    }//forumServiceEntryList()

    /**
     * Passing null makes forumServiceEntryList leave list_type out.
     */
    public static PageableSession forumServiceEntryListDefault(String serviceCode) {
        return forumServiceEntryList(serviceCode, null);
    }//forumServiceEntryListDefault()

    /**
     * sort_key is sent only when sortKey is zero or positive, and any negative value leaves it
     * out. For example, 0 sends "0", 3 sends "3" and -1 sends nothing.
     */
    public static PageableSession forumServiceList(String categoryKey, String contextCode, int sortKey) {
        final PageableSession session = new PageableSession(EndPoints.FORUM_SERVICE_LIST.getUrl());
        session.addParam("category_key", categoryKey);
        session.addParam("context_code", contextCode);
        if (sortKey >= 0) {
            session.addParam("sort_key", String.valueOf(sortKey));
        }
        return session;
    }//forumServiceList()

    public static PageableSession forumServiceList(String categoryKey, String contextCode) {
        // Passes -1, which the three-argument overload treats as having no sort key.
        return forumServiceList(categoryKey, contextCode, -1);
    }//forumServiceList()

    /**
     * Both codes are always sent with the paged review request.
     */
    public static PageableSession forumServiceReviewList(String serviceCode, String contextCode) {
        PageableSession session = new PageableSession(EndPoints.FORUM_SERVICE_REVIEW_LIST.getUrl());
        session.addParam("service_code", serviceCode);
        session.addParam("context_code", contextCode);
        return session;
    }//forumServiceReviewList()

    /**
     * Fetches the available sort keys for a context. The values it returns are what
     * forumServiceList accepts as sortKey.
     */
    public static Session forumServiceSortKeys(String contextCode) {
        Session session = new Session(EndPoints.FORUM_SERVICE_SORT_KEYS.getUrl());
        session.addParam("context_code", contextCode);
        return session;
    }//forumServiceSortKeys()

    /**
     * The friend and group sharable lists that follow are parameterless paged lists that differ
     * only in their endpoint.
     */
    public static PageableSession friendCpSharableList() {
        return new PageableSession(EndPoints.FRIEND_CP_SHARABLE_LIST.getUrl());
    }//friendCpSharableList()

    public static PageableSession friendFeatureSharableList() {
        return new PageableSession(EndPoints.FRIEND_FEATURE_SHARABLE_LIST.getUrl());
    }//friendFeatureSharableList()

    public static PageableSession friendFlowchartSharableList() {
        return new PageableSession(EndPoints.FRIEND_FLOWCHART_SHARABLE_LIST.getUrl());
    }//friendFlowchartSharableList()

    public static PageableSession friendForumSharableList() {
        return new PageableSession(EndPoints.FRIEND_FORUM_SHARABLE_LIST.getUrl());
    }//friendForumSharableList()

    public static PageableSession friendOnestepSharableList() {
        return new PageableSession(EndPoints.FRIEND_ONESTEP_SHARABLE_LIST.getUrl());
    }//friendOnestepSharableList()

    public static PageableSession friendStarSharableList() {
        return new PageableSession(EndPoints.FRIEND_STAR_SHARABLE_LIST.getUrl());
    }//friendStarSharableList()

    public static PageableSession groupCpSharableList() {
        return new PageableSession(EndPoints.GROUP_CP_SHARABLE_LIST.getUrl());
    }//groupCpSharableList()

    public static PageableSession groupFeatureSharableList() {
        return new PageableSession(EndPoints.GROUP_FEATURE_SHARABLE_LIST.getUrl());
    }//groupFeatureSharableList()

    public static PageableSession groupFlowchartSharableList() {
        return new PageableSession(EndPoints.GROUP_FLOWCHART_SHARABLE_LIST.getUrl());
    }//groupFlowchartSharableList()

    public static PageableSession groupForumSharableList() {
        return new PageableSession(EndPoints.GROUP_FORUM_SHARABLE_LIST.getUrl());
    }//groupForumSharableList()

    public static PageableSession groupOnestepSharableList() {
        return new PageableSession(EndPoints.GROUP_ONESTEP_SHARABLE_LIST.getUrl());
    }//groupOnestepSharableList()

    public static PageableSession groupStarSharableList() {
        return new PageableSession(EndPoints.GROUP_STAR_SHARABLE_LIST.getUrl());
    }//groupStarSharableList()

    /**
     * likeForumEntry and unlikeForumEntry send identical parameters to opposite endpoints.
     */
    public static Session likeForumEntry(int entryId, int postId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_LIKE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        return session;
    }

    public static Session memberCoinBalance() {
        return new Session(EndPoints.MEMBER_COIN_BALANCE.getUrl());
    }//memberCoinBalance()

    public static PageableSession memberCoinChargeList() {
        return new PageableSession(EndPoints.MEMBER_COIN_CHARGE_LIST.getUrl());
    }//memberCoinChargeList()

    public static PageableSession memberCoinUseList() {
        return new PageableSession(EndPoints.MEMBER_COIN_USE_LIST.getUrl());
    }//memberCoinUseList()

    public static Session memberProfile() {
        return new Session(EndPoints.MEMBER_PROFILE.getUrl());
    }//memberProfile()

    /**
     * markAllPending runs when the session is built, before any request is made. The checker is
     * therefore marked even if the session is never executed or the reset fails.
     */
    public static Session memberProfileReset() {
        UserInfoUpdateChecker.getInstance().markAllPending();
        return new Session(1, EndPoints.MEMBER_PROFILE_RESET.getUrl());
    }

    /**
     * Unlike memberProfileReset, this leaves UserInfoUpdateChecker untouched.
     */
    public static Session memberProfileResetImage() {
        return new Session(1, EndPoints.MEMBER_PROFILE_RESET_IMAGE.getUrl());
    }

    public static Session memberTop() {
        return new Session(EndPoints.MEMBER_TOP.getUrl());
    }

    public static Session memberUserKeySession() {
        return new Session(EndPoints.MEMBER_USER_KEY.getUrl());
    }//memberUserKeySession()

    public static Session notificationSettingsList() {
        return new Session(EndPoints.MEMBER_SETTINGS_NOTIFICATION_LIST.getUrl());
    }//notificationSettingsList()

    /**
     * markSettingsPending runs at build time, in the same way as in readNotification.
     */
    public static Session notificationReadAll() {
        UserInfoUpdateChecker.getInstance().markSettingsPending();
        return new Session(1, EndPoints.NOTIFICATION_READ_ALL.getUrl());
    }

    /**
     * comment is added only when it is non-empty; item_code is always sent.
     */
    public static Session postCpItemTimeline(String itemCode, String comment) {
        Session session = new Session(1, EndPoints.CP_ITEM_POST_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }//postCpItemTimeline()

    public static Session postFeatureItemTimeline(String itemCode, String comment) {
        Session session = new Session(1, EndPoints.FEATURE_ITEM_POST_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }//postFeatureItemTimeline()

    /**
     * result_code is always sent, and comment follows the same emptiness rule as the other
     * timeline posts.
     */
    public static Session postFlowchartItemTimeline(String itemCode, String resultCode, String comment) {
        Session session = new Session(1, EndPoints.FLOWCHART_ITEM_POST_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("result_code", resultCode);
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }//postFlowchartItemTimeline()

    /**
     * comment is added without an emptiness check, unlike most of the other timeline posts.
     */
    public static Session postForumEntryContextTimeline(String contextCode, String comment) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_CONTEXT_POST_TIMELINE.getUrl());
        session.addParam("context_code", contextCode);
        session.addParam("comment", comment);
        return session;
    }//postForumEntryContextTimeline()

    public static Session postForumEntryTimeline(int entryId, String comment) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_POST_TIMELINE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }//postForumEntryTimeline()

    public static Session postOnestepItemTimeline(String itemCode, String comment) {
        Session session = new Session(1, EndPoints.ONESTEP_ITEM_POST_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }//postOnestepItemTimeline()

    /**
     * comment is added without an emptiness check and is added before item_code.
     */
    public static Session postPsychologyItemTimeline(String itemCode, String comment) {
        Session session = new Session(1, EndPoints.PSYCHOLOGY_ITEM_POST_TIMELINE.getUrl());
        session.addParam("comment", comment);
        session.addParam("item_code", itemCode);
        return session;
    }

    /**
     * score and description are always sent. The tomorrow flag is sent as "1" only when true and
     * is otherwise left out, never sent as "0".
     */
    public static Session postStarItemTimeline(String itemCode, String score,
                                               String comment, String description, boolean tomorrow) {
        Session session = new Session(1, EndPoints.STAR_ITEM_POST_TIMELINE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("score", score);
        session.addParam("description", description);
        if (tomorrow) {
            session.addParam("tomorrow", "1");
        }
        if (!TextUtils.isEmpty(comment)) {
            session.addParam("comment", comment);
        }
        return session;
    }

    public static Session readForumEntry(int entryId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_READ.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }

    /**
     * markSettingsPending runs while the session is built, so it happens even if the read request
     * is never sent.
     */
    public static Session readNotification(int notificationId) {
        UserInfoUpdateChecker.getInstance().markSettingsPending();
        Session session = new Session(1, EndPoints.NOTIFICATION_READ.getUrl());
        session.addParam("notification_id", String.valueOf(notificationId));
        return session;
    }//readNotification()

    /**
     * The int id is sent as its decimal string under "id".
     */
    public static Session recommendationUnit(int id) {
        Session session = new Session(EndPoints.RECOMMENDATION_UNIT.getUrl());
        session.addParam("id", String.valueOf(id));
        return session;
    }//recommendationUnit()

    public static Session removeFavoriteService(String serviceCode) {
        Session session = new Session(1, EndPoints.MEMBER_FAVORITE_SERVICE_REMOVE.getUrl());
        session.addParam("service_code", serviceCode);
        return session;
    }//removeFavoriteService()

    /**
     * Needs both the entry id and the post id of the comment to remove.
     */
    public static Session removeForumComment(int entryId, int postId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_COMMENT_REMOVE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        return session;
    }//removeForumComment()

    public static Session removeForumReview(int entryId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_REVIEW_REMOVE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        return session;
    }//removeForumReview()

    /**
     * The ids are combined by StringUtils.join with "," into the single entry_ids value, so
     * several entries are removed in one request.
     */
    public static Session removeHistoryEntries(List<String> entryIds) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_HISTORY_REMOVE.getUrl());
        session.addParam("entry_ids", StringUtils.join(entryIds, ","));
        return session;
    }//removeHistoryEntries()

    public static Session removeHistoryEntry(int entryId) {
        // Wraps the single id in a one-element list so that the batch request in
        // removeHistoryEntries is reused.
        return removeHistoryEntries(Collections.singletonList(String.valueOf(entryId)));
    }//removeHistoryEntry()

    public static PageableSession searchForumEntries(String keyword) {
        PageableSession session = new PageableSession(EndPoints.FORUM_ENTRY_SEARCH.getUrl());
        session.addParam("keyword", keyword);
        return session;
    }//searchForumEntries()

    public static Session searchTop() {
        return new Session(EndPoints.SEARCH_TOP.getUrl());
    }//searchTop()

    /**
     * is_group is sent as "1" only for a group target and is otherwise left out; this rule is the
     * same in every share method below.
     */
    public static Session shareCpItem(String itemCode, String friendId, boolean isGroup) {
        final Session session = new Session(1, EndPoints.CP_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }//shareCpItem()

    public static Session shareFeatureItem(String itemCode, String friendId, boolean isGroup) {
        final Session session = new Session(1, EndPoints.FEATURE_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }//shareFeatureItem()

    /**
     * result_code is always sent alongside item_code and friend_id.
     */
    public static Session shareFlowchartItem(String itemCode, String friendId,
                                             String resultCode, boolean isGroup) {
        Session session = new Session(1, EndPoints.FLOWCHART_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        session.addParam("result_code", resultCode);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }//shareFlowchartItem()

    /**
     * The entry id is stringified; the friend and group handling matches the other share methods.
     */
    public static Session shareForumEntry(int entryId, String friendId, boolean isGroup) {
        final Session session = new Session(1, EndPoints.FORUM_ENTRY_SHARE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("friend_id", friendId);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }//shareForumEntry()

    public static Session shareOnestepItem(String itemCode, String friendId, boolean isGroup) {
        final Session session = new Session(1, EndPoints.ONESTEP_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }

    public static Session sharePsychologyItem(String itemCode, String friendId, boolean isGroup) {
        final Session session = new Session(1, EndPoints.PSYCHOLOGY_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }

    /**
     * The value goes under "point" here, whereas postStarItemTimeline sends a similar value under
     * "score". The flags tomorrow and is_group each appear only when true.
     */
    public static Session shareStarItem(final String itemCode, final String friendId,
                                        final String point, final String description, final boolean tomorrow, boolean isGroup) {
        final Session session = new Session(1, EndPoints.STAR_ITEM_SHARE.getUrl());
        session.addParam("item_code", itemCode);
        session.addParam("friend_id", friendId);
        session.addParam("point", point);
        session.addParam("description", description);
        if (tomorrow) {
            session.addParam("tomorrow", "1");
        }
        if (isGroup) {
            session.addParam("is_group", "1");
        }
        return session;
    }

    /**
     * Builds on starItemResult, so item_code is "star", and then adds res_type "lite".
     */
    public static Session starItemLiteResult() {
        final Session session = starItemResult();
        session.addParam("res_type", "lite");
        return session;
    }

    /**
     * Takes no arguments and always sends the fixed item_code "star".
     */
    public static Session starItemResult() {
        final Session session = new Session(1, EndPoints.STAR_ITEM_RESULT.getUrl());
        session.addParam("item_code", "star");
        return session;
    }

    /**
     * Built with the leading 1 and no parameters.
     */
    public static Session starItemSharedTomorrow() {
        final Session session = new Session(1, EndPoints.STAR_ITEM_SHARED_TOMORROW.getUrl());
        return session;
    }

    public static Session supportReportReasonList() {
        return new Session(EndPoints.SUPPORT_REPORT_REASON_LIST.getUrl());
    }//supportReportReasonList()

    /**
     * Mirrors likeForumEntry with the same two ids.
     */
    public static Session unlikeForumEntry(int entryId, int postId) {
        Session session = new Session(1, EndPoints.FORUM_ENTRY_UNLIKE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        return session;
    }//unlikeForumEntry()

    /**
     * Multipart upload: the file goes in the part named "image" next to the entry_id, post_id and
     * name fields.
     */
    public static MultiPartSession uploadForumEntryImage(final int entryId, final int postId, final File file, final String name) {
        final MultiPartSession session = new MultiPartSession(EndPoints.FORUM_ENTRY_UPLOAD_IMAGE.getUrl());
        session.addParam("entry_id", String.valueOf(entryId));
        session.addParam("post_id", String.valueOf(postId));
        session.addParam("name", name);
        session.addFile("image", file);
        return session;
    }//uploadForumEntryImage()

    /**
     * Both side effects happen at build time. The checker is marked and the favorite-service cache
     * is emptied before the request is even run, so a failed update still leaves the cache
     * cleared. The profile fields come from param.toMap().
     */
    public static Session updateMemberProfile(final LFMemberParam param) {
        UserInfoUpdateChecker.getInstance().markAllPending();
        FavoriteServiceResultCache.getInstance().clear();
        final Session session = new Session(1, EndPoints.MEMBER_PROFILE_UPDATE.getUrl());
        session.addParams(param.toMap());
        return session;
    }

    /**
     * Sends to the same MEMBER_PROFILE_UPDATE endpoint as updateMemberProfile, but uses the target
     * param's map and does not clear FavoriteServiceResultCache.
     */
    public static Session updateTargetMemberProfile(final LFTargetMemberParam param) {
        UserInfoUpdateChecker.getInstance().markAllPending();
        final Session session = new Session(1, EndPoints.MEMBER_PROFILE_UPDATE.getUrl());
        session.addParams(param.toMap());
        return session;
    }//updateTargetMemberProfile()

    /**
     * Sends the profile image as the multipart part "image" with no other fields.
     */
    public static MultiPartSession uploadMemberProfileImage(final File file) {
        final MultiPartSession session = new MultiPartSession(EndPoints.MEMBER_PROFILE_UPLOAD_IMAGE.getUrl());
        session.addFile("image", file);
        return session;
    }

    /**
     * Built with the leading 1 and no parameters.
     */
    public static Session verifyLine() {
        return new Session(1, EndPoints.AUTH_VERIFY_LINE.getUrl());
    }//verifyLine()

    public static PageableSession memberPaidItemList() {
        PageableSession session = new PageableSession(EndPoints.MEMBER_PAID_ITEM_LIST.getUrl());
        return session;
    }

    /**
     * The ids are joined with "," into one "ids" value, in the same way as in
     * removeHistoryEntries.
     */
    public static Session hidePaidItems(List<String> ids) {
        final Session session = new Session(1, EndPoints.MEMBER_PAID_ITEM_HIDE.getUrl());
        session.addParam("ids", StringUtils.join(ids, ","));
        return session;
    }

    // ---- The names some screens call these factories by.

    public static Session getForumServiceDetail(String serviceCode, String contextCode) {
        return forumServiceDetail(serviceCode, contextCode);
    }

    public static PageableSession getForumServices(String categoryKey, String contextCode) {
        return forumServiceList(categoryKey, contextCode);
    }

    public static PageableSession getForumServicesBySortKey(String categoryKey, String contextCode, int sortKey) {
        return forumServiceList(categoryKey, contextCode, sortKey);
    }

    public static Session getSortKeys(String contextCode) {
        return forumServiceSortKeys(contextCode);
    }

    public static Session getShareHistory(String contextCode) {
        return forumEntryContextShareHistory(contextCode);
    }

    public static Session postShareHistory(String contextCode) {
        return forumEntryContextShareRecord(contextCode);
    }

    public static PageableSession getForumServiceEntryList(String serviceCode) {
        return forumServiceEntryListDefault(serviceCode);
    }

    public static PageableSession getTellerEntryListSession(String serviceCode, String listType) {
        return forumServiceEntryList(serviceCode, listType);
    }

    public static PageableSession getEntryListSession(String listType) {
        return forumEntryList(listType);
    }

    public static PageableSession getAdvicedEntryListSession(int entryId) {
        return forumEntryAdvisedRelationList(entryId);
    }

    public static PageableSession searchForumEntriesByCategory(String categoryKey) {
        return forumEntryCategoryKeySearch(categoryKey);
    }

    public static PageableSession searchForumEntry(String keyword) {
        return searchForumEntries(keyword);
    }

    public static PageableSession searchCpItem(String keyword) {
        return searchCpItems(keyword);
    }

    public static Session getForumEntryContext(String contextCode) {
        return forumEntryContext(contextCode);
    }

    public static PageableSession getForumServiceReviews(String serviceCode, String contextCode) {
        return forumServiceReviewList(serviceCode, contextCode);
    }

    public static PageableSession getCpDailyRankingSession() {
        return cpRankingDaily();
    }

    public static PageableSession getCpWeeklyRankingSession() {
        return cpRankingWeekly();
    }

    public static PageableSession getCpPaidItemRankingSession(String categoryId) {
        return cpItemRankingPaid(categoryId);
    }

    public static PageableSession getCpFreeItemRankingSession(String categoryId) {
        return cpItemRankingFree(categoryId);
    }

    public static Session likeEntry(int entryId, int postId) {
        return likeForumEntry(entryId, postId);
    }

    public static Session unlikeEntry(int entryId, int postId) {
        return unlikeForumEntry(entryId, postId);
    }
}
