package core

/** Test switches of the billing error reports: when set, results that are normally skipped are reported too. */
object NeloTestSettings {
    object Flags {
        @Volatile var queryLog = false
        @Volatile var purchaseLog = false
        @Volatile var confirmLog = false
        @Volatile var consumeLog = false

        fun forceQueryLog() = queryLog
        fun forcePurchaseLog() = purchaseLog
        fun forceConfirmLog() = confirmLog
        fun forceConsumeLog() = consumeLog
    }
}
