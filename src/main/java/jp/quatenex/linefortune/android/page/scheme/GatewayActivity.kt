/*
 * Turns an incoming URI into a screen launch, a share, or an event post, and then closes itself so
 * no gateway screen remains. routeLaunch decides whether the URI is handled here at all.
 * handleIntentData sends Adjust-host URIs through the Adjust SDK resolver and all other URIs
 * straight to dispatchUri. dispatchUri maps legacy paths to current ones with normalizePath,
 * handles the top-level tab paths itself, and passes the rest to handleKnownPaths. Small parse
 * helpers read query parameters and fall back to 0 or null when a value is missing or malformed.
 */
package jp.quatenex.linefortune.android.page.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink

import app.search.SearchViewState
import model.SearchType

import app.ext.addNewTaskFlagIfApplication
import app.ext.isBlankText
import app.ext.startActivityOfClass

import welreno.MissionType2

import analytics.Analytics
import app.bo.LanBO
import app.bo.ShareUtil
import landing.LandingTab
import app.model.EntryType
import app.event.FreeCoinPageCloseEvent
import app.fortune.adjust.extractQueryParam
import app.fortune.adjust.isAdjustHost
import app.fortune.tomorrow.DailyFortuneTab
import app.toolbox.StringResolver
import parse.EnumParser
import app.prefs.DebugSettings
import app.buildinfo.BuildPhase

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertSortRule
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticItemPriceTypes
import jp.quatenex.linefortune.android.model.remote.common.SearchSortRule
import jp.quatenex.linefortune.android.model.remote.my.UserProfile
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.page.ad.FreeCoinActivity
import jp.quatenex.linefortune.android.page.authentic.AuthenticExpertRankingItemsActivity
import jp.quatenex.linefortune.android.page.authentic.AuthenticHtmlItemDetailActivity
import jp.quatenex.linefortune.android.page.authentic.FreeAuthenticFortuneItemsActivity
import jp.quatenex.linefortune.android.page.authentic.LatestAuthenticFortuneItemsActivity
import jp.quatenex.linefortune.android.page.authentic.RankingAuthenticFortuneItemsActivity
import jp.quatenex.linefortune.android.page.authentic.UnitAuthenticItemsActivity
import jp.quatenex.linefortune.android.page.authentic.UnitExpertItemsActivity
import jp.quatenex.linefortune.android.page.authentic.detail.AuthenticExpertDetailProfileActivity
import jp.quatenex.linefortune.android.page.authentic.profile.AuthenticSelriRoActivity
import jp.quatenex.linefortune.android.page.home.dailyfortune.DailyFortuneResultActivity
import jp.quatenex.linefortune.android.page.invite.InviteActivity
import jp.quatenex.linefortune.android.page.launch.LaunchActivity
import jp.quatenex.linefortune.android.page.launch.LaunchBaseActivity
import jp.quatenex.linefortune.android.page.main.MainActivity
import jp.quatenex.linefortune.android.page.my.coinhistory.CoinHistoryActivity
import jp.quatenex.linefortune.android.page.my.welnerio.WelneRioActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneActivity
import jp.quatenex.linefortune.android.page.my.daily.DailyFortuneSubscriptionsActivity
import jp.quatenex.linefortune.android.page.my.follow.FollowListActivity
import jp.quatenex.linefortune.android.page.my.history.ValnoViaActivity
import jp.quatenex.linefortune.android.page.my.message.MessageBoxActivity
import jp.quatenex.linefortune.android.page.my.message.MessageContentActivity
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingActivity
import jp.quatenex.linefortune.android.page.my.purchase.CoinPurchaseActivity
import jp.quatenex.linefortune.android.page.my.push.PushSettingActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageCoinActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedMenuActivity
import jp.quatenex.linefortune.android.page.my.storage.StorageLimitedUnitActivity
import jp.quatenex.linefortune.android.page.original.OriginalFortuneActivity
import jp.quatenex.linefortune.android.page.review.AuthenticReviewActivity
import jp.quatenex.linefortune.android.page.review.TalkExpertReviewActivity
import jp.quatenex.linefortune.android.page.search.SearchActivity
import jp.quatenex.linefortune.android.page.talk.TalkDetailProfileActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsRankingActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsTicketUnitActivity
import jp.quatenex.linefortune.android.page.talk.TalkExpertsUnitActivity
import jp.quatenex.linefortune.android.page.talk.TalkFeaturedExpertsActivity
import jp.quatenex.linefortune.android.page.talk.TalkMessageExpertsActivity
import jp.quatenex.linefortune.android.page.talk.TalkOnlineExpertsActivity
import jp.quatenex.linefortune.android.page.zenbevia.detail.ZenbeviaDetailActivity

/**
 * URL Gateway Activity.
 *
 * URL 스킴 경로를 해석하여 해당 화면으로 라우팅하는 Activity입니다.
 */
class GatewayActivity : LaunchBaseActivity() {

    /**
     * Reads the URI from the intent data, which createIntent sets. When there is no data, nothing
     * is dispatched, but the activity still finishes.
     */
    override fun handleIntentData() {
        val uri = intent.data
        if (uri != null) {
            // isAdjustHost decides the branch. Adjust URIs are dispatched later from the SDK
            // callback with the resolved link, while other URIs are dispatched now.
            if (uri.isAdjustHost(this)) resolveAdjustDeeplink(uri) else dispatchUri(uri)
        }

        // Runs on every path, including null data and unknown routes, so this activity never stays
        // on screen after routing.
        finish()
    }

    /**
     * The debug page-map flag takes precedence over the liveness check. Without it, a URI arriving
     * while MainActivity is not alive starts LaunchActivity instead, and this activity does not
     * dispatch the data.
     */
    override fun routeLaunch() = when {
        DebugSettings.pageMapEnabled -> handleIntentData()
        MainActivity.isActivityNotAlive -> startActivityOfClass(LaunchActivity::class.java)
        else -> handleIntentData()
    }

    /** URI 디스패치: 홈/카테고리 도메인 경로를 분기. */
    private fun dispatchUri(uri: Uri) {
        // Legacy paths are rewritten before matching. For example, "member/top" becomes "my" and
        // lands in the MainActivity MY case below. Unmapped paths pass through unchanged.
        val normalizedPath = normalizePath(uri)

        // These cases launch or act directly. Every other path, including unknown ones, goes to
        // handleKnownPaths. "internal/share" without a text parameter does nothing.
        when (normalizedPath) {
            "home" -> MainActivity.launchWithId(this, MissionType2.TALK_FORTUNE)
            "home/mission" -> MainActivity.launchWithId(this, MissionType2.MISSION)
            "ads/offer_wall" -> FreeCoinActivity.start(this)
            "ads/offer_wall/close" -> FreeCoinPageCloseEvent.post()
            "my" -> MainActivity.launchWithId(this, MissionType2.MY)
            "talk" -> MainActivity.launchWithId(this, MissionType2.TALK_FORTUNE, parseCategoryId(uri))
            "authentic" -> MainActivity.launchWithId(
                this,
                MissionType2.AUTHENTIC_FORTUNE,
                parseCategoryId(uri)
            )
            "internal/share" -> uri.getQueryParameter("text")?.let { text ->
                ShareUtil.shareText(this, text)
            }

            else -> handleKnownPaths(uri, normalizedPath)
        }

        // Tracking runs after every dispatch, including fallback routes, and receives the URI as
        // given rather than the normalized path.
        Analytics.AnalyticsTracker.trackDeeplink(uri)
    }

    /** URI의 categoryid 쿼리 파라미터를 Long으로 파싱. */
    private fun parseCategoryId(uri: Uri): Long =
        uri.getQueryParameter("categoryid")?.toLongOrNull() ?: 0L

    /** 알려진 URL 경로를 매칭하여 해당 화면으로 라우팅한다. */
    private fun handleKnownPaths(uri: Uri, normalizedPath: String) {
        // applyWeeklySort checks the raw resolved path, so the legacy weekly ranking URL keeps its
        // meaning after normalizePath has folded it into "authentic/experts/ranking".
        val processedUri = applyWeeklySort(uri)
        // When MainActivity is alive, it is launched with no id before the target screen starts.
        // When it is not alive, only the target screen is started.
        if (MainActivity.isActivityAlive) {
            MainActivity.launchWithId(this)
        }

        when (normalizedPath) {
            "my/subscriptions" -> DailyFortuneActivity.start(this)
            "home/search" -> {
                // orEmpty turns a missing keyword into an empty string, so a missing keyword and a
                // blank one both open the plain search screen without result parameters.
                val keyword = processedUri.getQueryParameter("keyword").orEmpty()
                if (keyword.isBlankText()) {
                    SearchActivity.start(this)
                } else {
                    // tab, pricetype and sort are parsed independently. Any that are missing or
                    // unparseable arrive as null.
                    SearchActivity.start(
                        context = this,
                        viewStatus = SearchViewState.RESULT_KEYWORD,
                        keyword = keyword,
                        tabType = EnumParser.parse(SearchType::class.java, processedUri.getQueryParameter("tab")),
                        priceType = parsePriceType(processedUri),
                        sortRule = parseSortRule(processedUri),
                    )
                }
            }
            "home/search/category" -> {
                // A missing or non-numeric categoryid becomes 0, which is still passed as the
                // category for the top-category result view.
                val categoryId = processedUri.getQueryParameter("categoryid")?.toLongOrNull() ?: 0
                SearchActivity.start(
                    context = this,
                    categoryId = categoryId,
                    viewStatus = SearchViewState.RESULT_TOP_CATEGORY,
                    tabType = EnumParser.parse(SearchType::class.java, processedUri.getQueryParameter("tab")),
                    priceType = parsePriceType(processedUri),
                    sortRule = parseSortRule(processedUri),
                )
            }
            "home/search/subcategory" -> {
                // Same parsing as the top-category case. Only the view state differs:
                // RESULT_SUB_CATEGORY.
                val categoryId = processedUri.getQueryParameter("categoryid")?.toLongOrNull() ?: 0
                SearchActivity.start(
                    context = this,
                    categoryId = categoryId,
                    viewStatus = SearchViewState.RESULT_SUB_CATEGORY,
                    tabType = EnumParser.parse(SearchType::class.java, processedUri.getQueryParameter("tab")),
                    priceType = parsePriceType(processedUri),
                    sortRule = parseSortRule(processedUri),
                )
            }
            "home/horoscope/today" -> openHoroscope(processedUri, this, DailyFortuneTab.TODAY_FORTUNE)
            "home/horoscope/tomorrow" -> openHoroscope(processedUri, this, DailyFortuneTab.TOMORROW_FORTUNE)
            "home/daily/recommend" -> DailyFortuneSubscriptionsActivity.start(this)
            "home/special/item" -> OriginalFortuneActivity.start(this, parseItemId(processedUri))
            "home/invite" -> InviteActivity.start(this)
            "authentic/expert/profile" -> AuthenticExpertDetailProfileActivity.startWithId(this, parseServiceId(processedUri))
            "authentic/expert" -> AuthenticSelriRoActivity.start(this, parseServiceId(processedUri))
            "authentic/expert/reviews" -> AuthenticReviewActivity.startById(
                this,
                parseServiceId(processedUri),
                EntryType.EXPERT
            )
            "authentic/experts/ranking" -> {
                // For "cp/service/ranking/weekly", the sort value here is "weekly", added by
                // applyWeeklySort. For "cp/service/ranking/daily", it is whatever sort parameter
                // the URI itself carried, possibly none.
                val rule = AuthenticExpertSortRule.find(processedUri.getQueryParameter("sort"))
                AuthenticExpertRankingItemsActivity.launch(this, rule = rule)
            }
            "authentic/experts/unit" -> UnitExpertItemsActivity.startWithId(this, parseUnitId(processedUri))
            "authentic/item" -> ZenbeviaDetailActivity.startWithId(this, parseItemId(processedUri))
            "authentic/item/reviews" -> AuthenticReviewActivity.startById(this, parseItemId(processedUri), EntryType.ITEM)
            "authentic/items/free" -> FreeAuthenticFortuneItemsActivity.start(this)
            "authentic/items/limitedunit" -> UnitAuthenticItemsActivity.startByIdWithOptions(
                this,
                parseUnitId(processedUri),
                useOffer = true,
                preview = parsePreview(processedUri)
            )
            "authentic/items/latest" -> LatestAuthenticFortuneItemsActivity.start(this)
            "authentic/items/ranking" -> RankingAuthenticFortuneItemsActivity.start(this)
            "authentic/items/unit" -> UnitAuthenticItemsActivity.startById(this, parseUnitId(processedUri))
            "authentic/webitem" -> AuthenticHtmlItemDetailActivity.start(this, parseItemId(processedUri))
            "talk/experts/ranking" -> {
                // A missing grade is passed to find as an empty string, not null.
                val grade = TalkExpertGrade.find(processedUri.getQueryParameter("grade").orEmpty())
                TalkExpertsRankingActivity.startWithGrade(this, grade = grade)
            }
            "talk/experts/unit" -> {
                // unitid falls back to 0 when it is absent or not a number.
                TalkExpertsUnitActivity.startWithCardId(this, parseUnitId(processedUri))
            }
            "talk/experts/categorizedunit" -> TalkFeaturedExpertsActivity.startWithUnitId(this, parseUnitId(processedUri))
            "talk/experts/ticketunit" -> TalkExpertsTicketUnitActivity.start(this)
            "talk/experts/messageable" -> TalkMessageExpertsActivity.start(this)
            "talk/experts/online" -> TalkOnlineExpertsActivity.startWithReservation(this)
            "talk/expert/profile" -> TalkDetailProfileActivity.start(this, parseServiceId(processedUri))
            "talk/expert/reviews" -> TalkExpertReviewActivity.startWithExpertId(this, parseServiceId(processedUri))

            "my/favorites" -> FollowListActivity.start(this, parseTab(processedUri))
            "my/history/paid" -> ValnoViaActivity.start(this, parseTab(processedUri))
            "my/history/coin" -> StorageCoinActivity.start(this)
            "my/history/coin/list" -> CoinHistoryActivity.start(this)
            "my/history/coin/revocation" -> WelneRioActivity.start(this)
            "my/history/limitedunit" -> StorageLimitedUnitActivity.start(this)
            "my/history/limitedmenu" -> StorageLimitedMenuActivity.start(this)
            "my/charge/coin" -> CoinPurchaseActivity.start(this)
            "my/messagebox" -> MessageBoxActivity.launch(this)
            "my/messagebox/message" -> {
                // messageid falls back to 0 when it is absent or not a number, and that value is
                // still passed to MessageContentActivity.
                val messageId = processedUri.getQueryParameter("messageid")?.toLongOrNull() ?: 0
                MessageContentActivity.launch(this, messageId)
            }

            "my/profile" -> {
                // Builds a fresh profile marked as the user's own and new. The partner case below
                // differs only in isMe.
                val profile = UserProfile()
                profile.status.isMe = true
                profile.status.isNew = true
                ProfileSettingActivity.start(this, profile)
            }
            "my/partnerprofile" -> {
                // Same as "my/profile", but isMe is false, so the settings screen receives a
                // profile that is not the user's.
                val profile = UserProfile()
                profile.status.isMe = false
                profile.status.isNew = true
                ProfileSettingActivity.start(this, profile)
            }
            "my/push" -> PushSettingActivity.start(this)
            "my/help" -> LanBO.openHelpContent(processedUri.getQueryParameter("contentid").orEmpty())
            "my/terms" -> LanBO.openTerms(this)
            "my/privacy" -> LanBO.openPrivacy(this)
            "my/notice" -> LanBO.openNotice()

            else -> {
                // An unmatched path is logged only on beta variants. On every variant, it falls
                // back to launching MainActivity, which may be its second launch after the alive
                // check above.
                if (BuildPhase.isBetaVariant()) {
                    // Logs the original URI, not processedUri, so an appended sort parameter never
                    // shows up in the message.
                    StringResolver.log("Illegal URI : $uri")
                }

                MainActivity.launchWithId(this)
            }
        }
    }

    /** Adjust 딥링크를 처리하여 대상 화면으로 라우팅한다. */
    private fun resolveAdjustDeeplink(uri: Uri) {
        // The same MainActivity pre-launch as in handleKnownPaths. It happens before the SDK call,
        // ahead of whatever the callback later dispatches.
        if (MainActivity.isActivityAlive) {
            MainActivity.launchWithId(this)
        }

        // The Adjust SDK resolves the link and passes the result as a string to this callback. The
        // callback re-enters the normal dispatch path through handleResolvedDeeplink.
        Adjust.processAndResolveDeeplink(AdjustDeeplink(uri), this) { deeplink ->
            handleResolvedDeeplink(this, deeplink)
        }
    }

    /** Adjust로부터 수신한 딥링크 URI를 파싱하여 디스패치한다. */
    private fun handleResolvedDeeplink(activity: GatewayActivity, deeplink: String) {
        // The resolved string is parsed like any other URI. If it again has an Adjust host,
        // resolvePath uses its path as the route.
        val uri = Uri.parse(deeplink)
        // From here on, routing is the same as for a non-Adjust URI, including normalization and
        // deeplink tracking.
        activity.dispatchUri(uri)
    }

    /** 주간 랭킹 경로(cp/service/ranking/weekly)이면 sort=weekly 쿼리 파라미터를 추가한다. */
    private fun applyWeeklySort(uri: Uri): Uri {
        // The comparison uses resolvePath, so it also matches a weekly URL wrapped in
        // adj_deep_link. For example, host "cp" with path "/service/ranking/weekly" gives
        // "cp/service/ranking/weekly".
        if (resolvePath(uri) != "cp/service/ranking/weekly") {
            return uri
        }

        // appendQueryParameter adds the value rather than replacing it. If the URI already had a
        // sort parameter, getQueryParameter returns that first value, not "weekly".
        return uri.buildUpon().appendQueryParameter("sort", "weekly").build()
    }

    /** 기존 URL 경로를 현재 경로로 매핑한다. */
    private fun normalizePath(uri: Uri): String =
        when (val path = resolvePath(uri)) {
            "top" -> "home"
            "top/search" -> "home/search"
            "member/top" -> "my"
            "member/coin/charge" -> "my/charge/coin"
            "member/coin/manage" -> "my/history/coin"
            "member/paid_item/list" -> "my/history/paid"
            "member/favorite/service/list" -> "my/favorites"
            "member/favorite/service/config" -> "home/daily/recommend"
            "star/item/result" -> "home/horoscope/today"
            "cp/item/ranking/paid" -> "authentic/items/ranking"
            "cp/item/latest" -> "authentic/items/latest"
            "lan/board/notice" -> "my/notice"
            "lan/board/terms" -> "my/terms"
            "lan/board/privacy" -> "my/privacy"
            "cp/item/search" -> "home/search"
            "cp/service/ranking/daily", "cp/service/ranking/weekly" -> "authentic/experts/ranking"
            else -> path
        }

    /** URI에서 host와 path를 이어 경로를 추출한다. */
    private fun resolvePath(uri: Uri): String {
        // For an Adjust host, the route is the path alone without the host. For example, path
        // "/my/push" gives "my/push". An empty path falls through to the host-plus-path rule
        // below.
        if (uri.isAdjustHost(this)) {
            val path = uri.path.orEmpty().removePrefix("/")
            if (path.isNotEmpty()) {
                return path
            }
        }

        // Adjust 딥링크가 adj_deep_link 파라미터로 전달된 경우 그 URI를 사용
        val adjUrl = uri.getQueryParameter("adj_deep_link")
        // The URI inside adj_deep_link replaces the outer one. The route is then host plus path:
        // for example, host "home" with path "/search" gives "home/search", and a URI with no path
        // yields just its host, such as "my".
        val resolved = adjUrl?.let { Uri.parse(it) } ?: uri
        return resolved.host.orEmpty() + resolved.path.orEmpty()
    }

    /** preview 쿼리 파라미터를 Boolean으로 변환한다. 없으면 false */
    private fun parsePreview(uri: Uri): Boolean =
        uri.getQueryParameter("preview")?.toBoolean() ?: false

    /** itemid 쿼리 파라미터를 [Long]으로 변환한다. */
    private fun parseItemId(uri: Uri): Long =
        uri.getQueryParameter("itemid")?.toLongOrNull() ?: 0L

    /** tab 쿼리 파라미터에서 [LandingTab]을 추출한다. */
    private fun parseTab(uri: Uri): LandingTab? =
        EnumParser.parse(LandingTab::class.java, uri.getQueryParameter("tab"))

    /** unitid 쿼리 파라미터를 [Long]으로 변환한다. */
    private fun parseUnitId(uri: Uri): Long =
        uri.getQueryParameter("unitid")?.toLongOrNull() ?: 0L

    /** pricetype 쿼리 파라미터 값을 [AuthenticItemPriceTypes]로 변환한다. */
    private fun parsePriceType(uri: Uri): AuthenticItemPriceTypes? =
        EnumParser.parse(AuthenticItemPriceTypes::class.java, uri.getQueryParameter("pricetype"))

    /** serviceid 쿼리 파라미터 값을 [Long]으로 변환한다. */
    private fun parseServiceId(uri: Uri): Long =
        uri.getQueryParameter("serviceid")?.toLongOrNull() ?: 0L

    /** 별자리 운세 결과 화면을 연다. [tab]에 따라 오늘/내일 탭 진입. */
    private fun openHoroscope(uri: Uri, activity: GatewayActivity, tab: DailyFortuneTab) {
        // Each extraction may return null. Both values are read before the pair check below.
        var birthday = uri.extractQueryParam("birthday", 4)
        var date = uri.extractQueryParam("date", 8)
        // 생일과 날짜가 모두 있을 때만 전달
        if (birthday == null || date == null) {
            // If only one value is present, both are dropped. For example, a birthday with no date
            // passes null for both, so the result screen opens without either.
            birthday = null
            date = null
        }

        // isShortcut is always true for gateway entries. Only the tab differs between the today
        // and tomorrow routes.
        DailyFortuneResultActivity.startWithParams(activity, birthday, date, tab, isShortcut = true)
    }

    /** sort 쿼리 파라미터 값을 [SearchSortRule]로 변환한다. */
    private fun parseSortRule(uri: Uri): SearchSortRule? =
        EnumParser.parse(SearchSortRule::class.java, uri.getQueryParameter("sort"))

    /**
     * Callers start the gateway through this companion. start only wraps createIntent, so both
     * produce the same intent.
     */
    companion object Launcher {

        // The URI goes into the intent data, which is where handleIntentData reads it. Animation
        // is suppressed, and the context is passed to addNewTaskFlagIfApplication for the last
        // flag step.
        fun createIntent(context: Context, uri: Uri): Intent {
            return Intent(context, GatewayActivity::class.java)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addNewTaskFlagIfApplication(context)
        }

        /** 통합 URL Gateway를 시작한다. */
        fun start(context: Context, uri: Uri) {
            // Starts the activity from the given context with the intent from createIntent. No
            // other flags or extras are added.
            context.startActivity(createIntent(context, uri))
        }
    }
}
