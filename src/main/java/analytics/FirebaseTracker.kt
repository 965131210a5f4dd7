/*
 * Holds one FirebaseAnalytics instance and logs plain events, or the coin-use purchase event,
 * through it. Until initialize sets the instance, both logging calls return silently and the event
 * is dropped.
 */
package analytics

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseTracker {
	private var firebaseAnalytics: FirebaseAnalytics? = null

	/**
	 * Firebaseの初期化
	 */
	fun initialize(application: Application) {
		// Repeated initialize calls keep the first instance.
		if (firebaseAnalytics != null) return
		firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
	}

	/**
	 * イベントを送信
	 *
	 * @param eventName 送信するイベント名
	 */
	@Suppress("unused")
	fun logEvent(eventName: String) {
		val firebaseAnalytics = firebaseAnalytics ?: return
		val params = null
		firebaseAnalytics.logEvent(eventName, params)
	}

	/**
	 * 支払い完了の通知を送る
	 *
	 * @param priceJpy 支払い完了時の最終的な価格(円換算)
	 */
	@Suppress("unused")
	fun logPurchase(priceJpy: Double) {
		val firebaseAnalytics = firebaseAnalytics ?: return
		val bundle = Bundle().apply {
			putString(FirebaseAnalytics.Param.ITEM_NAME, "fortune coin")
			putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coin")
			// The value is sent as an Int, so a fractional price is truncated toward zero; for
			// example, 49.9 becomes 49.
			putInt(FirebaseAnalytics.Param.VALUE, priceJpy.toInt())
		}
		firebaseAnalytics.logEvent(AnalyticsEvent.USE_COIN.eventName, bundle)
	}
}
