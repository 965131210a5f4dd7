/*
 * Plays one rewarded interstitial ad and suspends until it ends. playAd creates a deferred,
 * constructs the context whose init block requests the ad, and awaits the outcome. The load
 * callback attaches the verify token as server-side custom data, shows the ad, and then finishes
 * the hosting activity. AdContext turns load errors, show errors and dismissal into the deferred's
 * result.
 */
package jp.quatenex.linefortune.android.page.ad

import android.app.Activity
import factories.CompletableFactory
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.CompletableDeferred
import app.error2.ApiException
import errors.NoFillException
import logging.Logger
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.CancellationException
import app.ads.AdPlacement
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialAdContext(
    activity: Activity,
    category: AdPlacement,
    verifyToken: String,
    completable: CompletableDeferred<Unit>,
    onAdShownToUser: () -> Unit
) : AdContext(activity, category, verifyToken, completable, onAdShownToUser) {

    companion object {
        @Throws(ApiException::class, NoFillException::class)
        suspend fun playAd(
            activity: Activity,
            category: AdPlacement,
            verifyToken: String,
            onAdShownToUser: () -> Unit
        ) {
            val completable = CompletableFactory.createCompletable<Unit>()
            // The instance is not kept here; the load and content callbacks capture it, and they
            // settle the deferred.
            RewardedInterstitialAdContext(
                activity,
                category,
                verifyToken,
                completable,
                onAdShownToUser
            )
            // Returns once a reward was granted and the ad dismissed; otherwise rethrows the
            // exception the deferred was failed with.
            completable.await()
        }
    }

    init {
        // Runs from the constructor after AdContext has stored activity and completable, so the
        // load callback below can use them.
        loadAd(category.admobId, verifyToken)
    }

    private fun showLoadedAd(rewardedAd: RewardedInterstitialAd) {
        rewardedAd.apply {
            fullScreenContentCallback = createAdListener()
            logDebug("Loaded Ad: " + responseInfo.responseId + ", ID: " + adUnitId)
            show(activity) {
                Logger.debug("User earn reward: " + it.getType() + " " + it.getAmount())
                // The dismiss handler in createAdListener reads this flag to choose success over
                // UnknownException.
                rewardGranted = true
            }
        }
    }

    protected fun loadAd(adUnitId: String, verifyToken: String) {
        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(
            activity, adUnitId, adRequest,
            object : RewardedInterstitialAdLoadCallback() {

                override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                    Logger.debug("Ad was loaded ${rewardedAd.adUnitId}")
                    // An inactive deferred means the wait ended during loading, so the ad is
                    // skipped.
                    if (completable.isActive) {
                        val options =
                            ServerSideVerificationOptions.Builder().setCustomData(verifyToken)
                                .build()
                        rewardedAd.setServerSideVerificationOptions(options)
                        showLoadedAd(rewardedAd)
                        // Finishes the calling activity right after show is requested; the
                        // deferred stays open until the ad's own callbacks settle it.
                        activity.finish()
                    } else {
                        completable.completeExceptionally(CancellationException())
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    handleLoadError(error)
                }
            }
        )
    }
}
