package ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import logging.Logger

object AdBannerLoader {
	private class BannerListener(
		private val layout: FrameLayout,
		private val adUnitId: String
	) : AdListener() {
		override fun onAdFailedToLoad(errorCode: Int) {
			Logger.d(errorCode.toString(), "Load AdaptiveBanner $adUnitId failure: $errorCode")
		}

		/**
		 * The parent layout becomes visible only after an ad loads. On failure, its visibility is
		 * left unchanged and the error is only logged.
		 */
		override fun onAdLoaded() {
			layout.visibility = View.VISIBLE
		}
	}


	/**
	 * 適応型バナーを読み込む。
	 * @param context read from that context.
	 * @param admobId the ad unit id for the ad view.
	 * @param parentView the parent frame layout that contains ad view.
	 * @param maxWidth the width passed to [AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize].
	 */
	fun loadAdaptiveBanner(context: Context, admobId: String, parentView: FrameLayout, maxWidth: Int) {
		// The anchored size depends on the current orientation, so it is computed again on each
		// call from maxWidth.
		val adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, maxWidth)
		addBanner(context, admobId, parentView, adaptiveAdSize)
	}

	fun loadInlineBanner(context: Context, admobId: String, parentView: FrameLayout, maxWidth: Int) {
		val inlineAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, maxWidth)
		addBanner(context, admobId, parentView, inlineAdSize)
	}

	/**
	 * Each call adds a new ad view to the layout, so repeated calls stack views instead of
	 * replacing the old one.
	 */
	private fun addBanner(context: Context, adUnitId: String, layout: FrameLayout, adSize: AdSize) {
		val adView = AdManagerAdView(context)
		adView.setAdUnitId(adUnitId)
		adView.setAdSizes(adSize)
		val adRequest = AdManagerAdRequest.Builder().build()
		adView.loadAd(adRequest)
		// The listener holds the layout and the unit id. The id appears only in the failure log
		// line.
		adView.setAdListener(BannerListener(layout, adUnitId))
		layout.addView(adView)
	}
}
