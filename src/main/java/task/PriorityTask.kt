package task

import com.linecorp.billing.google.api.LineBillingPurchaseResult
import logging.Logger

/** Who gets a purchase result: a waiting purchase first, else the default handler. */
enum class TransactionType(val priority: Int) {
    SUSPEND_DEFERRED(0),
    DEFAULT(1),
}

/** A handler of purchase results, queued by priority (lower first). */
interface PriorityTask : Comparable<PriorityTask> {
    val type: TransactionType

    fun onResult(result: LineBillingPurchaseResult)

    override fun compareTo(other: PriorityTask): Int = type.priority.compareTo(other.type.priority)
}

/** Takes the results that arrive while no purchase waits (a pending purchase finished later). */
object DefaultPriorityTask : PriorityTask {
    override val type: TransactionType = TransactionType.DEFAULT

    override fun onResult(result: LineBillingPurchaseResult) {
        Logger.info("purchase result without a waiting purchase: $result")
    }
}
