/*
 * Wraps the AldaVan notice SDK. It configures the SDK with server mode, locale and refresh
 * interval, and turns its callback results into suspending calls. It also decides which links the
 * app can open. showPopupNotice builds a query, gives the SDK a LanDeferred as callback and
 * suspends until the SDK answers. Link handling first unwraps browser-target lan links to their
 * inner URI, then checks that URI against the app scheme.
 */
package app.bo

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import app.buildinfo.BuildPhase
import app.analytics.BuildType
import app.event.GalvoNorBadgeUpdateEvent
import model.NoticeResult as ApiResult
import model.Channel
import api.FilterSettings as NoticeQuery
import model.ServerMode
import aldavan.AldaVan
import aldavan.AldaVanConfig
import aldavan.ResultCallback
import device.LocaleInfo as Format
import app.galvonor.UrlRouter
import logging.Logger
import app.notice.NoticeResult
import app.notice.PageType
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.my.NoticeActivity
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.ArrayList
import java.util.Locale

// Completes the wrapped deferred from the notice SDK callback.
private class LanDeferred<T>(
    private val deferred: CompletableDeferred<T>,
) : ResultCallback<T>, Deferred<T> by deferred {
    companion object {
        /**
         * Each call makes a fresh, uncompleted deferred, to be completed by the one SDK callback
         * it is passed to.
         */
        suspend fun <T> createChildDeferred(): LanDeferred<T> {
            val deferred: CompletableDeferred<T> = CompletableDeferred()
            return LanDeferred(deferred)
        }
    }

    /**
     * A success lets await() return the result value; a failure makes await() throw the SDK's
     * error.
     */
    override fun onResult(success: Boolean, result: ApiResult<T>) {
        if (success) deferred.complete(result.value()) else deferred.completeExceptionally(result.error)
    }
}

object LanBO {

    fun configureLanSdk(context: Context) {

        val buildPhase = BuildPhase
        // BETA is chosen only for a build that is neither a beta variant nor in the RELEASE phase;
        // a beta variant or a release build both use REAL.
        val mode =
            if (!buildPhase.isBetaVariant() && buildPhase.phase != BuildType.RELEASE) ServerMode.BETA
            else ServerMode.REAL

        val locale = Locale.getDefault()


        AldaVan.init(context)
        AldaVan.setAppLinkCallback(WebLinkHandler)
        AldaVanConfig.setBaseUrl("linefortune")
        AldaVanConfig.setServerMode(mode)
        AldaVanConfig.setChannel(Channel.LINE3RD)
        AldaVanConfig.setRegion("ja")
        // Language and country come from the device's default locale at configuration time, while
        // the region stays fixed.
        AldaVanConfig.setLanguage(Format.language(locale))
        AldaVanConfig.setCountry(Format.country(locale))
        AldaVanConfig.setAppStore("googleplay")

        AldaVanConfig.addClientClass(NoticeActivity::class.java)

        // The refresh interval is 10 for release builds and 1 otherwise.
        AldaVanConfig.setRefreshInterval(if (buildPhase.isRelease) 10L else 1L)
    }

    private fun createQueryFor(types: Collection<PageType>): NoticeQuery {
        // An empty collection is rejected; to ask for every type, use createEmptyQuery, which is
        // the default argument of showPopupNotice.
        if (types.isEmpty()) throw IllegalStateException("should contain 1 or more types")
        val q = NoticeQuery()
        q.types = ArrayList(types)
        return q
    }

    private fun createEmptyQuery(): NoticeQuery {
        val q = NoticeQuery()
        // Unlike createQueryFor, no types are set here; the query is only initialized.
        q.init()
        return q
    }

    /**
     * Both checks throw IllegalArgumentException, so callers test isLanLinkToBrowser first, as
     * resolveUri and isSupportedUri do.
     */
    private fun resolveLanUri(uri: Uri): Uri {
        if (!isLanLink(uri)) {
            throw IllegalArgumentException("this is not lan link.")
        }

        if (!isLanLinkToBrowser(uri)) {
            throw IllegalArgumentException("this is lan link but host is not browser.")
        }

        // The returned URI is parsed from the query part that UrlRouter extracts from the lan
        // link.
        val urlPair = UrlRouter.parseLanUrl(uri.toString())
        return Uri.parse(urlPair.query)
    }

    private fun isLanLinkToBrowser(uri: Uri): Boolean {
        return isLanLink(uri) && UrlRouter.isBrowserTarget(uri.host)
    }

    private fun isLanLink(uri: Uri): Boolean {
        return UrlRouter.isLanScheme(uri)
    }

    fun showNotice() {
        // The badge event is posted on every answer. It is true only when the notice board reports
        // at least one new item, and false on zero or on a failed request, which is logged.
        AldaVan.getBoardNewCount("notice") { success, result ->
            val hasNew = if (success) {
                val boardNewCount = result.value().count()
                boardNewCount > 0
            } else {
                Logger.warn(result.error)
                false
            }
            GalvoNorBadgeUpdateEvent(hasNew).post()
        }
    }

    suspend fun showPopupNoticeFor(vararg types: PageType): NoticeResult {
        return showPopupNotice(types.toList())
    }

    suspend fun showPopupNotice(types: Collection<PageType>): NoticeResult {
        return showPopupNotice(createQueryFor(types))
    }

    suspend fun showPopupNotice(query: NoticeQuery = createEmptyQuery()): NoticeResult {
        val childDeferred = LanDeferred.createChildDeferred<NoticeResult>()
        // Push is enabled before every popup request. The call returns only when the SDK invokes
        // onResult on the deferred, and throws if the SDK reports failure.
        AldaVanConfig.setPushEnabled(true)
        AldaVan.showNotices(true, query, childDeferred)
        return childDeferred.await()
    }

    fun resolveUri(uri: Uri): Uri {
        // check throws IllegalStateException for a URI that isSupportedUri rejects, so callers
        // should test it first.
        check(isSupportedUri(uri))
        return if (isLanLinkToBrowser(uri))
            resolveLanUri(uri)
        else
            uri
    }

    fun isSupportedUri(uri: Uri): Boolean {
        // For a browser lan link the inner target is checked, not the wrapper, so a wrapped
        // app-scheme link counts as supported.
        return if (isLanLinkToBrowser(uri))
            SchemeRouter.isAppScheme(resolveLanUri(uri))
        else
            SchemeRouter.isAppScheme(uri)
    }

    fun openHelp() {
        AldaVan.showBoard("help")
    }

    fun openHelpContent(contId: String) {
        AldaVan.showBoardContent("help", contId)
    }

    fun openNotice() {
        AldaVan.showBoard("notice")
    }

    @Deprecated("")
    fun openPrivacy(context: Context) {
        openLegalPage(context, LegalPage.PRIVACY)
    }

    @Deprecated("")
    fun openTerms(context: Context) {
        openLegalPage(context, LegalPage.TERMS)
    }

    @JvmStatic
    @Deprecated("")
    fun openFundSettlementLegalNotice(context: Context) {
        openLegalPage(context, LegalPage.FUND_SETTLEMENT_LEGAL_NOTICE)
    }

    @JvmStatic
    @Deprecated("")
    fun openSpecifiedCommercialTransactionNotice(context: Context) {
        openLegalPage(context, LegalPage.SPECIFIED_COMMERCIAL_TRANSACTION_LEGAL_NOTICE)
    }

    @JvmStatic
    fun openLegalPage(context: Context, service: LegalPage) {
        // HELP opens the help board; every other page opens a web view with its title and URL
        // resources.
        if (service == LegalPage.HELP) {
            AldaVan.showBoard("help")
        } else {
            SimpleWebViewActivity.startWithTitleRes(context, service.titleResId, service.urlResId)
        }
    }

    enum class LegalPage(
        @StringRes val titleResId: Int,
        val urlResId: Int,
    ) {
        TERMS(R.string.common_link_termsofuse, R.string.terms_of_service_url),
        PRIVACY(R.string.common_link_privacypolicy, R.string.lan_url_privacy),
        FUND_SETTLEMENT_LEGAL_NOTICE(
            R.string.common_title_actonsettlement,
            R.string.lan_url_legal_fund_settlement_law
        ),
        SPECIFIED_COMMERCIAL_TRANSACTION_LEGAL_NOTICE(
            R.string.common_title_actonspecifiedcommercialtransactions,
            R.string.lan_url_legal_specified_commercial_transaction_law
        ),

        // opened as the help board, so no resources are set
        HELP(0, 0),

        /**
         * The TALK_ entries reuse the general titles but have their own URL resources; TALK_HELP,
         * unlike HELP, opens as a web view.
         */
        TALK_TERMS(R.string.common_link_termsofuse, R.string.talk_detail_terms),
        TALK_PRIVACY(R.string.common_link_privacypolicy, R.string.talk_detail_rules),
        TALK_FUND_SETTLEMENT_LEGAL_NOTICE(
            R.string.common_title_actonsettlement,
            R.string.talk_detail_shikin
        ),
        TALK_SPECIFIED_COMMERCIAL_TRANSACTION_LEGAL_NOTICE(
            R.string.common_title_actonspecifiedcommercialtransactions,
            R.string.talk_detail_tokusyo
        ),
        TALK_HELP(R.string.common_link_helppage, R.string.talk_detail_line_chat)
    }
}
