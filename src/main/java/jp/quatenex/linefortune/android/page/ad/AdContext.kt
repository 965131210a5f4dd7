/*
 * Runs a full-screen rewarded ad through a single CompletableDeferred that a caller awaits.
 * Subclasses load and show the ad and set rewardGranted from the reward callback. They use
 * createAdListener and handleLoadError so every outcome of the ad settles that deferred as
 * success, a load error or a show error.
 */
package jp.quatenex.linefortune.android.page.ad

import android.app.Activity
import app.error2.ApiException
import errors.NoFillException
import app.error2.UnknownException
import kotlinx.coroutines.CompletableDeferred
import logging.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import app.toolbox.StringResolver
import app.ads.AdPlacement

abstract class AdContext(
    val activity: Activity,
    private val category: AdPlacement,
    private val verifyToken: String,
    val completable: CompletableDeferred<Unit>,
    val onAdShownToUser: () -> Unit
) {

    private val isLoggingEnabled = false
    /**
     * Set by subclasses when the reward callback fires and read when the ad is dismissed, so it
     * must be set before dismissal to count as success.
     */
    protected var rewardGranted = false

    protected fun createAdListener(): FullScreenContentCallback {
        return object : FullScreenContentCallback() {

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.error(
                    "Admob",
                    "FORTUNE-25481 Ad failed to show: " + adError.message
                )
                completable.completeExceptionally(ApiException())
            }

            override fun onAdShowedFullScreenContent() {
                onAdShownToUser.invoke()
                Logger.debug("Ad was shown.")
            }

            override fun onAdDismissedFullScreenContent() {
                Logger.debug("Ad was dismissed.")
                // Dismissal without the reward callback having set rewardGranted fails the wait
                // with UnknownException instead of completing it.
                if (rewardGranted) {
                    completable.complete(Unit)
                } else {
                    completable.completeExceptionally(UnknownException())
                }
            }
        }
    }

    protected fun logDebug(msg: String) {
        if (isLoggingEnabled) {
            StringResolver.log(msg)
        }
    }

    protected fun handleLoadError(error: LoadAdError) {
        error.apply {
            Logger.error(
                "Admob",
                "FORTUNE-25481 Ad failed to load: Domain=$domain, code=$code, message=$message, info=$responseInfo, cause=$cause"
            )
            // Only error code 2 maps to NoFillException; any other code, for example 0 or 3,
            // becomes ApiException.
            val exception = when (code) {
                2 -> NoFillException()
                else -> ApiException()
            }
            completable.completeExceptionally(exception)
        }
    }
}
