package payload

import billing.PurchaseErrorInfo

/** The text body of a billing error report: the "NeloInfo(...)" line the log collector parses. */
object PayloadSerializer {
    fun serialize(info: PurchaseErrorInfo): String = info.toString()
}
