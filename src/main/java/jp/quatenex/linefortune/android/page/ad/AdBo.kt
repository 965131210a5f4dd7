/*
 * Runs a rewarded video ad flow: it makes sure the user has agreed to the reward terms, fetches a
 * video token, plays the ad for the placement, then polls the server until that token verifies. On
 * beta and RC builds the placement is swapped for a test or RC placement before playing.
 * playAdAndGetToken is the core path and throws when the terms are declined or verification fails.
 * showAdInProgressDialog wraps it in a progress dialog, runs the caller's task with the token and
 * turns failures into toasts. Agreement is shared through
 * UserPreferences.videoRewardTermAgreement, which the nested terms activity sets and the flow
 * reads.
 */
package jp.quatenex.linefortune.android.page.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import ads.AdTermsException
import analytics.Analytics
import analytics.AnalyticsEvent
import app.ads.AdPlacement
import app.buildinfo.BuildPhase
import app.dao.AdDao
import app.error2.ApiException
import app.error2.UnknownException
import logging.Logger
import app.prefs.UserPreferences
import app.toolbox.StringResolver
import app.ui.dimen.AdActivityLauncher
import app.ui.widget.AbstractTermsActivity
import util.lockView
import app.util2.runOnDefault
import app.util2.runOnIo
import app.widget.CoroutineProgressDialog
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object AdBo {

    private fun shouldShowAgreement(): Boolean {
        return UserPreferences.videoRewardTermAgreement.not()
    }

    private suspend fun showAdInternal(
        activity: Activity,
        placement: AdPlacement,
        videoToken: String,
        onAdShownToUser: () -> Unit
    ) {
        // Only the three result-page placements play as rewarded interstitials; every other
        // placement, including TEST and RC, plays as a plain rewarded ad.
        when (placement) {
            AdPlacement.RESULT_PAGE,
            AdPlacement.RESULT_PAGE_TEST,
            AdPlacement.RESULT_PAGE_RC -> {
                RewardedInterstitialAdContext.playAd(activity, placement, videoToken, onAdShownToUser)
            }
            else -> {
                RewardedAdContext.playAd(activity, placement, videoToken, onAdShownToUser)
            }
        }
    }

    private suspend fun requestAgreementIfNeeded(context: Context) {
        // Users who already agreed skip the dialog; a decline is thrown as AdTermsException, which
        // stops the flow before any token is fetched.
        if (shouldShowAgreement().not()) return

        if (RewardTermsDialog.show(context).not()) {
            throw AdTermsException()
        }
    }

    class RewardTermsDialog : AbstractTermsActivity() {
        companion object {
            private val pendingDialogs = AdActivityLauncher()

            /**
             * Launches the terms activity, then reports agreement by reading the preference that
             * onAgreeButtonClicked sets, so closing without agreeing yields false.
             */
            suspend fun show(context: Context): Boolean {
                val intent = Intent(context, RewardTermsDialog::class.java)
                pendingDialogs.launch(context, intent)

                return UserPreferences.videoRewardTermAgreement
            }
        }

        private val termsUrl = StringResolver
            .getString(R.string.lan_url_reward_terms)

        override val termsText: String get() = termsUrl

        override fun finish() {
            super.finish()
            // Releases this activity from the shared launcher once it has finished.
            pendingDialogs.release(this)
        }

        override fun onAgreeButtonClicked(agreeButton: View) {
            UserPreferences.videoRewardTermAgreement = true
            lockView(agreeButton)
        }
    }

    private fun sendRewardEvent(placement: AdPlacement) {
        // Events are chosen by the placement's declaration order
        when (placement.ordinal) {
            0 -> AnalyticsEvent.TOMORROWFORTUNE_TAP_REWARD
            1 -> AnalyticsEvent.LOGINBONUS_TAP_REWARD
            2 -> AnalyticsEvent.WELCOMEBONUS_TAP_REWARD
            8 -> AnalyticsEvent.FREERESULT_TAP_REWARDINTERSTITIAL
            4 -> AnalyticsEvent.FREE_RESULT_TAP_REWARD
            5 -> AnalyticsEvent.COIN_RESULT_TAP_REWARD
            else -> null
        }?.let { Analytics.trackEvent(it) }
    }

    private suspend fun checkTokenValid(videoToken: String): Boolean {
        // Polls up to 30 times with 2 seconds between tries, about 60 seconds of waiting, so the
        // one-minute timeout can end it sooner; a timeout gives null, which becomes false.
        return withTimeoutOrNull(1.minutes) {
            val maxTries = 30
            repeat(maxTries) {
                if (AdDao.verifyAdVideoToken(videoToken)) {
                    return@withTimeoutOrNull true
                }
                delay(2.seconds)
            }
            false
        } ?: false
    }

    suspend fun playAdAndGetToken(activity: Activity, placement: AdPlacement): AdVideoTokenInfo {
        requestAgreementIfNeeded(activity)
        val tokenInfo = runOnIo { AdDao.getAdVideoToken() }

        runOnDefault {
            // Beta is checked before RC, so a build reporting both gets the test placement; e.g.
            // RESULT_PAGE on beta becomes RESULT_PAGE_TEST and still plays as an interstitial.
            val adPlacement = when (placement) {
                AdPlacement.RESULT_PAGE -> {
                    when {
                        BuildPhase.isBeta -> AdPlacement.RESULT_PAGE_TEST
                        BuildPhase.isRc -> AdPlacement.RESULT_PAGE_RC
                        else -> placement
                    }
                }
                else -> {
                    when {
                        BuildPhase.isBeta -> AdPlacement.TEST
                        BuildPhase.isRc -> AdPlacement.RC
                        else -> placement
                    }
                }
            }

            showAdInternal(activity, adPlacement, tokenInfo.videoToken) {
                // The event uses the caller's placement, not the substituted one, so test and RC
                // builds log the same events as release builds.
                sendRewardEvent(placement)
            }
        }

        // Verification starts only after the ad call returns; failure is raised as ApiException,
        // which the dialog's error handler shows as an ad error.
        if (!checkTokenValid(tokenInfo.videoToken)) {
            Logger.error("AdException", "Can't verify token: ${tokenInfo.videoToken}")
            throw ApiException("Can't verify token")
        }

        return tokenInfo
    }

    fun showAdInProgressDialog(
        activity: Activity,
        category: AdPlacement,
        task: suspend (AdVideoTokenInfo) -> Unit
    ) {
        val combineTask = suspend {
            // Declined terms are caught here so they are only logged and never reach the error
            // handler or show a toast.
            try {
                val token = playAdAndGetToken(activity, category)

                task(token)
            } catch (ignore: AdTermsException) {
                Logger.exception(ignore)
            }
        }

        // ApiException shows the ad error message, UnknownException shows nothing, and any other
        // exception shows the network error message.
        val showErrorHandle: suspend (Exception) -> Unit = { e ->
            Logger.debug("showAdInProgressDialog", e)

            val stringId = when (e) {
                is ApiException -> R.string.common_errormessage_aderror
                is UnknownException -> null
                else -> R.string.common_errormessage_networkerror
            }

            stringId?.let {
                runOnDefault {
                    StringResolver.showToastResource(it)
                }
            }
        }

        CoroutineProgressDialog(activity, true)
            .executeTask(combineTask, onError = showErrorHandle)
    }
}
