/*
 * Reacts to each resume of an app activity, while the main activity is alive, by queuing a popup
 * action on a conflated channel that one coroutine runs in turn. A rate limiter decides whether
 * the action is a full check or only a login bonus check. A full check shows maintenance or
 * force-update notices first, then the login bonus and other notices. fullCheckPending keeps a
 * granted but unconsumed full check from being replaced by a bonus-only one.
 */
package popup

import android.app.Activity
import android.content.Context
import app.bootstrap.ContextProvider
import app.bo.BonusBo
import app.bo.LanBO
import app.buildinfo.BuildPhase
import jp.quatenex.linefortune.android.LineFortuneApp
import jp.quatenex.linefortune.android.model.remote.bonus.LoginBonusOverview
import jp.quatenex.linefortune.android.page.main.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger
import app.notice.NoticeResult
import app.notice.PageType
import app.throttle.RateLimiter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import java.util.concurrent.TimeUnit

object PopupDialogTrigger: ActivityLifecycleAdapter() {
    private val delayMillis = when {
        BuildPhase.isBeta -> TimeUnit.MINUTES.toMillis(5L)
        else -> TimeUnit.HOURS.toMillis(1L) // Default throttle time
    }
    private val throttle = RateLimiter(delayMillis)
    private val exceptionHandler = ExceptionLogger()

    // True while a full check has been queued but not yet received by the consumer
    @Volatile
    private var fullCheckPending = false

    // Pending popup actions; conflated, so only the latest one waits to be shown
    val popupChannel = Channel<suspend () -> Unit>(Channel.CONFLATED)
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and exceptionHandler logs
     * uncaught failures.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
        }
    }

    private fun enqueuePopup(block: suspend () -> Unit) {
        // On a conflated channel trySend never suspends, and a block not yet received is replaced
        // by this one.
        popupChannel.trySend(block)
    }

    // Consumer of the popups channel
    init {
        // Runs blocks one at a time, so popups never overlap; a failing block is logged and the
        // loop goes on.
        scope.launch {
            while (true) {
                try {
                    popupChannel.receive().invoke()
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
    }

    private fun showPopups() {
        // While a full check is pending, the throttle is skipped and a newer full check replaces
        // the queued one.
        if (fullCheckPending || throttle.tryAcquire()) {
            fullCheckPending = true
            enqueuePopup {
                // Cleared as the block starts, so later resumes consult the throttle again.
                fullCheckPending = false
                val popupNotices = LanBO.showPopupNoticeFor(
                    *arrayOf(PageType.maintenance, PageType.forceupdate)
                )

                // A maintenance or force-update notice ends the check, so nothing else is shown on
                // top of it.
                if (hasPendingPopups(popupNotices)) return@enqueuePopup

                showLoginBonusPopup()
                LanBO.showPopupNotice()
            }

        } else {
            enqueuePopup {
                showLoginBonusPopup()
            }
        }
    }

    /**
     * A null result or null list counts as zero notices, giving false.
     */
    private fun hasPendingPopups(popupNotices: NoticeResult): Boolean = (popupNotices.notices?.notices?.size ?: 0) > 0

    private val appPackageName: String
        get() = LineFortuneApp::class.packageName!!

    private val KClass<*>.packageName: String?
        get() = java.`package`?.name

    /**
     * Compares package prefixes, so a class in jp.quatenex.linefortune.android.page.main matches
     * the app package, while one with no package gives false.
     */
    private fun Context.isAppContext(): Boolean = this::class.packageName?.startsWith(appPackageName) ?: false

    /**
     * Shows nothing and returns null when no bonus is available.
     */
    private suspend fun showLoginBonusPopup(): LoginBonusOverview? = when {
        !BonusBo.isAvailable() -> null
        else -> {
            val context = ContextProvider.app
            BonusBo.showLoginBonusDialogIfAvailable(context)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val shouldShowPopups = MainActivity.isActivityAlive && activity.isAppContext()
        if (shouldShowPopups) showPopups()
    }
}
