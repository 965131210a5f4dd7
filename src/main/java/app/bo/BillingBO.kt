/*
 * Runs coin purchases through LineBillingClient as one suspending call. A purchase reserves an
 * order on the server, registers a deferred with TransactionMonitor, launches the billing flow,
 * and then waits with a timeout until the client's purchase callback completes that deferred. Each
 * callback result goes to the head of the handlers queue, in the order PriorityTask defines.
 * TransactionMonitor is in that queue only while a purchase is pending. init must run before any
 * other call, because billingClient is lateinit.
 */
package app.bo

import android.app.Activity
import android.app.Application
import app.buildinfo.BuildPhase
import app.event.CoinPurchaseEvent
import com.linecorp.billing.google.api.LineBillingClient
import com.linecorp.billing.google.api.LineBillingEnvironment
import com.linecorp.billing.google.api.LineBillingPurchaseResult
import com.linecorp.billing.google.api.LineBillingResponseStatus
import com.linecorp.billing.google.api.LineBillingSetupResult
import com.linecorp.billing.google.api.PurchaseParams
import app.dao.AuthenticFortuneDao
import app.util2.runOnIo
import jp.quatenex.linefortune.android.model.remote.my.coin.AuthenticCoinItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import logging.Logger
import task.DefaultPriorityTask
import task.PriorityTask
import task.TransactionType
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

object BillingBO {
    lateinit var billingClient: LineBillingClient

    /**
     * 30 seconds on beta builds and 30 minutes otherwise; purchaseCoinUsingGoogleIap uses its own
     * timeoutMillis parameter instead of this field.
     */
    val timeoutMillis =
            if (BuildPhase.isBetaVariant())
                TimeUnit.SECONDS.toMillis(30)
            else
                TimeUnit.MINUTES.toMillis(30)

    fun init(application: Application) {
        LineBillingClient.setDebugLogEnabled(BuildPhase.isBetaVariant())
        billingClient =
                LineBillingClient
                        .newBuilder(application)
                        .setEnvironment(environment)
                        .setDebug(BuildPhase.isBetaVariant())
                        .enablePendingPurchases(false)
                        .build()

        // Purchase results arrive later through onPurchaseResult, not as the return of
        // launchBillingFlow.
        billingClient.startConnection(LoginBO.getUserId(), ::onSetupResult, ::onPurchaseResult)
    }

    suspend fun purchaseCoinUsingGoogleIap(
            activity: Activity, item: AuthenticCoinItem, timeoutMillis: Long
    ): LineBillingPurchaseResult {
        // Reserving first provides the order id that goes into PurchaseParams.
        val purchaseParams = reservePurchase(item)
        val transaction = launchPurchase(activity, purchaseParams)
        // If no result arrives in time, withTimeout throws TimeoutCancellationException and
        // nothing below this runs.
        val transactionResult =
                withTimeout(timeoutMillis) {
                    transaction.await()
                }

        // A failure is only logged and the result is returned either way, so callers must test it
        // with isFailed.
        checkBillingFailure(purchaseParams, transactionResult)

        CoinPurchaseEvent.post()
        return transactionResult
    }

    fun clearPurchases() {
        billingClient.clearPurchases(LoginBO.getUserId())
    }

    private suspend fun launchPurchase(
            activity: Activity, purchase: PurchaseParams
    ): CompletableDeferred<LineBillingPurchaseResult> {
        Logger.debug("launchPurchase: purchase= $purchase")

        // Registering before the flow starts means an early callback still finds the deferred;
        // this throws IllegalStateException while another purchase is pending.
        val transaction = TransactionMonitor.registerTransaction()
        billingClient.launchBillingFlow(activity, purchase)

        return transaction
    }

    private fun onPurchaseResult(result: LineBillingPurchaseResult) {
        Logger.debug("onPurchaseResult: result= $result")
        try {
            if (result.isSuccess()) {
                CoinPurchaseEvent.post()
            }
            // peek leaves the head in the queue; any exception, including a null head, is caught
            // and logged below.
            handlers.peek()!!.onResult(result)
        } catch (e: Exception) {
            Logger.error(e, BillingBO::class.simpleName, "unexpected error in onPurchaseResult")
        }
    }

    private fun onSetupResult(result: LineBillingSetupResult) {
        if (isSetupSuccessful(result)) {
            Logger.info("LineBillingClient is initialized")
        } else {
            Logger.info("LineBillingClient is failed to initialize: $result")
        }
    }

    private fun isSetupSuccessful(result: LineBillingSetupResult) = result.getResponseStatus() == LineBillingResponseStatus.SUCCESS

    private fun checkBillingFailure(purchase: PurchaseParams, result: LineBillingPurchaseResult): Boolean =
            isFailed(result).also { failed ->
                if (failed)
                    Logger.warn("Billing failed unexpectedly ${result.getDebugMessage()}")
            }

    /**
     * Only SUCCESS, PENDING and USER_CANCELED count as completed, so a cancelled purchase is not a
     * failure, while any other status is.
     */
    fun isFailed(result: LineBillingPurchaseResult): Boolean = !isCompleted(result)

    private fun isCompleted(result: LineBillingPurchaseResult) = result.getResponseStatus() in completedStatuses

    private suspend fun reservePurchase(item: AuthenticCoinItem): PurchaseParams {
        val oid = runOnIo {
            AuthenticFortuneDao.reserveCoinItem(item)
        }
        // The description holds the coin total, for example "total= 120" when getTotalCoin returns
        // 120.
        return PurchaseParams.Item(item.id, oid.orderId, "total= ${item.getTotalCoin()}",
                replaceItem = true
        )
    }

    /**
     * DefaultPriorityTask is added at creation, so the queue still has a head after
     * TransactionMonitor removes itself.
     */
    private val handlers =
            PriorityBlockingQueue<PriorityTask>().apply {
                add(DefaultPriorityTask)
            }

    private val environment: LineBillingEnvironment =
            if (BuildPhase.isBetaVariant())
                LineBillingEnvironment.BETA
            else LineBillingEnvironment.REAL

    private val completedStatuses =
            setOf(
                    LineBillingResponseStatus.SUCCESS, LineBillingResponseStatus.PENDING, LineBillingResponseStatus.USER_CANCELED)

    private object TransactionMonitor : PriorityTask {
        // A non-null value means a purchase is in flight; at most one is held.
        private val pending = AtomicReference<CompletableDeferred<LineBillingPurchaseResult>>()

        override val type: TransactionType = TransactionType.SUSPEND_DEFERRED

        override fun onResult(result: LineBillingPurchaseResult) {
            // The deferred is completed before clear, so the waiting coroutine receives the
            // result; clearing then lets the next purchase register.
            pending.get()?.complete(result)
            clear()
        }

        fun clear() {
            pending.set(null)
            handlers.remove(TransactionMonitor)
        }

        suspend fun registerTransaction(): CompletableDeferred<LineBillingPurchaseResult> {
            val transaction = CompletableDeferred<LineBillingPurchaseResult>()

            // compareAndSet checks and sets in one atomic step, so two concurrent purchases cannot
            // both register.
            if (pending.compareAndSet(null, transaction)) {
                handlers.add(TransactionMonitor)
            } else {
                throw IllegalStateException("another transaction is ongoing")
            }

            return transaction
        }
    }
}
