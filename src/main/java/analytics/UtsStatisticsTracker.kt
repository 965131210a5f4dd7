/*
 * Wraps the UTS TrackingSdk. start initializes it with build and locale details, and the tracking
 * methods send custom, inflow and page-view events through EventSender. Every tracking call first
 * checks isInitialized, and it only logs and returns if start has not succeeded. It then calls
 * ensureReady, which attaches the logged-in user's tracking key the first time it can. Inflow and
 * page-view events also resolve a full URL with PagePathResolver before sending.
 */
package analytics

import android.app.Application
import android.net.Uri

import app.bo.LoginBO
import app.buildinfo.BuildPhase
import app.error3.ReleaseChannel
import app.analytics.events.ClientEvent
import app.analytics.events.EventFactory
import logging.Logger
import app.page.PagePathResolver
import app.prefs.UserCredentialStore
import app.analytics.TrackingSdk
import app.analytics.BuildType
import app.analytics.EventSender

import java.util.Locale

/**
 * UTSライブラリ利用で統計送信を行うtracker
 */
object UtsStatisticsTracker {
	/**
	 * Set only after initSdk returns without throwing; if start fails it stays false, and every
	 * tracking call becomes a logged no-op.
	 */
	private var isInitialized = false

	/** ユーザーID設定済みフラグ */
	private var hasSentLaunch = false

	/**
	 * ReleaseChannel を解析サービス側が期待する buildTypeName 文字列に変換
	 */
	private fun getBuildTypeName(channel: ReleaseChannel) = when (channel) {
		ReleaseChannel.RELEASE -> "release"
		ReleaseChannel.RC -> "rc"
		ReleaseChannel.BETA -> "beta"
	}

	/**
	 * ReleaseChannel を SDK が要求する BuildType enum に変換
	 */
	private fun toBuildType(channel: ReleaseChannel) = when (channel) {
		ReleaseChannel.RELEASE -> BuildType.RELEASE
		ReleaseChannel.RC -> BuildType.RC
		ReleaseChannel.BETA -> BuildType.BETA
	}

	/**
	 * アプリバージョンなど固定情報を登録して SDK 初期化
	 */
	private fun initSdk(application: Application) {
		val buildPhaseInfo = BuildPhase
		val buildType = toBuildType(channel = buildPhaseInfo.modeOfApp)
		val buildTypeName = getBuildTypeName(channel = buildPhaseInfo.modeOfApp)
		// Country is read once from the default locale at start and is not refreshed later.
		val country = Locale.getDefault().country

		TrackingSdk.init(
			context = application.applicationContext,
			appName = "example_app",
			appTypeId = "exampleapp",
			appVersion = "7.6.0",
			buildTypeName = buildTypeName,
			buildType = buildType,
			country = country,
			userId = null,
		)
	}


	/**
	 * UTSへイベントを送信
	 */
	private fun sendEvent(eventName: String, pagePath: String, url: String, params: Map<String, String?>) {
		val event = ClientEvent.Builder(url)
			.params(params)
			.pagePath(pagePath)
			.eventName(eventName)
			.build()
		EventSender.logEvent(event)
	}

	/**
	 * パラメータから utm_parameter のみを除外して再合成
	 */
	private fun stripUtmParameter(uri: Uri): String? {
		val keys = uri.queryParameterNames
		// For example, "a=1&utm_parameter=x&b=2" becomes "a=1&b=2", and with no other keys the
		// built query is null. Each key keeps only its first value, which is decoded and then
		// re-encoded.
		val builder = uri.buildUpon().clearQuery()
		for (key in keys) {
			if (key == "utm_parameter") continue
			builder.appendQueryParameter(key, uri.getQueryParameter(key))
		}
		return builder.build().query
	}

	/**
	 * SDK が初期化済みかを確認し、ログイン中なら一度だけユーザーIDを設定
	 */
	private fun ensureReady() {
		if (isInitialized.not()) {
			Logger.log("TrackingService is not initialized.")
			return
		}
		// The user ID is pushed at most once per process, on the first tracked call made while
		// logged in; calls made before login leave the flag false so a later call can set it.
		if (LoginBO.isLoggedIn() && hasSentLaunch.not()) {
			TrackingSdk.setUserId(userId = UserCredentialStore.trackingKey)
			hasSentLaunch = true
		}
	}

	/**
	 * SDK を初期化する
	 */
	fun start(application: Application) {
		// Any exception from initSdk is logged and swallowed, so app startup carries on without
		// UTS.
		try {
			initSdk(application = application)
			isInitialized = true
		} catch (e: Exception) {
			Logger.error("TrackingService", e.message)
		}
	}

	/**
	 * ログイン中のユーザーIDを SDK に設定する
	 */
	fun syncUserId() {
		// The tracking calls log and return, but this one throws if start has not succeeded, and
		// it sets LoginBO's user ID rather than the stored tracking key.
		if (isInitialized.not()) {
			throw IllegalStateException("TrackingService is not initialized.")
		}
		TrackingSdk.setUserId(userId = LoginBO.getUserId())
	}

	/**
	 * 任意のカスタムイベントを送信
	 *
	 * @param eventName イベント名
	 */
	fun trackEvent(eventName: String) {
		// Preparation
		if (isInitialized.not()) {
			Logger.log("TrackingService is not initialized.")
			return
		}
		ensureReady()
		val event = EventFactory.Builder()
			.eventName(eventName)
			.build()
		EventSender.logEvent(event)
	}

	/**
	 * UTM付き流入計測
	 *
	 * @param uri 流入URI
	 */
	fun trackInflow(uri: Uri) {
		// Preparation
		if (isInitialized.not()) {
			Logger.log("TrackingService is not initialized.")
			return
		}
		ensureReady()

		val url = (uri.host ?: "") + (uri.path ?: "")
		val utmParameter: String? = uri.getQueryParameter("utm_parameter")

		// 必須キーがないときは何もしない
		if (url.isEmpty() || utmParameter == null) return

		// utm_parameter を除いたクエリ
		val queryId: String? = stripUtmParameter(uri = uri)
		// The lowercased query feeds only the resolved URL; the query_id param keeps the original
		// case.
		val param2 = queryId?.lowercase()

		val fullUrl = PagePathResolver.resolvePath(
			url = url,
			query = param2,
		)

		// UTSへの送信
		sendEvent(
			eventName = UtsEventName.INFLOW.eventName,
			pagePath = url,
			url = fullUrl,
			params = mapOf(
				"query_id" to queryId,
				"utm_parameter" to utmParameter,
			),
		)
		Logger.log("UTSStatisticsManager sendInflowEvent url : $url, query: $queryId")
	}

	/**
	 * 画面遷移計測
	 *
	 * @param pagePathName PageViewEvent.pagePathName
	 * @param query クエリストリング
	 */
	fun trackPageView(pagePathName: String, query: String?) {
		// Preparation
		if (isInitialized.not()) {
			Logger.log("TrackingService is not initialized.")
			return
		}
		ensureReady()

		// pagePathName serves as both the page path and the base of the resolved URL, and the same
		// query is also sent as query_id.
		val fullUrl = PagePathResolver.resolvePath(
			url = pagePathName,
			query = query,
		)

		// UTSへの送信
		sendEvent(
			eventName = UtsEventName.PAGE_VIEW.eventName,
			pagePath = pagePathName,
			url = fullUrl,
			params = mapOf("query_id" to query),
		)
		Logger.log("UTSStatisticsManager sendPageViewEvent url : $pagePathName, query: $query")
	}
}
