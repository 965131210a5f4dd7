/*
 * Decides whether today's login bonus can still be claimed and claims it, storing the claim time
 * so the bonus is requested at most once per calendar date. receiveLoginBonus checks connectivity
 * and the stored date, then calls the server on a dedicated single thread. The time is saved both
 * on success and when the server says the bonus was already taken, so either case blocks further
 * requests until the next date.
 */
package app.bo

import android.content.Context
import app.dao.LoginDao
import app.error3.OwnerInfo
import app.error2.ErrorResponseException
import app.focus.Connectivity
import logging.Logger
import app.prefs.LoginBonusStore
import converter2.InstantDateConverter
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import jp.quatenex.linefortune.android.page.bonus.AbstractLoginBonusDialogActivity
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

object BonusBo {

    /**
     * Every claim runs on this one thread, so overlapping calls reach the server and the store one
     * after another.
     */
    private val bonusScope = newSingleThreadContext("LoginBonus-Thread")

    fun isAvailable(): Boolean {
        return Connectivity.isOffline().not() && isReceivedBeforeToday()
    }

    private fun lastReceivedTime(): LocalDate {
        return InstantDateConverter.convert(LoginBonusStore.lastLoginBonusReceivedTime)
    }

    private fun isReceivedBeforeToday(): Boolean {
        val today = LocalDate.now()
        // Dates are compared, not instants: a claim at 23:00 yesterday makes the bonus available
        // again at 00:01 today.
        return lastReceivedTime() < today
    }

    suspend fun receiveLoginBonus(): LoginBonusOverview? {
        return if (isAvailable()) {
            receiveLoginBonusAndSaveReceivedTime()
        } else {
            Logger.info("login bonus is not available yet.")
            null
        }
    }

    private suspend fun receiveLoginBonusAndSaveReceivedTime(): LoginBonusOverview? {
        var received: LoginBonusOverview? = null
        withContext(bonusScope) {
            try {
                received = LoginDao.receiveLoginBonus()
                saveReceivedTime()
            } catch (e: ErrorResponseException) {
                // The time is saved here too, so the already-taken bonus is not requested again
                // today. Any other server error is rethrown without saving, which leaves a retry
                // possible.
                if (isAlreadyReceived(e)) {
                    Logger.error(e, "Server returned ${e.response.message}" +
                            ".Other device might have consumed the bonus already.")
                    saveReceivedTime()
                    received = null
                } else {
                    throw e
                }
            }
        }
        return received
    }

    fun saveReceivedTime() {
        val now = Instant.now()
        LoginBonusStore.lastLoginBonusReceivedTime = now
    }

    /**
     * BadgeBo.ensureBadgeDefault passes this to setBadgeCount when no value is stored yet.
     */
    const val defaultBadgeCount: Int = 8

    /**
     * @return LoginBonusOverview is null if there is no available bonus
     */
    suspend fun showLoginBonusDialogIfAvailable(context: Context): LoginBonusOverview? {
        return receiveLoginBonus()?.also {
            AbstractLoginBonusDialogActivity.launch(context, it)
        }
    }

    private fun isAlreadyReceived(e: ErrorResponseException): Boolean {
        return ExceptionMapper.toError(e).type == OwnerInfo.BONUS_ALREADY_RECEIVED
    }
}
