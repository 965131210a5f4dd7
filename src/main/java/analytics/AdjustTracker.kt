/*
 * Starts the Adjust SDK and sends Adjust events, either a plain event by token or the coin-use
 * event carrying a JPY revenue amount. initialize must run first, and it also hooks up the
 * activity callbacks that report pause and resume.
 */
package analytics

import android.app.Application

import app.buildinfo.BuildPhase
import app.analytics.BuildType

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent

/**
 * Adjustへの送信処理をまとめたオブジェクト
 */
object AdjustTracker {
	/**
	 * Adjustの初期化
	 */
	fun initialize(application: Application) = run {
		// Only the RELEASE build phase reports to production; every other phase goes to the
		// sandbox.
		val environment = when (BuildPhase.phase) {
			BuildType.RELEASE -> AdjustConfig.ENVIRONMENT_PRODUCTION
			else -> AdjustConfig.ENVIRONMENT_SANDBOX
		}

		val baseToken = "YOUR_ADJUST_APP_TOKEN"
		val config = AdjustConfig(application, baseToken, environment)
		Adjust.initSdk(config)

		application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks)
	}

	/**
	 * イベントを送信
	 *
	 * @param eventToken Adjustで発行されたトークン
	 */
	fun trackEvent(eventToken: String) {
		Adjust.trackEvent(AdjustEvent(eventToken))
	}

	/**
	 * 支払い完了の通知を送る
	 *
	 * @param priceJpy 支払い完了時の最終的な価格(円換算)
	 */
	fun trackRevenue(priceJpy: Double) {
		Adjust.trackEvent(
			AdjustEvent(AnalyticsEvent.USE_COIN.eventToken).apply {
				setRevenue(priceJpy, "JPY")
			}
		)
	}
}
