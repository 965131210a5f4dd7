/*
 * Plays one rewarded ad and suspends until it ends. playAd creates a deferred, and the
 * constructor's init block starts loading right away. The load callback attaches the verify token
 * as server-side custom data and shows the ad, or it cancels if the deferred is no longer active.
 * Show, dismiss and load failures then settle the deferred through AdContext, so playAd returns
 * normally only when a reward was granted.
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
import xa.RewardedAd
import xa.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

class RewardedAdContext private constructor(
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
            val context =
                RewardedAdContext(activity, category, verifyToken, completable, onAdShownToUser)
            // Suspends until one of the ad callbacks settles the deferred; an exceptional
            // completion such as NoFillException or ApiException is rethrown here to the caller.
            completable.await()
        }
    }

    /**
     * Loading starts during construction, so creating the object is enough to begin; the
     * constructor is private, so only playAd can do this.
     */
    init {
        loadAd(category.admobId, verifyToken)
    }

    private fun showLoadedAd(rewardedAd: RewardedAd) {
        rewardedAd.apply {
            fullScreenContentCallback = createAdListener()
            logDebug("Loaded Ad: " + responseInfo.responseId + ", ID: " + adUnitId)
            show(activity) {
                Logger.debug("User earn reward: " + it.getType() + " " + it.getAmount())
                // The dismiss handler from createAdListener reads this flag to choose between
                // completing the deferred and failing it with UnknownException.
                rewardGranted = true
            }
        }
    }

    protected fun loadAd(adUnitId: String, verifyToken: String) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity, adUnitId, adRequest,
            object : RewardedAdLoadCallback() {

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Logger.debug("Ad was loaded ${rewardedAd.adUnitId}")
                    // If the wait was cancelled or already settled while the ad was loading, the
                    // ad is not shown.
                    if (completable.isActive) {
                        val options =
                            ServerSideVerificationOptions.Builder().setCustomData(verifyToken)
                                .build()
                        rewardedAd.setServerSideVerificationOptions(options)
                        showLoadedAd(rewardedAd)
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
