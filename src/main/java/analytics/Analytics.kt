/*
 * Fans each app event out to Firebase, Adjust and UTS, and sends page views and inflow URIs to UTS
 * only. initialize starts all three trackers and should run before any tracking call, because each
 * tracker drops calls made before its own setup. Page views pass through buildQuery, which keeps
 * only the parameters the page allows and joins them into a query string.
 */
package analytics

import android.app.Application
import android.net.Uri

import app.ext.isNotBlankText

import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail

/**
 * 統計送信処理をまとめたオブジェクト
 */
@Suppress("MemberVisibilityCanBePrivate")
object Analytics {
	/** Screens reach the tracker also as Analytics.AnalyticsTracker. */
	val AnalyticsTracker = analytics.AnalyticsTracker

	/**
	 * The short aliases below each forward straight to trackEvent, trackPageView or
	 * trackItemDetail and add no behaviour.
	 */
	fun track(event: AnalyticsEvent) = trackEvent(event)

	fun logEvent(event: AnalyticsEvent) = trackEvent(event)

	fun track(page: AnalyticsPage, param: String?) = trackPageView(page, param)

	fun trackEvent(page: AnalyticsPage, param: String?) = trackPageView(page, param)

	fun logPage(page: AnalyticsPage, param: String? = null) = trackPageView(page, param)

	fun setItemDetail(detail: AuthenticItemDetail) = trackItemDetail(detail)

	fun sendScreen(page: AnalyticsPage) = trackPageView(page)

	fun logScreen(page: AnalyticsPage) = trackPageView(page)

	/**
	 * 各解析機能の初期化
	 */
	fun initialize(application: Application) = run {
		UtsStatisticsTracker.start(application)
		FirebaseTracker.initialize(application)
		AdjustTracker.initialize(application)
	}

	/**
	 * 呼び出し元で設定されたparamsからAnalyticsPageで許可されたparamNameのみでクエリストリングを生成
	 */
	private fun buildQuery(
		params: Map<AnalyticsPage.Param, Any?>,
		event: AnalyticsPage,
	): String? {
		val allowedParams = event.allowedParams

		// Keeps entries whose key the page allows and whose value is non-null, joined without URL
		// encoding in map order; for example, {allowed X=5, allowed Y=null, other Z=1} gives "x=5"
		// when X's paramName is "x".
		val eventParams = params
			.filter { it.key in allowedParams }
			.filter { it.value != null }
			.entries.joinToString("&") { "${it.key.paramName}=${it.value}" }
		return when {
			eventParams.isNotBlankText() -> eventParams
			else -> null
		}
	}

	/**
	 * イベントを送信
	 *
	 * @param statisticsEvent 送信するイベント情報
	 */
	fun trackEvent(statisticsEvent: AnalyticsEvent) {
		// Firebaseイベント送信
		FirebaseTracker.logEvent(statisticsEvent.eventName)

		// Adjustイベント送信
		statisticsEvent.eventToken.takeIf { it.isNotEmpty() }?.let { token ->
			AdjustTracker.trackEvent(token)
		}

		// UTSイベント送信
		if (statisticsEvent.isUtsExcluded.not()) {
			UtsStatisticsTracker.trackEvent(eventName = statisticsEvent.eventName)
		}
	}

	/**
	 * inflowイベント送信
	 *
	 * @param uri 流入URI
	 */
	fun trackInflow(uri: Uri) {
		UtsStatisticsTracker.trackInflow(uri)
	}

	/**
	 * 内部処理による流入イベントを送信
	 */
	fun trackHomeInflow() {
		// Traced through UtsStatisticsTracker.trackInflow, this URI gives url "home" and keeps the
		// UTM value, with no other query left, so query_id is null.
		val uri = Uri.parse("exampleapp://home?utm_parameter=example_app_other")
		trackInflow(uri = uri)
	}

	/**
	 * 詳細表示解放イベント
	 *
	 * @param detail 無料/有料のいずれであるかを判断するためにAuthenticItemDetail情報を使用
	 */
	fun trackItemDetail(detail: AuthenticItemDetail) {
		// Both outcomes carry Adjust tokens and are excluded from UTS, so the unlock goes to
		// Firebase and Adjust only.
		val event = if (detail.isFree()) AnalyticsEvent.FREE_DETAIL else AnalyticsEvent.PAID_DETAIL
		trackEvent(event)
	}

	/**
	 * @param event AnalyticsPageのイベント
	 * @param param 1つ目のparamのみ受け付ける
	 */
	fun trackPageView(event: AnalyticsPage, param: String? = null) {
		val params = mutableMapOf<AnalyticsPage.Param, String?>().apply {
			// A non-null param is stored under the page's first allowed param, so such a page must
			// allow at least one; first() throws on an empty set.
			param?.let { put(event.allowedParams.first(), it) }
		}
		trackPageViewWithParams(event = event, params = params)
	}

	/**
	 * 1つ以上のパラメータを許可するAnalyticsPage用
	 */
	fun trackPageViewWithParams(event: AnalyticsPage, params: Map<AnalyticsPage.Param, Any?> = emptyMap()) {
		val query = buildQuery(params = params, event = event)
		UtsStatisticsTracker.trackPageView(
			pagePathName = event.pagePathName,
			query = query,
		)
	}

	/**
	 * コイン購入完了イベント
	 *
	 * @param coins コイン購入枚数
	 */
	fun trackCoinPurchase(coins: Int) {
		// 10コイン -> 20円相当で計算
		val priceJpy = (coins * (20 * 0.1))

		// Firebaseイベント送信
		FirebaseTracker.logPurchase(priceJpy = priceJpy)

		// Adjustイベント送信
		AdjustTracker.trackRevenue(priceJpy = priceJpy)
	}
}
